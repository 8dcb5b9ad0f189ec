/*
 * Robolectric tests of the photo picker activity against a fake MediaStore provider that returns
 * ten 4x4 PNG rows, newest first. Each test starts the picker for result from a throwaway
 * launcher, with a mode (0, 1 or 2) and the editor's class name. It builds the picker from the
 * intent that was recorded, waits for the media scan thread and idles the main looper before
 * asserting. The cases cover storage permission handling, browsing and folder filtering, selection
 * with its caps, the done action in each mode, and camera capture with cancellation and
 * recreation.
 */
package unnamed;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore.Images.Media;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import com.minonia.stoa.photoeditor.ct.FieVarPhotosActivity;
import com.minonia.stoa.photoeditor.p.FieNeoPhotoBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FieVarPhotosActivityTest {
    /**
     * Storage permissions in the order the picker requests them.
     */
    static final String[] STORAGE = {WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE};
    static final String EDITOR = "com.minonia.stoa.photoeditor.ct.EtoKouEditActivity";
    /**
     * Two PERMISSION_DENIED results, one for each storage permission.
     */
    static final int[] DENIED = {-1, -1};
    Application app;
    /**
     * The picker from the latest start; it is torn down before the next start and after each test.
     */
    ActivityController<FieVarPhotosActivity> last;

    /** The host's MediaStore: ten PNGs, newest first, four in DCIM and six in Pictures. */
    public static class Store extends ContentProvider {
        /**
         * Sort order and thread of the last query, checked by browse.
         */
        static String sort;
        static Thread thread;

        public Cursor query(Uri uri, String[] p, String s, String[] a, String sortOrder) {
            sort = sortOrder;
            thread = Thread.currentThread();
            MatrixCursor c = new MatrixCursor(new String[]{Media.MIME_TYPE, Media.DATA, Media.DISPLAY_NAME,
                    Media.DATE_MODIFIED, Media.SIZE, Media.WIDTH, Media.HEIGHT});
            // Indices run from 9 down to 0 with modified time 1000 + i, so the newest row comes
            // first.
            for (int i = 9; i >= 0; i--) {
                File f = file(i);
                // Size is the real file length, and the dimensions are fixed at 4x4.
                c.addRow(new Object[]{"image/png", f.getPath(), f.getName(), 1000 + i, f.length(), 4, 4});
            }
            return c;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    static File file(int i) {
        // Indices 0 to 5 go under Pictures/ and 6 to 9 under DCIM/, inside the app's external
        // files directory.
        return new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), (i < 6 ? "Pictures/" : "DCIM/") + i + ".png");
    }

    static void png(File f) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 10; i++) png(file(i));
        // Registers Store under the authority "media", the one MediaStore uris use, so the
        // picker's queries reach it.
        Robolectric.setupContentProvider(Store.class, "media");
    }

    @After
    public void tearDown() {
        if (last != null) last.pause().stop().destroy();
    }

    FieVarPhotosActivity start(int mode, boolean granted) throws Exception {
        // Only one picker is alive at a time, so the previous one is destroyed first.
        if (last != null) last.pause().stop().destroy();
        // Permissions are granted before the picker is created, so its first check already passes.
        if (granted) shadowOf(app).grantPermissions(STORAGE);
        AppCompatActivity launcher = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Starting through startForResult and then building from the recorded intent gives the
        // picker the real extras and request code.
        FieVarPhotosActivity.startForResult(launcher, mode, EDITOR, null);
        IntentForResult next = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(11, next.requestCode);
        last = Robolectric.buildActivity(FieVarPhotosActivity.class, next.intent).setup();
        return idle(last.get());
    }

    static FieVarPhotosActivity idle(FieVarPhotosActivity a) throws Exception {
        // The scanner is null when storage was not granted. Otherwise joining its thread makes
        // sure its posted results are queued before the idle runs them.
        if (a.mediaScanner != null) a.mediaScanner.thread.join();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return a;
    }

    static View cell(FieVarPhotosActivity a, int i) {
        // Returns null for a cell that is not bound, so tests only use positions near the top.
        return a.photoGrid.findViewHolderForAdapterPosition(i).itemView;
    }

    static void tap(FieVarPhotosActivity a, View v) throws Exception {
        v.performClick();
        idle(a);
    }

    @Test
    public void storagePermission() throws Exception {
        String rationale = app.getString(R.string.photo_picker_storage_rationale);
        for (String p : STORAGE) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, true);
        FieVarPhotosActivity a = start(0, false);
        // With the rationale flag set, the picker toasts the rationale, asks for both storage
        // permissions and does not build the adapter yet.
        assertEquals(rationale, ShadowToast.getTextOfLatestToast());
        assertArrayEquals(STORAGE, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        assertNull(a.photoAdapter);
        shadowOf(app).grantPermissions(STORAGE);
        // Replaying the grant with request code 1 loads all ten photos.
        a.onRequestPermissionsResult(1, STORAGE, new int[]{0, 0});
        assertEquals(10, idle(a).photoAdapter.getItemCount());

        a = start(0, false);
        int toasts = ShadowToast.shownToastCount();
        // If the rationale would still be shown, a denial finishes the picker without a new toast.
        a.onRequestPermissionsResult(1, STORAGE, DENIED);
        assertTrue(a.isFinishing());
        assertEquals(toasts, ShadowToast.shownToastCount());

        for (String p : STORAGE) shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(p, false);
        a = start(0, false);
        // With the rationale flag cleared, a denial shows the rationale toast once more before
        // finishing.
        a.onRequestPermissionsResult(1, STORAGE, DENIED);
        assertTrue(a.isFinishing());
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(rationale, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void browse() throws Exception {
        FieVarPhotosActivity a = start(0, true);
        // Empties the adapter and rescans by hand to see where the query runs and when results
        // arrive.
        a.photoAdapter.setPhotos(new ArrayList<>());
        a.mediaScanner.scan(a, a.loaderCallback);
        a.mediaScanner.thread.join();
        // The query ran on the scanner's own thread, not the main one.
        assertNotSame(Looper.getMainLooper().getThread(), Store.thread);
        // Results reach the adapter only once the main looper runs.
        assertEquals(0, a.photoAdapter.getItemCount());
        idle(a);
        assertEquals("date_modified DESC", Store.sort);
        assertEquals(3, ((GridLayoutManager) a.photoGrid.getLayoutManager()).getSpanCount());
        // Three columns, and at least one full row is bound.
        assertTrue(a.photoGrid.getChildCount() >= 3);
        FieNeoPhotoBean p = a.photoAdapter.photos.get(0);
        // Newest photo: path as key, file name as title, modified seconds as timestamp, MIME type
        // as tag and file length as size.
        assertEquals(file(9).getPath() + " 9.png 1009 4x4 image/png " + file(9).length(),
                p.key + " " + p.title + " " + p.timestamp + " " + p.width + "x" + p.height + " " + p.tag + " " + p.size);
        List<String> rows = new ArrayList<>();
        for (MediaScanner.Folder f : a.folderAdapter.folders) rows.add(f.name + " " + f.photos.size());
        // An all-photos entry comes first, then one folder for each parent directory, with its
        // photo count.
        assertEquals("[All photos 10, DCIM 4, Pictures 6]", rows.toString());

        // The fab opens the folder panel. Picking DCIM filters the grid to its 4 photos and closes
        // the panel. The reveal button reopens it, and tapping the panel itself closes it.
        tap(a, a.findViewById(R.id.fab));
        assertEquals(View.VISIBLE, a.panel.getVisibility());
        tap(a, a.folderList.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(4, a.photoAdapter.getItemCount());
        assertEquals(View.GONE, a.panel.getVisibility());
        tap(a, a.findViewById(R.id.reveal_button));
        assertEquals(View.VISIBLE, a.panel.getVisibility());
        tap(a, a.panel);
        assertEquals(View.GONE, a.panel.getVisibility());
    }

    @Test
    public void select() throws Exception {
        FieVarPhotosActivity a = start(0, true);
        tap(a, cell(a, 0));
        // In mode 0 a tap marks the cell, shows the count out of 9 and shows the hint label.
        assertEquals(View.VISIBLE, cell(a, 0).findViewById(R.id.photo_mark).getVisibility());
        assertEquals("Done 1/9", a.countLabel.getText().toString());
        assertEquals(View.VISIBLE, a.hintLabel.getVisibility());
        // A second tap unselects the photo, empties the shared SessionStore and hides the count.
        tap(a, cell(a, 0));
        assertEquals(0, SessionStore.count());
        assertEquals(View.GONE, cell(a, 0).findViewById(R.id.photo_mark).getVisibility());
        assertEquals(View.GONE, a.countLabel.getVisibility());
        // Clicking all ten through the listener stops at nine; the tenth photo is refused.
        for (int i = 0; i < 10; i++) a.photoAdapter.selectionListener.onPhotoClick(i);
        assertEquals(9, SessionStore.count());
        assertFalse(SessionStore.selected.contains(a.photoAdapter.photos.get(9)));
        // Tapping the hint clears the whole selection and hides the hint.
        tap(a, a.hintLabel);
        assertEquals(0, SessionStore.count());
        assertEquals(View.GONE, a.hintLabel.getVisibility());

        // Mode 1 keeps a single photo: tapping another replaces the first, whose mark goes away,
        // and the count reads 1/1.
        a = start(1, true);
        tap(a, cell(a, 0));
        tap(a, cell(a, 1));
        assertEquals(a.photoAdapter.photos.subList(1, 2), SessionStore.selected);
        assertEquals(View.GONE, cell(a, 0).findViewById(R.id.photo_mark).getVisibility());
        assertEquals("Done 1/1", a.countLabel.getText().toString());
    }

    @Test
    public void done() throws Exception {
        FieVarPhotosActivity a = start(0, true);
        // In mode 0 one photo is too few: done shows the selection error and the picker stays
        // open. With a second photo, done finishes it.
        tap(a, cell(a, 0));
        tap(a, a.countLabel);
        assertEquals(app.getString(R.string.photo_picker_selection_error), ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        tap(a, cell(a, 1));
        tap(a, a.countLabel);
        assertTrue(a.isFinishing());

        a = start(1, true);
        // Mode 1 opens the editor with the picked path; cell 2 is file 7 because of the
        // newest-first order.
        tap(a, cell(a, 2));
        tap(a, a.countLabel);
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(EDITOR, editor.getComponent().getClassName());
        assertEquals(file(7).getPath(), editor.getStringExtra("FIE_VER_IMAGE_PATH"));
        assertTrue(a.isFinishing());

        a = start(2, true);
        // Mode 2 returns the picked path with RESULT_OK under photo_picker_result.
        tap(a, cell(a, 0));
        tap(a, a.countLabel);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(file(9).getPath(), shadowOf(a).getResultIntent().getStringExtra("photo_picker_result"));
    }

    @Test
    public void camera() throws Exception {
        FieVarPhotosActivity a = start(2, true);
        tap(a, cell(a, 0));
        // The camera button asks for CAMERA, and replaying the grant starts the system capture
        // intent.
        tap(a, a.findViewById(R.id.camera_button));
        assertArrayEquals(new String[]{CAMERA}, shadowOf(a).getLastRequestedPermission().requestedPermissions);
        shadowOf(app).grantPermissions(CAMERA);
        a.onRequestPermissionsResult(1, new String[]{CAMERA}, new int[]{0});
        IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri out = capture.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        // The capture target is shared through the app's FileProvider authority.
        assertEquals("com.minonia.stoa.photoeditor.fileprovider", out.getAuthority());
        // The picker creates the target file empty; the test writes a 4x4 PNG into it before
        // returning the result.
        File photo = a.photoFile;
        assertEquals(0, photo.length());
        png(photo);
        // On RESULT_OK the file goes to the media scanner and becomes the only selection in mode
        // 2. Size, timestamp in seconds and width are read from the file itself.
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(photo.getPath()));
        FieNeoPhotoBean p = SessionStore.selected.get(0);
        assertEquals(1, SessionStore.count());
        assertEquals(photo.getPath() + " " + photo.length() + " " + photo.lastModified() / 1000 + " 4",
                p.key + " " + p.size + " " + p.timestamp + " " + p.width);
        idle(a);
        // The mark on the cell picked earlier has been cleared.
        assertEquals(View.GONE, cell(a, 0).findViewById(R.id.photo_mark).getVisibility());

        // CAMERA is already granted, so the capture starts at once; cancelling it deletes the
        // empty target file.
        tap(a, a.findViewById(R.id.camera_button));
        capture = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertFalse(a.photoFile.exists());

        a = start(1, true);
        photo = capture(a);
        // In mode 1 a captured photo becomes the selection, and done sends it to the editor.
        assertEquals(View.VISIBLE, a.countLabel.getVisibility());
        assertEquals("Done 1/1", a.countLabel.getText().toString());
        tap(a, a.countLabel);
        Intent editor = shadowOf(a).getNextStartedActivity();
        assertEquals(EDITOR, editor.getComponent().getClassName());
        assertEquals(photo.getPath(), editor.getStringExtra("FIE_VER_IMAGE_PATH"));

        a = start(0, true);
        tap(a, cell(a, 0));
        capture(a);
        // In mode 0 a capture joins the existing selection rather than replacing it.
        assertEquals("Done 2/9", a.countLabel.getText().toString());

        // A result with no capture started; then a capture that outlives the picker's recreation.
        a = start(2, true);
        a.onActivityResult(2, Activity.RESULT_CANCELED, null);
        tap(a, a.findViewById(R.id.camera_button));
        capture = shadowOf(a).getNextStartedActivityForResult();
        photo = a.photoFile;
        png(photo);
        // The picker is recreated before the result arrives, and the new instance still knows the
        // capture path.
        a = idle(last.recreate().get());
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        assertEquals(photo.getPath(), SessionStore.selected.get(0).key);
    }

    /**
     * Expects CAMERA to be granted already, so the capture starts with no permission request.
     */
    static File capture(FieVarPhotosActivity a) throws Exception {
        tap(a, a.findViewById(R.id.camera_button));
        IntentForResult capture = shadowOf(a).getNextStartedActivityForResult();
        png(a.photoFile);
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_OK, null);
        idle(a);
        return a.photoFile;
    }
}
