/*
 * Robolectric tests for an image viewing pipeline: a viewer activity started through its own
 * static launcher, a stream decoder that downsamples into a bitmap pool, two HTTP URI loaders
 * checked against a local server, and smaller pieces such as an asset-descriptor fetcher, a
 * drawable transcoder and a byte-buffer rewinder. Helpers build PNG or JPEG bytes from blank
 * bitmaps, write a 1000x1000 PNG to external storage and launch the viewer on it, so both viewer
 * tests read that same file. The nested content provider serves files by path and records the open
 * mode in a static field for the test to inspect. The static executor of ImageLoaderProvider is
 * shared with the viewer and used to hold back its decoding.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;

import com.minonia.stoa.photoeditor.ct.SelHavViewImageActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.*;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class ImageViewerTest {
    /**
     * Compresses a blank ARGB_8888 bitmap at quality 90 into memory; the pixels are never set, so
     * only the format and size matter to the tests that decode the result.
     */
    static byte[] image(Bitmap.CompressFormat format, int width, int height) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(format, 90, out);
        return out.toByteArray();
    }

    static File file() throws IOException {
        // Writes a 1000x1000 PNG as a.png at the external storage root, replacing the file left by
        // any earlier call, and returns it so callers can use its path.
        File file = new File(Environment.getExternalStorageDirectory(), "a.png");
        Files.write(file.toPath(), image(Bitmap.CompressFormat.PNG, 1000, 1000));
        return file;
    }

    static SelHavViewImageActivity startViewer() throws IOException {
        // The viewer is launched through its own static starter from a plain host activity, and
        // the captured intent is what builds it, so the test sees the extras the starter really
        // writes; setup() drives it through create, start and resume.
        Activity host = Robolectric.setupActivity(Activity.class);
        SelHavViewImageActivity.startViewer(host, file().getPath());
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(SelHavViewImageActivity.class, intent).setup().get();
    }

    @Test
    public void viewShowsImageDownsampledToScreen() throws Exception {
        CountDownLatch gate = new CountDownLatch(1);
        // This task holds the loader executor until the gate opens, so work the viewer queues
        // there at startup waits behind it while the view is looked up.
        ImageLoaderProvider.executor.execute(() -> { try { gate.await(); } catch (InterruptedException e) { } });
        SelHavViewImageActivity activity = startViewer();
        ImageView view = activity.findViewById(R.id.image_view);
        gate.countDown();
        // After the gate opens, waiting on an empty task lets earlier queued work finish first,
        // given the executor runs tasks in submission order; the drawable itself still waits for
        // the main looper.
        ImageLoaderProvider.executor.submit(() -> { }).get();
        // Decoded off the main thread, shown on it.
        assertNull(view.getDrawable());
        shadowOf(Looper.getMainLooper()).idle();
        // 1000 px on a 320x470 screen: halved once.
        assertEquals(500, ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth());
        // The title comes from the view_image string resource, so comparing against getString
        // keeps the check independent of the text.
        assertEquals(activity.getString(R.string.view_image), activity.getTitle().toString());
    }

    @Test
    public void openHandsFileToAnotherApp() throws Exception {
        SelHavViewImageActivity activity = startViewer();
        // The download button hands the file out: the resulting ACTION_VIEW intent carries the PNG
        // type and a read grant on its data URI.
        activity.findViewById(R.id.download_button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("image/png", intent.getType());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = activity.getContentResolver().openInputStream(intent.getData())) {
            // Reading the URI back through the resolver decodes at the full 1000 px width, so what
            // is shared is the stored file, not the downsampled bitmap shown on screen.
            assertEquals(1000, BitmapFactory.decodeStream(in).getWidth());
        }
    }

    @Test
    public void decodeDownsamplesAndReportsReadErrors() throws Exception {
        // The bitmap pool is sized 1 << 22 and the byte-array pool 1 << 20; the same bitmap pool
        // is checked again at the end of the test.
        BitmapPool pool = new BitmapPool(1 << 22);
        StreamBitmapDecoder decoder = new StreamBitmapDecoder(new Downsampler(pool), new ByteArrayPool(1 << 20));
        // A 400x300 PNG asked to fit 100x100 is expected back 200 wide, that is 200x150 after one
        // halving, not reduced further toward the target.
        Resource png = decoder.decode(new ByteArrayInputStream(image(Bitmap.CompressFormat.PNG, 400, 300)), 100, 100, new Options());
        assertEquals(200, ((Bitmap) png.get()).getWidth());
        // Recycling hands this bitmap back to the pool, so the next decode of the same size can
        // reuse it, which the assertSame below checks.
        png.recycle();
        Object jpeg = decoder.decode(new ByteArrayInputStream(image(Bitmap.CompressFormat.JPEG, 400, 300)), 100, 100, new Options()).get();
        assertSame(png.get(), jpeg);
        assertEquals(150, ((Bitmap) jpeg).getHeight());
        byte[] bytes = image(Bitmap.CompressFormat.PNG, 400, 300);
        // The stream yields all but the last 100 bytes of a valid PNG and then throws on the next
        // read, so the decoder meets a read error partway through instead of a clean end.
        InputStream failing = new SequenceInputStream(new ByteArrayInputStream(bytes, 0, bytes.length - 100),
                new InputStream() {
                    public int read() throws IOException {
                        throw new IOException("gone");
                    }
                });
        // The read error surfaces from decode as an IOException rather than as a partial bitmap;
        // afterwards the pool is still expected to offer a 200x150 bitmap.
        assertThrows(IOException.class, () -> decoder.decode(failing, 100, 100, new Options()));
        assertNotNull(pool.get(200, 150));
    }

    @Test
    public void httpUrisFetchThroughUrlLoader() throws Exception {
        // Port 0 lets the system pick a free loopback port; the handler answers 200 for /a and 404
        // for any other path, each with the same 3-byte body.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/a") ? 200 : 404, 3);
            exchange.getResponseBody().write("pic".getBytes());
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        MultiModelLoaderFactory multi = new MultiModelLoaderFactory();
        try {
            // Both loader factories go through the same checks: http and https URIs are handled
            // and file URIs are not, a 200 body is read back, and a 404 makes loadData throw an
            // HttpException whose message ends in the status.
            for (ModelLoader<Uri, InputStream> loader : Arrays.asList(new HttpUriLoader.Factory().build(multi),
                    new StreamHttpUriLoader.Factory().build(multi))) {
                assertTrue(loader.handles(Uri.parse("https://x/a")));
                assertFalse(loader.handles(Uri.parse("file:///a")));
                Uri uri = Uri.parse(base + "/a");
                assertTrue(loader.handles(uri));
                DataFetcher<InputStream> fetcher = loader.buildLoadData(uri, 1, 1, new Options()).fetcher;
                assertEquals("pic", new String(fetcher.loadData().readAllBytes()));
                fetcher.cleanup();
                HttpException e = assertThrows(HttpException.class,
                        () -> loader.buildLoadData(Uri.parse(base + "/b"), 1, 1, new Options()).fetcher.loadData());
                assertTrue(e.getMessage().endsWith(" 404"));
            }
        } finally {
            // Stopping in finally frees the port even when an assertion inside the loop fails.
            server.stop(0);
        }
    }

    public static class Provider extends ContentProvider {
        /**
         * Holds the mode of the latest openFile call; it is static, so each call overwrites it and
         * the value outlives the provider instance.
         */
        static String mode;

        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            Provider.mode = mode;
            return uri.getPath().equals("/none") ? null : ParcelFileDescriptor.open(new File(uri.getPath()), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void smallPieces() throws Exception {
        // Registers Provider under the authority t, which the content URIs below name.
        Robolectric.setupContentProvider(Provider.class, "t");
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        File file = file();
        LocalUriFetcher fetcher = new AssetFileDescriptorFetcher(resolver, Uri.parse("content://t" + file.getPath()));
        assertEquals(file.length(), ((AssetFileDescriptor) fetcher.loadData()).getLength());
        // The fetcher asked the provider for read mode.
        assertEquals("r", Provider.mode);
        fetcher.cleanup();
        // For /none Provider returns null, and loadData then fails with FileNotFoundException.
        assertThrows(FileNotFoundException.class, new AssetFileDescriptorFetcher(resolver, Uri.parse("content://t/none"))::loadData);

        Bitmap bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        // The transcoder wraps the given bitmap without copying it, so the drawable returns the
        // very same object; the pool of size 1 is only there to build the resource.
        Resource<BitmapDrawable> drawable = new BitmapDrawableTranscoder(RuntimeEnvironment.getApplication().getResources())
                .transcode(new BitmapResource(bitmap, new BitmapPool(1)), new Options());
        assertSame(bitmap, drawable.get().getBitmap());

        ByteBuffer buffer = ByteBuffer.wrap(new byte[4]);
        // Reading one byte moves the position to 1, so the rewinder has something to undo.
        buffer.get();
        // rewindAndGet hands back the same buffer with its position reset to 0.
        assertSame(buffer, new ByteBufferRewinder.Factory().build(buffer).rewindAndGet());
        assertEquals(0, buffer.position());
    }
}
