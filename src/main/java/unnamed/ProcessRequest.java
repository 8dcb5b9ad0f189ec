package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the bitmap at uri off the main thread and hands it to the callback on the main thread.
 * A request does nothing until it is enabled; one that fails is only logged.
 */
public class ProcessRequest implements Runnable {
    public final Context context;
    public final Activity activity;
    public Uri uri;
    public boolean enabled;
    public Callback callback;

    public ProcessRequest(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void start() {
        if (enabled) {
            ImageProcessor.executor.execute(this);
        }
    }

    @Override
    public void run() {
        try {
            Bitmap bitmap = decode(context, uri);
            activity.runOnUiThread(() -> callback.onLoaded(bitmap));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** Decodes an asset uri made by AppUtils.assetUri. */
    public static Bitmap decode(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getAssets().open(uri.getPath().substring("/android_asset/".length()))) {
            return BitmapFactory.decodeStream(in);
        }
    }

    public interface Callback {
        void onLoaded(Bitmap bitmap);
    }
}
