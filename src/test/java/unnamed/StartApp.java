/*
 * Boots the app from its launcher intent, prints the visible views that carry app ids, advances
 * the main looper by a fixed time and then prints whatever activity the app started next.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android does (README: the start command) and prints the
 * screen in front once the splash delay has passed.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launch intent is the one the package manager resolves for the app's own package, the
        // same entry Android uses.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity splash = show(launch);
        // idleFor advances the paused main looper's clock by that much, running every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1568));
        System.out.println("splash finished: " + splash.isFinishing());
        // getNextStartedActivity takes the next intent the app started from the shadow's queue,
        // and show builds that activity from it.
        show(shadowOf(app).getNextStartedActivity());
    }

    static Activity show(Intent intent) throws Exception {
        // The class named in the intent's component is loaded and must be an Activity subclass,
        // otherwise asSubclass throws ClassCastException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        System.out.println("in front: " + type.getSimpleName() + " " + intent.getExtras() + ", title \"" + activity.getTitle() + "\"");
        print(activity.findViewById(android.R.id.content), "  ");
        // The shadow records the last permission request; when none was made it is null and
        // nothing is printed.
        String[] asked = shadowOf(activity).getLastRequestedPermission() == null ? null : shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            System.out.println("  asks for permissions: " + String.join(", ", asked));
        }
        return activity;
    }

    static void print(View view, String indent) {
        // A view that isn't VISIBLE is skipped along with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids above 0x7f000000, the app's own resource range, are printed, so framework ids
        // such as android.R.id.content are left out; children keep the same indent, giving a flat
        // list.
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + view.getClass().getSimpleName() + " " + view.getResources().getResourceEntryName(view.getId()) + text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
