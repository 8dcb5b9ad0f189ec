package unnamed;

import android.graphics.BitmapFactory;

import com.minonia.stoa.photoeditor.ct.HotMkeCartoonActivity;

/**
 * Runs off the main thread: decodes the picked photo into originalBitmap, then hands the showing
 * back to the main thread with SetBitmapRunnable.
 */
public class CartoonResultTask implements Runnable {
    public final CartoonLoader parent;

    public CartoonResultTask(CartoonLoader parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // An unreadable path leaves originalBitmap null; the progress is hidden all the same.
        HotMkeCartoonActivity.originalBitmap = BitmapFactory.decodeFile(parent.activity.imagePath);
        parent.activity.runOnUiThread(new SetBitmapRunnable(this));
    }
}
