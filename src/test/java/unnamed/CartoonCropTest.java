/*
 * Robolectric tests for the cartoon screen's loading and for BitmapCropTask. They use a 40x20
 * bitmap split into four 20x10 quadrants of different colours, so each output corner shows which
 * source area it came from and how it was turned. The task runs inline on the calling thread, and
 * the main looper is then idled so the result reaches the CropImageView's cropResult. Cases cover
 * the bitmap and uri sources, rotation, downsampled saving, a missing file, cancellation and a
 * cleared view reference.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.minonia.stoa.photoeditor.ct.HotMkeCartoonActivity;
import com.theartofdev.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class CartoonCropTest {
    static final int RED = Color.RED, GREEN = Color.GREEN, BLUE = Color.BLUE, YELLOW = Color.YELLOW;
    /**
     * Crop corners as x,y pairs: x from 10 to 40 over the full height, which is the right-hand 30
     * columns.
     */
    static final float[] RIGHT_30 = {10, 0, 40, 0, 40, 20, 10, 20};
    final Context ctx = RuntimeEnvironment.getApplication();
    final CropImageView view = new CropImageView(ctx);

    /** 40x20: red | green over blue | yellow. */
    static Bitmap quadrants() {
        Bitmap b = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 40; x++) {
            for (int y = 0; y < 20; y++) {
                b.setPixel(x, y, x < 20 ? (y < 10 ? RED : BLUE) : (y < 10 ? GREEN : YELLOW));
            }
        }
        return b;
    }

    File png(String name) throws Exception {
        File f = new File(ctx.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            quadrants().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    static void run(BitmapCropTask task) {
        // Runnable::run as the executor does the background work on this thread; the idle then
        // runs the posted completion.
        task.executeOnExecutor(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Uri-source task that crops RIGHT_30 from the 40x20 file without rotation, asks for reqW x
     * reqH and saves a PNG at quality 100 to save, if one is given.
     */
    BitmapCropTask uriTask(CropImageView v, File in, int reqW, int reqH, Uri save) {
        return new BitmapCropTask(v, Uri.fromFile(in), RIGHT_30, 0, 40, 20, false, 1, 1, reqW, reqH,
                false, false, CropImageView.RequestSizeOptions.NONE, save, Bitmap.CompressFormat.PNG, 100);
    }

    @Test
    public void cartoonShowsPhotoAfterProgress() throws Exception {
        Intent intent = new Intent(ctx, HotMkeCartoonActivity.class)
                .putExtra("FIE_VER_IMAGE_PATH", png("photo.png").getPath());
        HotMkeCartoonActivity a = Robolectric.buildActivity(HotMkeCartoonActivity.class, intent).create().get();
        assertEquals(View.VISIBLE, a.progressView.getVisibility());
        // The load finishes asynchronously, so the loop polls up to 500 times, sleeping 10 ms and
        // idling the looper each round, until the progress view hides.
        for (int n = 0; n < 500 && a.progressView.getVisibility() == View.VISIBLE; n++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, a.progressView.getVisibility());
        Bitmap shown = ((BitmapDrawable) HotMkeCartoonActivity.getPreviewImage(a).getDrawable()).getBitmap();
        // The preview holds the static originalBitmap itself.
        assertSame(HotMkeCartoonActivity.originalBitmap, shown);
        // (30,5) is in the green top-right quadrant, so the photo is shown the way it was written.
        assertEquals(GREEN, shown.getPixel(30, 5));
    }

    @Test
    public void cropBitmapRotated() {
        run(new BitmapCropTask(view, quadrants(), RIGHT_30, 90, false, 1, 1, 0, 0, false, false,
                CropImageView.RequestSizeOptions.NONE, null, Bitmap.CompressFormat.PNG, 100));
        Bitmap b = view.cropResult.bitmap;
        // The 30x20 crop turned 90 degrees comes out 20 wide and 30 tall.
        assertEquals(20, b.getWidth());
        assertEquals(30, b.getHeight());
        // The turn is clockwise. The left strip's blue bottom ends up top-left and its red top
        // ends up top-right. The green and yellow columns fill the lower rows.
        assertArrayEquals(new int[] {BLUE, RED, YELLOW, GREEN},
                new int[] {b.getPixel(2, 2), b.getPixel(17, 2), b.getPixel(2, 27), b.getPixel(17, 27)});
    }

    @Test
    public void cropUriSavesOrFails() throws Exception {
        Uri save = Uri.fromFile(new File(ctx.getCacheDir(), "out.png"));
        // Asking for 15x10 from a 40x20 source decodes at sample size 2, giving 20x10. The halved
        // crop, x from 5 to 20, is then already 15x10.
        run(uriTask(view, png("in.png"), 15, 10, save));
        assertEquals(save, view.cropResult.uri);
        assertEquals(2, view.cropResult.sampleSize);
        Bitmap out = BitmapFactory.decodeFile(save.getPath());
        assertEquals(15, out.getWidth());
        assertEquals(10, out.getHeight());
        // Out (2,2) maps back to source column 14, row 4, which is red; (12,7) maps to column 34,
        // row 14, which is yellow.
        assertEquals(RED, out.getPixel(2, 2));
        assertEquals(YELLOW, out.getPixel(12, 7));

        // A source file that does not exist ends with an error set in cropResult.
        run(uriTask(view, new File(ctx.getCacheDir(), "missing.png"), 0, 0, save));
        assertNotNull(view.cropResult.error);

        CropImageView gone = new CropImageView(ctx);
        BitmapCropTask cancelled = uriTask(gone, png("in.png"), 0, 0, null);
        // A task cancelled before it runs never delivers, so the new view's cropResult stays null.
        cancelled.cancel(false);
        run(cancelled);
        assertNull(gone.cropResult);

        // An uncut immutable bitmap is its own crop; a cleared reference is a collected view.
        Bitmap orphan = quadrants().copy(Bitmap.Config.ARGB_8888, false);
        BitmapCropTask left = new BitmapCropTask(view, orphan, new float[] {0, 0, 40, 0, 40, 20, 0, 20}, 0,
                false, 1, 1, 0, 0, false, false, CropImageView.RequestSizeOptions.NONE, null, Bitmap.CompressFormat.PNG, 100);
        left.cropImageView.clear();
        run(left);
        // With no view left to take the result, the task recycles the crop, and here the crop is
        // the original bitmap.
        assertTrue(orphan.isRecycled());
    }
}
