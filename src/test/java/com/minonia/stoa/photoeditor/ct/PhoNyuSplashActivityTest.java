/*
 * Robolectric test of the splash screen's timed hand-off. It records when the content view
 * attaches to a window and runs the main looper to 1567 ms after that, checking that nothing has
 * started and the splash is still open. It then runs one more millisecond and checks that the
 * splash started the photo picker for result, with the editor as its target, and finished itself.
 */
package com.minonia.stoa.photoeditor.ct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoNyuSplashActivityTest {
    long shownAt;

    @Test
    public void opensThePickerForTheEditorAfterTheDelay() {
        ActivityController<PhoNyuSplashActivity> controller = Robolectric.buildActivity(PhoNyuSplashActivity.class).create().start().resume();
        PhoNyuSplashActivity splash = controller.get();
        // The delay posted on the content view counts from when the view is on screen.
        splash.getContentView().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            public void onViewAttachedToWindow(View v) {
                shownAt = SystemClock.uptimeMillis();
            }

            public void onViewDetachedFromWindow(View v) {
            }
        });
        controller.visible();
        ShadowActivity shadow = shadowOf(splash);
        // Idles exactly up to shownAt + 1567 ms; the launch must not have happened yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(shownAt + 1567 - SystemClock.uptimeMillis()));
        assertNull(shadow.peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // One more millisecond crosses the delay and the launch happens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(FieVarPhotosActivity.class.getName(), started.intent.getComponent().getClassName());
        // Request code 11, start type 1 and the editor's class name are what the picker needs to
        // open the editor afterwards.
        assertEquals(11, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("FIE_VER_START_TYPE", -1));
        assertEquals(EtoKouEditActivity.class.getName(), started.intent.getStringExtra("FIE_VER_CLASS_NAME"));
        assertTrue(splash.isFinishing());
    }
}
