package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * Answers of a permission request, split by HierarchyUtils.dispatchPermissionResult into the
 * permissions granted and those denied.
 */
public interface PermissionCallbacks {
    void onPermissionsGranted(int requestCode, @NonNull List<String> perms);

    void onPermissionsDenied(int requestCode, @NonNull List<String> perms);
}
