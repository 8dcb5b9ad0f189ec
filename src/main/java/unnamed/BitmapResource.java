/*
 * Wraps one decoded bitmap as a Resource: get returns that same bitmap each time, its size is its
 * allocated bytes, and recycling hands it to its BitmapPool.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A decoded bitmap that goes back to its pool when recycled.
 */
public class BitmapResource implements Resource<Bitmap> {
    public final Bitmap bitmap;
    public final BitmapPool bitmapPool;

    public BitmapResource(Bitmap bitmap, BitmapPool bitmapPool) {
        this.bitmap = bitmap;
        this.bitmapPool = bitmapPool;
    }

    /**
     * Null when the decoder gave no bitmap.
     */
    public static BitmapResource obtain(Bitmap bitmap, BitmapPool bitmapPool) {
        if (bitmap == null) {
            return null;
        }
        return new BitmapResource(bitmap, bitmapPool);
    }

    @Override
    public Class<Bitmap> getResourceClass() {
        return Bitmap.class;
    }

    @Override
    public Bitmap get() {
        return bitmap;
    }

    @Override
    public int getSize() {
        return bitmap.getAllocationByteCount();
    }

    @Override
    public void recycle() {
        // The pool may later reconfigure and erase this bitmap for another decode, or recycle it
        // outright, so nothing should still draw it.
        bitmapPool.put(bitmap);
    }
}
