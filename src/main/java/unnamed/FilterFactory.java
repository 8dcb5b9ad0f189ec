package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * Reads a filter asset: the 20 numbers of its colour matrix, separated by white space. The
 * filter's name is the file name without its order prefix ("2_sepia.txt" is "sepia").
 */
public class FilterFactory {
    public static FilterEntity create(String assetPath) throws IOException {
        float[] matrix = new float[20];
        try (InputStream in = ToastHelper.context.getAssets().open(assetPath)) {
            Scanner scanner = new Scanner(in, "UTF-8");
            for (int i = 0; i < matrix.length; i++) {
                matrix[i] = Float.parseFloat(scanner.next());
            }
        }
        String name = assetPath.substring(assetPath.lastIndexOf('/') + 1);
        name = name.substring(name.indexOf('_') + 1, name.lastIndexOf('.'));
        return new FilterEntity(name, matrix);
    }
}
