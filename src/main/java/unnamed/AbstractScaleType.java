package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

// Sets a matrix that places a child of the given size inside a rect.
public abstract class AbstractScaleType {
    public abstract void applyTransform(Matrix matrix, Rect rect, int childWidth, int childHeight, float f, float f2, float f3, float f4);
}
