package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads images for a screen: with(context).asBitmap().load(path).into(view). Decoding runs on one
 * background thread; the pools are shared by every screen.
 */
public class ImageLoaderProvider {
    public static final BitmapPool bitmapPool = new BitmapPool(16 * 1024 * 1024);
    public static final ByteArrayPool byteArrayPool = new ByteArrayPool(4 * 1024 * 1024);
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;

    public ImageLoaderProvider(Context context) {
        this.context = context;
    }

    public static ImageLoaderProvider with(Context context) {
        return new ImageLoaderProvider(context);
    }

    public ImageRequestBuilder<Bitmap> asBitmap() {
        return new ImageRequestBuilder<>(this);
    }
}
