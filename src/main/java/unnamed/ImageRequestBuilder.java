package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One image to load: the file at path, decoded through StreamBitmapDecoder down to the view's size
 * (the screen's before layout) off the main thread, then shown on it.
 */
public class ImageRequestBuilder<T> {
    public final ImageLoaderProvider provider;
    public String path;

    public ImageRequestBuilder(ImageLoaderProvider provider) {
        this.provider = provider;
    }

    public ImageRequestBuilder<T> load(String path) {
        this.path = path;
        return this;
    }

    public void into(ImageView view) {
        if (path == null) {
            // Nothing to load: the view stays empty.
            return;
        }
        int width = view.getWidth();
        int height = view.getHeight();
        if (width <= 0 || height <= 0) {
            // Not laid out yet: the view can grow no larger than the screen.
            DisplayMetrics metrics = provider.context.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
        }
        ImageLoaderProvider.executor.execute(new DecodeRunnable(this, view, width, height));
    }

    public static class DecodeRunnable implements Runnable {
        public final ImageRequestBuilder<?> request;
        public final ImageView view;
        public final int width;
        public final int height;

        public DecodeRunnable(ImageRequestBuilder<?> request, ImageView view, int width, int height) {
            this.request = request;
            this.view = view;
            this.width = width;
            this.height = height;
        }

        @Override
        public void run() {
            StreamBitmapDecoder decoder = new StreamBitmapDecoder(
                    new Downsampler(ImageLoaderProvider.bitmapPool), ImageLoaderProvider.byteArrayPool);
            try (InputStream inputStream = new FileInputStream(request.path)) {
                Resource resource = decoder.decode(inputStream, width, height, new Options());
                if (resource != null) {
                    new Handler(Looper.getMainLooper()).post(new ShowRunnable(view, (Bitmap) resource.get()));
                }
            } catch (IOException e) {
                // The view stays empty; the file is missing or no image.
                Log.w("ImageRequestBuilder", "Cannot load " + request.path, e);
            }
        }
    }

    public static class ShowRunnable implements Runnable {
        public final ImageView view;
        public final Bitmap bitmap;

        public ShowRunnable(ImageView view, Bitmap bitmap) {
            this.view = view;
            this.bitmap = bitmap;
        }

        @Override
        public void run() {
            view.setImageBitmap(bitmap);
        }
    }
}
