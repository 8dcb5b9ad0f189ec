/*
 * Parcelable creator that rebuilds a FieNeoPhotoBean through its Parcel constructor and allocates
 * typed arrays for reading arrays from a parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

public final class PhotoBeanCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        return new FieNeoPhotoBean(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        return new FieNeoPhotoBean[size];
    }
}
