/*
 * Animates a view's height from a ValueAnimator: on each frame it writes the animated value into
 * the view's layout params and applies them again.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

public class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.LayoutParams layoutParams;
    public final View targetView;

    public HeightAnimatorListener(CollapsibleContainer container, ViewGroup.LayoutParams layoutParams, View view) {
        this.layoutParams = layoutParams;
        this.targetView = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Integer values, for example one made with ofInt; any other
        // type throws ClassCastException.
        this.layoutParams.height = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        // Setting the params again is what requests a new layout; changing the field alone would
        // not resize the view.
        this.targetView.setLayoutParams(this.layoutParams);
    }
}
