package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Keeps bitmaps that are no longer shown, so later decodes can draw into them instead of
 * allocating. Holds at most maxSize bytes; the oldest bitmaps are recycled first.
 */
public class BitmapPool {
    public final int maxSize;
    public final LinkedList<Bitmap> bitmaps = new LinkedList<>();
    public int currentSize;

    public BitmapPool(int maxSize) {
        this.maxSize = maxSize;
    }

    /**
     * Keeps the bitmap for reuse; one that cannot be drawn into again or does not fit is recycled.
     */
    public synchronized void put(Bitmap bitmap) {
        int size = bitmap.getAllocationByteCount();
        if (!bitmap.isMutable() || size > maxSize) {
            bitmap.recycle();
            return;
        }
        bitmaps.add(bitmap);
        currentSize += size;
        while (currentSize > maxSize) {
            Bitmap oldest = bitmaps.removeFirst();
            currentSize -= oldest.getAllocationByteCount();
            oldest.recycle();
        }
    }

    /**
     * A cleared ARGB_8888 bitmap of that size, made from a pooled one with room enough; null when
     * none has.
     */
    public synchronized Bitmap get(int width, int height) {
        int needed = width * height * 4;
        for (Iterator<Bitmap> it = bitmaps.iterator(); it.hasNext(); ) {
            Bitmap bitmap = it.next();
            if (bitmap.getConfig() == Bitmap.Config.ARGB_8888 && bitmap.getAllocationByteCount() >= needed) {
                it.remove();
                currentSize -= bitmap.getAllocationByteCount();
                bitmap.reconfigure(width, height, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.TRANSPARENT);
                return bitmap;
            }
        }
        return null;
    }
}
