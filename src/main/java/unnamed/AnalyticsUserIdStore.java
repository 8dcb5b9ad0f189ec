/*
 * Reads a stored user id from the app's default shared preferences once per process, using the
 * application context from FacebookSdk, which must be available by the first call. A volatile flag
 * lets later calls return without locking. If no value is stored, userId stays null.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.facebook.FacebookSdk;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public class AnalyticsUserIdStore {
    public static String userId;

    public static final String TAG = "Pz9SEA9";
    public static ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public static volatile boolean loaded = false;

    public static void ensureUserIdLoaded() {
        if (loaded) {
            return;
        }

        lock.writeLock().lock();
        try {
            // Checked again under the write lock because another thread may have finished loading
            // while this one waited.
            if (loaded) {
                return;
            }
            Context applicationContext = FacebookSdk.getApplicationContext();

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(
                    applicationContext);
            userId = sharedPreferences.getString("com.facebook.appevents.AnalyticsUserIDStore.userID", null);
            // Set only after userId is assigned, so a thread that sees the volatile flag as true
            // also sees the id.
            loaded = true;
        } finally {
            lock.writeLock().unlock();
        }
    }

}
