package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads one image from a stream that can mark and reset: first its bounds, then, from the start
 * again, its pixels.
 */
public class ImageReader {
    // Room to read any header twice; the decoder fixes the limit once the bounds are known.
    public static final int MARK_LIMIT = 5 * 1024 * 1024;
    public final InputStream inputStream;

    public ImageReader(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    /**
     * Width and height (outWidth, outHeight; -1 when unreadable), leaving the stream at its start.
     */
    public BitmapFactory.Options readBounds() throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        inputStream.mark(MARK_LIMIT);
        BitmapFactory.decodeStream(inputStream, null, options);
        inputStream.reset();
        return options;
    }

    public Bitmap decodeBitmap(BitmapFactory.Options options) {
        return BitmapFactory.decodeStream(inputStream, null, options);
    }
}
