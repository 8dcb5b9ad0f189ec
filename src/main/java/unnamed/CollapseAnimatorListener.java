/*
 * Ends a collapse: when the animation finishes, it tells the container's host, then runs the
 * container's collapse-finished step.
 */
package unnamed;

import android.view.View;

public class CollapseAnimatorListener extends CollapsibleContainer.AnimationListenerAdapter {
    public final CollapsibleContainer container;

    public CollapseAnimatorListener(CollapsibleContainer outer) {
        // The adapter is an inner class, so its constructor must be called through the enclosing
        // container instance.
        outer.super(null);
        container = outer;
    }

    @Override
    public void onAnimationEnd(View view) {
        CollapsibleContainer.getHost(container).notifyAnimationEnd();
        CollapsibleContainer.onCollapseFinished(container);
    }
}
