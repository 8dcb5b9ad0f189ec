package unnamed;

import com.minonia.stoa.photoeditor.ct.HotMkeCartoonActivity;

/**
 * Loads the cartoon screen's photo: shows the progress, then reads the photo off the main thread
 * with CartoonResultTask.
 */
public class CartoonLoader {
    public final HotMkeCartoonActivity activity;

    public CartoonLoader(HotMkeCartoonActivity activity) {
        this.activity = activity;
    }

    public void start() {
        activity.showProgress();
        new Thread(new CartoonResultTask(this)).start();
    }
}
