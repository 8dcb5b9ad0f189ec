package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes images no larger than needed: the sample size is the largest power of two that keeps
 * both sides at least the asked size. Bitmaps are drawn into pooled ones when the pool has room.
 */
public class Downsampler {
    public final BitmapPool bitmapPool;

    public Downsampler(BitmapPool bitmapPool) {
        this.bitmapPool = bitmapPool;
    }

    /**
     * Any stream may hold an image BitmapFactory can read; only decoding tells.
     */
    public boolean handles(InputStream inputStream) {
        return true;
    }

    public Resource<Bitmap> decode(ImageReader reader, int width, int height, Options options,
            DownsampleListener listener) throws IOException {
        BitmapFactory.Options bounds = reader.readBounds();
        // No reset follows, so the buffer need not grow to hold the whole image.
        listener.onBufferWrite();
        int sampleSize = getSampleSize(bounds.outWidth, bounds.outHeight, width, height);
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = sampleSize;
        // Mutable, so the bitmap can go back to the pool and be drawn into again.
        decodeOptions.inMutable = true;
        if (bounds.outWidth > 0 && bounds.outHeight > 0) {
            // Rounded up: decoders round the sampled size down or up.
            decodeOptions.inBitmap = bitmapPool.get(
                    (bounds.outWidth + sampleSize - 1) / sampleSize,
                    (bounds.outHeight + sampleSize - 1) / sampleSize);
        }
        Bitmap downsampled;
        try {
            downsampled = reader.decodeBitmap(decodeOptions);
        } catch (IllegalArgumentException e) {
            // BitmapFactory says so when it cannot decode into the pooled bitmap.
            bitmapPool.put(decodeOptions.inBitmap);
            throw new IOException("Cannot decode into a pooled bitmap", e);
        }
        listener.onDecodeComplete(bitmapPool, downsampled);
        return BitmapResource.obtain(downsampled, bitmapPool);
    }

    /**
     * 1 when a side is unknown (not above 0) or no larger than asked.
     */
    public static int getSampleSize(int sourceWidth, int sourceHeight, int width, int height) {
        int sampleSize = 1;
        while (width > 0 && height > 0
                && sourceWidth / (sampleSize * 2) >= width && sourceHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Told when the bounds are read and when decoding ends.
     */
    public interface DownsampleListener {
        void onBufferWrite();

        void onDecodeComplete(BitmapPool bitmapPool, Bitmap downsampled) throws IOException;
    }
}
