package unnamed;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/**
 * Permission questions asked of one activity.
 */
public class PermissionHelper<T extends Activity> {
    public final T host;

    public PermissionHelper(T host) {
        this.host = host;
    }

    public static <T extends Activity> PermissionHelper<T> with(T activity) {
        return new PermissionHelper<>(activity);
    }

    /**
     * True while the system would have the app explain the permission; false once it was denied
     * for good (or never asked).
     */
    public boolean shouldShowRationale(String perm) {
        return ActivityCompat.shouldShowRequestPermissionRationale(host, perm);
    }
}
