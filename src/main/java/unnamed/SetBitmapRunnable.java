package unnamed;

import com.minonia.stoa.photoeditor.ct.HotMkeCartoonActivity;

public class SetBitmapRunnable implements Runnable {
    public final CartoonResultTask holder;

    @Override
    public void run() {
        // Hides progress first, then shows the shared originalBitmap in the preview.
        holder.parent.activity.hideProgress();
        HotMkeCartoonActivity.getPreviewImage(holder.parent.activity).setImageBitmap(HotMkeCartoonActivity.originalBitmap);
    }

    public SetBitmapRunnable(CartoonResultTask task) {
        this.holder = task;
    }
}
