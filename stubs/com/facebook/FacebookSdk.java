// Stand-in for the Facebook SDK's FacebookSdk (a sign-in and social service): only the
// application context, no network.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /**
     * The app never initialises the SDK, so the running application is asked of the framework.
     */
    public static Context getApplicationContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
