/*
 * Hides the cartoon activity's progress indicator and shows the static originalBitmap in its
 * preview image. It touches views, so it has to run on the UI thread.
 */
package unnamed;

import com.minonia.stoa.photoeditor.ct.HotMkeCartoonActivity;

public class SetBitmapRunnable implements Runnable {
    public final CartoonResultTask task;

    @Override
    public void run() {
        task.parent.activity.hideProgress();
        HotMkeCartoonActivity.getPreviewImage(task.parent.activity).setImageBitmap(HotMkeCartoonActivity.originalBitmap);
    }

    public SetBitmapRunnable(CartoonResultTask task) {
        this.task = task;
    }
}
