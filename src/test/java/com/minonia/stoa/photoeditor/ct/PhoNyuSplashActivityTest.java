package com.minonia.stoa.photoeditor.ct;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class PhoNyuSplashActivityTest {
    @Test
    public void opensThePickerForTheEditorAfterTheDelay() {
        PhoNyuSplashActivity splash = Robolectric.buildActivity(PhoNyuSplashActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1567));
        assertNull(shadow.peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(FieVarPhotosActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(11, started.requestCode);
        assertEquals(1, started.intent.getIntExtra("FIE_VER_START_TYPE", -1));
        assertEquals(EtoKouEditActivity.class.getName(), started.intent.getStringExtra("FIE_VER_CLASS_NAME"));
        assertTrue(splash.isFinishing());
    }
}
