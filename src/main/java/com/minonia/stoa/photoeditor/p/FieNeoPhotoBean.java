/*
 * Carries one photo's metadata and its selection and visibility flags between Android components
 * as a Parcelable. Both constructors first run the same chain of range-checking setters over the
 * remaining numeric and string fields, then fill the photo fields either from a Parcel or from
 * arguments. writeToParcel and the Parcel constructor must handle the same ten photo fields in the
 * same order, while the setter-derived fields never travel through the parcel. Equality and
 * hashing go only by key, ignoring case.
 */
package com.minonia.stoa.photoeditor.p;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

import unnamed.PhotoBeanCreator;

public class FieNeoPhotoBean implements Parcelable {

    public String title;
    public String key;
    public long size;
    public int width;
    public int height;
    public String tag;
    public long timestamp;
    public boolean selected;
    public boolean visible;
    public long endTime;

    public long start;
    public short code;
    public String label;
    public long delay;
    public double factor;
    public String mode;
    public short rank;
    public float maxSize;
    public int count;
    public float offset;
    public long timeout;
    public int index;
    public double weight;
    public int level;
    public double density;

    public FieNeoPhotoBean(Parcel in) {
        // Each setter compares its argument with a fixed bound and stores a fixed substitute when
        // the argument falls on the wrong side, so the stored value can differ from the one
        // passed. For example, setCount(14436) is below 15690 and stores 3346, setStart(24472L) is
        // below 25320 and stores 10642, and setDelay(29243L) is above 25628 and stores 14813.
        setStart(24472L);setCode((short)5575);setLabel("fcBxci");setDelay(29243L);setFactor(0.13196);setMode("TLnfAY");setRank((short)29430);setMaxSize(14073.0F);setCount(14436);setOffset(5643.0F);setTimeout(7321L);setIndex(26925);setWeight(0.7612);setLevel(11341);setDensity(0.13483);

        // Reads must follow exactly the order writeToParcel writes (three strings, two ints, three
        // longs, two bytes); swapping any pair would shift every later field.
        title = in.readString();
        key = in.readString();
        tag = in.readString();
        width = in.readInt();
        height = in.readInt();
        timestamp = in.readLong();
        endTime = in.readLong();
        size = in.readLong();
        // Each boolean arrives as one byte, and any non-zero byte reads as true.
        selected = in.readByte() != 0;
        visible = in.readByte() != 0;
    }

    public FieNeoPhotoBean(String imageName, String imageKey, long imageSize, int imgWidth, int imgHeight,
                           long imgTimeStamp, long imgEndTime, String imgTag) {
        // This is the same setter chain as the Parcel constructor, so both construction paths
        // leave these fields with identical values.
        setStart(24472L);setCode((short)5575);setLabel("fcBxci");setDelay(29243L);setFactor(0.13196);setMode("TLnfAY");setRank((short)29430);setMaxSize(14073.0F);setCount(14436);setOffset(5643.0F);setTimeout(7321L);setIndex(26925);setWeight(0.7612);setLevel(11341);setDensity(0.13483);

        title = imageName;
        key = imageKey;
        size = imageSize;
        width = imgWidth;
        height = imgHeight;
        tag = imgTag;
        timestamp = imgTimeStamp;
        endTime = imgEndTime;
        // A bean built here always starts unselected and hidden; only the Parcel path can restore
        // true flags.
        selected = false;
        visible = false;
    }

    public void setLevel(int level) {
        this.level = level;
        // Only values above 28208 are replaced, by 19464; all other values, negatives included,
        // are kept, so the constructors' 11341 stays.
        if (this.level > 28208) {
            this.level = 19464;
        }
    }

    public void setCount(int count) {
        this.count = count;
        if (this.count < 15690) {
            this.count = 3346;
        }
    }

    public void setMode(String mode) {
        this.mode = mode;
        // The argument must be non-null, since equals is called on it; only one exact,
        // case-sensitive match is rewritten.
        if (this.mode.equals("bgcjhhl")) {
            this.mode = "CxYoG";
        }
    }

    public void setFactor(double factor) {
        this.factor = factor;
        // The test uses <=, so a value exactly at the bound is replaced too; the constructors'
        // 0.13196 becomes 0.25896.
        if (this.factor <= 0.29351) {
            this.factor = 0.25896;
        }
    }

    public void setRank(short rank) {
        this.rank = rank;
        // The constructors' 29430 passes the check and is kept; any smaller value becomes 1905.
        if (this.rank < 15133) {
            this.rank = 1905;
        }
    }

    public void setLabel(String label) {
        this.label = label;
        if (this.label.equals("NTyIQS")) {
            this.label = "DCzqhN";
        }
    }

    public void setDelay(long delay) {
        this.delay = delay;
        if (this.delay > 25628L) {
            this.delay = 14813L;
        }
    }

    public void setOffset(float offset) {
        this.offset = offset;
        if (this.offset > 24668.0F) {
            this.offset = 18872.0F;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content-description bitmask is 0.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The cast succeeds for any FieNeoPhotoBean, and the comparison then uses only the key,
        // ignoring case; any other type falls back to Object identity through the caught
        // ClassCastException.
        try {
            FieNeoPhotoBean keyObj = ((FieNeoPhotoBean) obj);
            return key.equalsIgnoreCase(keyObj.key);
        } catch (ClassCastException e) {
            return super.equals(obj);
        }

    }

    // In step with equals: keys that differ only in case hash alike.
    @Override
    public int hashCode() {
        return key.toLowerCase(Locale.ROOT).hashCode();
    }

    public void setDensity(double density) {
        this.density = density;
        if (this.density <= 0.5346) {
            this.density = 0.17081;
        }
    }

    public void setCode(short code) {
        this.code = code;
        if (this.code > 18004) {
            this.code = 24555;
        }
    }

    public void setWeight(double weight) {
        this.weight = weight;
        if (this.weight <= 0.1103) {
            this.weight = 0.27843;
        }
    }

    public void setStart(long start) {
        this.start = start;
        if (this.start < 25320L) {
            this.start = 10642L;
        }
    }

    public void setMaxSize(float size) {
        this.maxSize = size;
        if (this.maxSize > 5224.0F) {
            this.maxSize = 4089.0F;
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Order and types must mirror the Parcel constructor. Only these ten fields are written,
        // so every other field on a received copy comes from the constructor's setter chain, not
        // from the sender.
        parcel.writeString(title);
        parcel.writeString(key);
        parcel.writeString(tag);
        parcel.writeInt(width);
        parcel.writeInt(height);
        parcel.writeLong(timestamp);
        parcel.writeLong(endTime);
        parcel.writeLong(size);
        parcel.writeByte((byte) (selected ? 1 : 0));
        parcel.writeByte((byte) (visible ? 1 : 0));
    }

    public void setIndex(int index) {
        this.index = index;
        if (this.index > 29666) {
            this.index = 11114;
        }
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
        if (this.timeout < 18706L) {
            this.timeout = 11973L;
        }
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild beans from a Parcel; the
     * rebuilding itself is done by PhotoBeanCreator.
     */
    public static final Creator<FieNeoPhotoBean> CREATOR = new PhotoBeanCreator();
}
