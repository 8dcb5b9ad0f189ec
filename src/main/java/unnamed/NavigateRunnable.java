package unnamed;

import com.minonia.stoa.photoeditor.ct.EtoKouEditActivity;
import com.minonia.stoa.photoeditor.ct.FieVarPhotosActivity;
import com.minonia.stoa.photoeditor.ct.PhoNyuSplashActivity;

/**
 * Leaves the splash: the picker opens in mode 1, so the picked photo goes on to the editor.
 */
public class NavigateRunnable implements Runnable {
    public final PhoNyuSplashActivity activity;

    public NavigateRunnable(PhoNyuSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FieVarPhotosActivity.startForResult(activity, 1, EtoKouEditActivity.class.getName(), null);
        activity.finish();
    }
}
