package unnamed;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

/**
 * One popup's own settings: the same ones PopupHelper keeps statically.
 */
public class PopupWindowHelper {
    public enum Position {
        // Inside the anchor's bounds, by gravity.
        RELATIVE_TO_ANCHOR
    }

    public Position position;
    public int gravity;
    public Drawable background;

    public void setPosition(Position position, int gravity) {
        this.position = position;
        this.gravity = gravity;
    }

    public View inflate(Activity activity, int layout) {
        return LayoutInflater.from(activity).inflate(layout, null);
    }
}
