package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.facebook.share.model.ShareContent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class HierarchyUtils {

    public static boolean hasPermissions(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; where the system says the user should be told why, the rationale
     * is shown first as a toast. The answer comes back to the activity's
     * onRequestPermissionsResult.
     */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        PermissionHelper<Activity> helper = PermissionHelper.with(activity);
        for (String perm : perms) {
            if (helper.shouldShowRationale(perm)) {
                ToastHelper.show(rationale);
                break;
            }
        }
        ActivityCompat.requestPermissions(activity, perms, requestCode);
    }

    /**
     * Splits the answer into granted and denied permissions and hands each non-empty list to
     * every receiver that is a PermissionCallbacks.
     */
    public static void dispatchPermissionResult(int requestCode, String[] permissions, int[] grantResults, Object... receivers) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                denied.add(permissions[i]);
            }
        }
        for (Object receiver : receivers) {
            if (receiver instanceof PermissionCallbacks) {
                PermissionCallbacks callbacks = (PermissionCallbacks) receiver;
                if (!granted.isEmpty()) {
                    callbacks.onPermissionsGranted(requestCode, granted);
                }
                if (!denied.isEmpty()) {
                    callbacks.onPermissionsDenied(requestCode, denied);
                }
            }
        }
    }

    /**
     * Share parameters in the older format, where every name carries the platform prefix.
     */
    public static Bundle createLegacyParameters(UUID callId, ShareContent content, boolean feed) {
        return createShareBundle("com.facebook.platform.extra.", callId, content, feed);
    }

    public static Bundle createParameters(UUID callId, ShareContent content, boolean feed) {
        return createShareBundle("", callId, content, feed);
    }

    public static Bundle createShareBundle(String prefix, UUID callId, ShareContent content, boolean feed) {
        Bundle bundle = new Bundle();
        bundle.putString(prefix + "CALL_ID", callId.toString());
        bundle.putParcelable(prefix + "LINK", content.getContentUrl());
        bundle.putBoolean(prefix + "FEED", feed);
        return bundle;
    }
}
