/*
 * A scale type that centers a child inside a rect at its natural size. It is shared through
 * INSTANCE and reports itself as "center".
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public class CenterAlignStrategy extends AbstractScaleType {
    public static final AbstractScaleType INSTANCE = new CenterAlignStrategy();

    // Centers the child in the rect without scaling, rounded to whole pixels.
    @Override
    public void applyTransform(Matrix matrix, Rect rect, int childWidth, int childHeight, float f, float f2, float f3, float f4) {
        // Example: left 0, width 100, child 51 gives (100 - 51) * 0.5 + 0.5 = 25, so x is 25; the
        // cast truncates toward zero.
        matrix.setTranslate((int) (rect.left + (rect.width() - childWidth) * 0.5f + 0.5f), (int) (rect.top + (rect.height() - childHeight) * 0.5f + 0.5f));
    }

    public String toString() {
        return "center";
    }
}
