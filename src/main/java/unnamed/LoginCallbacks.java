package unnamed;

import android.os.Bundle;

public final class LoginCallbacks {
    /** Gets the bundle a sign-in step produced. */
    public interface BundleCallback {
        void onSuccess(Bundle values);
    }
}
