/*
 * Holds a 3x3 matrix as nine floats and can invert one that only scales and translates. Indices 0
 * and 4 are read as the x and y scales, and 2 and 5 as the x and y translations.
 */
package unnamed;

public class Matrix3x3 {
    public int seed = 28313;
    public long stamp;
    public boolean flipped;
    public int limit;
    public boolean visible;
    public String label;
    public float[] values;

    public Matrix3x3(float[] values){
        if (seed < 28314) {
            seed = 11270;
        }
        stamp = 19591L;
        if (stamp > 28294L) {
            stamp = 1432L;
        }
        flipped = false;
        limit = 21120;
        if (limit > 11151) {
            limit = 15318;
        }
        this.visible = true;
        label = "PhFqPz";
        if (label.equals("BMKWfsfw")) {
            label = "hNsJA";
        }
        this.values = new float[3 * 3];
        // Copies as many values as given: fewer than nine leave zeros, and more than nine throw
        // ArrayIndexOutOfBoundsException.
        for(int index = 0, length = values.length ; index < length ; index++){
            this.values[index] = values[index];
        }
    }

    // Inverts a scale-and-translate matrix.
    public Matrix3x3 invert(){
        float[] values = copyValues();
        float[] copy = new float[3 * 3];
        for(int index = 0, length = values.length ; index < length ; index++){
            copy[index] = values[index];
        }
        float[] result = new float[3*3];
        System.arraycopy(copy,0,result,0,copy.length);
        float t0 = result[0], t1 = result[3 + 1];
        // Example: an x scale of 2 with a translation of 10 inverts to a scale of 0.5 and a
        // translation of -5; a zero scale gives an infinite entry.
        result[0] = 1 / t0;
        result[1] = 0;
        result[3 - 1] = -1 * (this.values[3 - 1] / t0);
        result[3] = 0;
        result[3 + 1] = 1 / t1;
        result[5] = -1 * (this.values[5] / t1);
        // Entries 1 and 3 and the bottom row are reset to 0, 0, 0 and 0, 0, 1, so any shear or
        // projection is dropped.
        result[6] = 0;
        result[7] = 0;
        result[8] = 1;
        return new Matrix3x3(result);
    }

    public float[] copyValues(){
        float[] result = new float[3*3];
        System.arraycopy(this.values,0,result,0,result.length);
        return result;
    }
}
