/*
 * Robolectric tests for the photo editor activity. Setup writes a 200x100 red PNG to the cache and
 * opens the editor on its path. The tests then check the shown bitmap, double-tap zoom steps, drag
 * panning with its glide after lift, pinch scaling, filter choice and sticker placement. Helpers
 * build MotionEvents and feed them straight to the photo view. They advance the main looper's
 * clock so that timed gesture handling runs.
 */
package com.minonia.stoa.photoeditor.ct;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.minonia.stoa.photoeditor.st.FaeUeoIvTouch;
import com.wang.avi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import unnamed.ImageProcessor;

@RunWith(RobolectricTestRunner.class)
public class EtoKouEditActivityTest {
    EtoKouEditActivity editor;
    FaeUeoIvTouch view;

    @Before
    public void openPickedPhoto() throws Exception {
        // The editor loads the photo from the path in the intent extra, so the file must exist
        // before the activity is built.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.png");
        Bitmap picked = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        picked.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            picked.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EtoKouEditActivity.class)
                .putExtra("FIE_VER_IMAGE_PATH", file.getPath());
        // setup() takes the activity through create, start, resume and visible, so the photo view
        // is laid out before tests read its size.
        editor = Robolectric.buildActivity(EtoKouEditActivity.class, intent).setup().get();
        view = editor.photoView;
    }

    /**
     * Casts the view's drawable to a BitmapDrawable; filter and sticker results are read from the
     * bitmap it holds.
     */
    Bitmap shown() {
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void showsThePickedPhoto() {
        assertEquals(200, shown().getWidth());
        assertEquals(Color.RED, shown().getPixel(100, 50));
        // A newly opened photo starts unzoomed.
        assertEquals(1f, view.getScale(), 0f);
    }

    /**
     * The image matrix's horizontal translation, which is the pan offset the drag checks measure.
     */
    float transX() {
        float[] v = new float[9];
        view.getImageMatrix().getValues(v);
        return v[Matrix.MTRANS_X];
    }

    /**
     * Builds one event with a pointer for each x,y pair, using ids 0 to n-1, and calls
     * onTouchEvent directly, skipping dispatch; down is the start time shared by every event of
     * one gesture.
     */
    void touch(long down, int action, float... xy) {
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] props = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            props[i] = new MotionEvent.PointerProperties();
            props[i].id = i;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // The trailing arguments leave meta state, button state, device, edge flags, source and
        // flags at 0 and set both precisions to 1.
        view.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, n, props, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    /**
     * Two taps at the view centre, 60 ms apart so they pair as a double tap; the last idle runs
     * whatever the zoom posted.
     */
    void doubleTap() {
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, x, y);
        touch(t, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, x, y);
        touch(t, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    // Drags from x=100 by dx, taking ms between the move and the lift; returns the pan the move made.
    float drag(float dx, long ms) {
        long t = SystemClock.uptimeMillis();
        float before = transX();
        touch(t, MotionEvent.ACTION_DOWN, 100, 150);
        // The clock moves 10 ms between down and move, giving the move a later event time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        touch(t, MotionEvent.ACTION_MOVE, 100 + dx, 150);
        float moved = transX() - before;
        // The gap between move and lift sets the lift's speed: 500 ms ends a plain drag, while 0
        // ms makes a fast lift that zoomsAndPans sees keep moving.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        touch(t, MotionEvent.ACTION_UP, 100 + dx, 150);
        return moved;
    }

    @Test
    public void zoomsAndPans() {
        // At scale 1 a drag pans nothing.
        assertEquals(0f, drag(40, 500), 0f);
        doubleTap();
        assertEquals(2f, view.getScale(), 0f);
        idle();
        // At 2x a 40 px drag pans the image by exactly 40 px.
        assertEquals(40f, drag(40, 500), 0.01f);
        idle();
        // A fast 60 px drag pans 60 px on the move.
        assertEquals(60f, drag(60, 0), 0.01f);
        float lifted = transX();
        idle();
        // After that fast lift, running the looper carries the image 30 px further, half the drag
        // distance.
        assertEquals(30f, transX() - lifted, 0.01f);
        // Double taps step from 2x to 3x, then back to 1x.
        doubleTap();
        assertEquals(3f, view.getScale(), 0f);
        doubleTap();
        assertEquals(1f, view.getScale(), 0f);

        long t = SystemClock.uptimeMillis();
        touch(t, MotionEvent.ACTION_DOWN, 60, 150);
        // The second finger goes down with pointer index 1 set in the action's index bits.
        touch(t, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 60, 150, 260, 150);
        // Moves spread the fingers 20 px each way per step, from 200 px apart to 240, 280 and 320.
        for (int d = 20; d <= 60; d += 20) {
            touch(t, MotionEvent.ACTION_MOVE, 60 - d, 150, 260 + d, 150);
        }
        // The expected ratio uses 240, the span after the first move, as its base, not the 200 at
        // pointer down.
        assertEquals(320 / 240f, view.getScale(), 0.01f);
        // A fling whose down event the detector lost moves nothing.
        assertFalse(view.gestureListener.onFling(null, MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 150, 0), 0, 2000));
    }

    @Test
    public void filters() throws Exception {
        // The filter button opens a popup with one entry for each file in the filter_sel_gab
        // assets folder.
        editor.findViewById(R.id.filter_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.filterView.popupWindow.isShowing());
        RecyclerView list = editor.filterView.recyclerView;
        assertEquals(editor.getAssets().list("filter_sel_gab").length, list.getAdapter().getItemCount());
        // The first entry starts out selected.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.isSelected());

        // Picking the fourth entry re-renders the photo, and on this red image its centre comes
        // out cyan.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.CYAN, shown().getPixel(100, 50));
        // Selection moves from the first entry to the tapped one.
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.isSelected());
        assertTrue(list.findViewHolderForAdapterPosition(3).itemView.isSelected());

        Bitmap before = shown();
        // Tapping the filter that is already selected leaves the very same bitmap object in the
        // view.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertSame(before, shown());
    }

    @Test
    public void putsStickerOnPhoto() throws Exception {
        editor.findViewById(R.id.sticker_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(editor.stickerView.popupWindow.isShowing());
        RecyclerView grid = editor.stickerView.recyclerView;
        // Four columns, and a height of 30% of the screen height cut down to an int.
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals((int) (editor.getResources().getDisplayMetrics().heightPixels * 0.3f), grid.getHeight());
        // One cell for each file in the sticker_hot_aav assets folder.
        assertEquals(editor.getAssets().list("sticker_hot_aav").length, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The sticker loads on ImageProcessor's executor. Waiting for an empty task submitted
        // after it lets that load finish, as long as tasks run in the order they are submitted.
        // The idle then delivers the result on the main thread.
        ImageProcessor.executor.submit(() -> null).get();
        shadowOf(Looper.getMainLooper()).idle();
        // The sticker's colour now covers the photo centre, and the picker has dismissed itself.
        assertEquals(Color.rgb(229, 57, 53), shown().getPixel(100, 50));
        assertFalse(editor.stickerView.popupWindow.isShowing());
    }
}
