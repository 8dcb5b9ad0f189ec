// Stand-in for in.srain.cube.views.ptr.header.MaterialHeader (the pull-to-refresh library's
// header), whose served build lacks the members this app calls: a view with its scale animation.
package in.srain.cube.views.ptr.header;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class MaterialHeader extends View {
    public final Animation scaleAnimation;

    public MaterialHeader(Context context) {
        super(context);
        // Shrinks the header about its centre.
        scaleAnimation = new ScaleAnimation(1f, 0f, 1f, 0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(200);
    }

    public static Animation getScaleAnimation(MaterialHeader header) {
        return header.scaleAnimation;
    }
}
