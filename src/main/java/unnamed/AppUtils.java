package unnamed;

import android.net.Uri;

public class AppUtils {
    /** The uri of a file in the app's assets. */
    public static Uri assetUri(String name) {
        return Uri.parse("file:///android_asset/" + name);
    }

    public static int getScreenHeight() {
        return ToastHelper.context.getResources().getDisplayMetrics().heightPixels;
    }
}
