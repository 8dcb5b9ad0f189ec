/*
 * Keeps one placement mode, gravity and background in static fields, so each caller reads whatever
 * was set last.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Static popup settings, shared by every popup whose own PopupWindowHelper sets none.
 */
public class PopupHelper {
    public static Placement.Mode mode;
    public static int gravity;
    public static Drawable backgroundDrawable;

    public static void setPosition(Placement.Mode mode, int gravity) {
        PopupHelper.mode = mode;
        PopupHelper.gravity = gravity;
    }

    public static View inflate(Context context, int layout) {
        // With a null root, the layout's top-level layout_ attributes are not applied.
        return LayoutInflater.from(context).inflate(layout, null);
    }
}
