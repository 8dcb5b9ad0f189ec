package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.minonia.stoa.photoeditor.ct.FieVarPhotosActivity;

/**
 * Ends the hide animation of the folder panel: once faded out it is gone, so it takes no taps and
 * the next fab tap opens it again.
 */
public class PanelAnimatorListener extends AnimatorListenerAdapter {
    public final FieVarPhotosActivity activity;

    public PanelAnimatorListener(FieVarPhotosActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        FieVarPhotosActivity.getPanel(activity).setVisibility(View.GONE);
    }
}
