package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

// Holds one content view and collapses it to no height.
public class CollapsibleContainer extends FrameLayout {

    // Told when a collapse animation has run to its end.
    public interface Host {
        void notifyAnimationEnd();
    }

    public Host host;

    public CollapsibleContainer(Context context) {
        super(context);
    }

    public static Host getHost(CollapsibleContainer container) {
        return container.host;
    }

    public static void onCollapseFinished(CollapsibleContainer container) {
        container.getChildAt(0).setVisibility(View.GONE);
    }

    // Animates the content's height from its current height down to 0.
    public void collapse() {
        View content = getChildAt(0);
        ValueAnimator animator = ValueAnimator.ofInt(content.getHeight(), 0);
        animator.addUpdateListener(new HeightAnimatorListener(this, content.getLayoutParams(), content));
        animator.addListener(new CollapseAnimatorListener(this));
        animator.start();
    }

    // Hands the end of an Animator on as onAnimationEnd(View), with the view given here.
    public class AnimationListenerAdapter extends AnimatorListenerAdapter {
        public final View view;

        public AnimationListenerAdapter(View view) {
            this.view = view;
        }

        @Override
        public void onAnimationEnd(Animator animator) {
            onAnimationEnd(view);
        }

        public void onAnimationEnd(View view) {
        }
    }
}
