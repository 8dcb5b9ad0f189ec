package unnamed;

import android.content.Context;
import android.os.Looper;
import android.widget.Toast;

/**
 * One reusable toast on the application context, which BaseActivity hands over at start.
 */
public final class ToastHelper {
    public static Context context;
    public static Toast toast;

    /**
     * Takes the application context once for each application, with the toast made on it.
     */
    public static void init(Context appContext) {
        if (context != appContext) {
            context = appContext;
            toast = Toast.makeText(appContext, "", Toast.LENGTH_SHORT);
        }
    }

    public static boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public static void show(String text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showToast(String text, int duration) {
        toast.setText(text);
        toast.setDuration(duration);
        toast.show();
    }
}
