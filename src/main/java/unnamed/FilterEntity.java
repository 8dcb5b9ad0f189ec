package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * One filter: a name and a 4x5 colour matrix (rows R, G, B, A; columns R, G, B, A, offset).
 */
public class FilterEntity {
    public final String name;
    public final float[] matrix;

    public FilterEntity(String name, float[] matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    /** A filtered copy; the source stays as it is. */
    public Bitmap apply(Bitmap source) {
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(result).drawBitmap(source, 0, 0, paint);
        return result;
    }
}
