package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Makes image requests: the context reads the image, the activity gets the result on the main
 * thread.
 */
public class ImageProcessor {
    // One background thread runs the requests in the order they start.
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Context context;
    public Activity activity;

    public ImageProcessor(Context context) {
        this.context = context;
    }

    public static ImageProcessor with(Context context) {
        return new ImageProcessor(context);
    }

    public ImageProcessor withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public ProcessRequest newRequest() {
        return new ProcessRequest(context, activity);
    }
}
