package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The work of BitmapCropTask. Crop points are the crop window's corners as x,y pairs (left-top,
 * right-top, right-bottom, left-bottom as shown) in the original image's pixels.
 */
public final class BitmapCropUtils {

    /** A cropped bitmap and the sample size its source was decoded with. */
    public static final class SampleResult {
        public final Bitmap bitmap;
        public final int sampleSize;

        public SampleResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.sampleSize = sampleSize;
        }
    }

    /**
     * Decodes the uri of an orgWidth by orgHeight image with the largest power-of-two sample size
     * that keeps the crop at least reqWidth by reqHeight (1 when no size is asked), then crops it.
     */
    public static SampleResult decodeAndCrop(Context context, Uri uri, float[] points, int degrees,
            int orgWidth, int orgHeight, boolean fixAspectRatio, int aspectRatioX, int aspectRatioY,
            int reqWidth, int reqHeight, boolean flipHorizontally, boolean flipVertically)
            throws IOException {
        Rect rect = getRect(points, orgWidth, orgHeight);
        int sampleSize = Downsampler.getSampleSize(rect.width(), rect.height(), reqWidth, reqHeight);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        Bitmap decoded;
        InputStream in = context.getContentResolver().openInputStream(uri);
        try {
            decoded = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        if (decoded == null) {
            throw new IOException("Cannot decode " + uri);
        }
        // The points move to the decoded pixels, however the sampling rounded the size.
        float[] scaled = new float[points.length];
        for (int i = 0; i < points.length; i += 2) {
            scaled[i] = points[i] * decoded.getWidth() / orgWidth;
            scaled[i + 1] = points[i + 1] * decoded.getHeight() / orgHeight;
        }
        SampleResult cropped = cropBitmap(decoded, scaled, degrees, fixAspectRatio, aspectRatioX,
                aspectRatioY, flipHorizontally, flipVertically);
        if (cropped.bitmap != decoded) {
            decoded.recycle();
        }
        return new SampleResult(cropped.bitmap, sampleSize);
    }

    /**
     * Cuts the points' bounds out of the bitmap, turned clockwise by degrees and then flipped as
     * shown. A window tilted by other than a right angle keeps only itself, from the centre of the
     * turned bounds; a fixed aspect ratio trims the longer side to aspectRatioX:aspectRatioY.
     */
    public static SampleResult cropBitmap(Bitmap bitmap, float[] points, int degrees,
            boolean fixAspectRatio, int aspectRatioX, int aspectRatioY, boolean flipHorizontally,
            boolean flipVertically) {
        Rect rect = getRect(points, bitmap.getWidth(), bitmap.getHeight());
        Matrix matrix = new Matrix();
        matrix.setRotate(degrees);
        matrix.postScale(flipHorizontally ? -1 : 1, flipVertically ? -1 : 1);
        Bitmap result = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height(),
                matrix, true);
        int width = result.getWidth();
        int height = result.getHeight();
        if (degrees % 90 != 0) {
            width = Math.min(width, Math.round(distance(points, 0, 2)));
            height = Math.min(height, Math.round(distance(points, 2, 4)));
        }
        if (fixAspectRatio) {
            if (width * aspectRatioY > height * aspectRatioX) {
                width = height * aspectRatioX / aspectRatioY;
            } else {
                height = width * aspectRatioY / aspectRatioX;
            }
        }
        if (width != result.getWidth() || height != result.getHeight()) {
            Bitmap inner = Bitmap.createBitmap(result, (result.getWidth() - width) / 2,
                    (result.getHeight() - height) / 2, width, height);
            if (result != bitmap) {
                result.recycle();
            }
            result = inner;
        }
        return new SampleResult(result, 1);
    }

    /**
     * Brings the bitmap to width by height as the option says; NONE, SAMPLING or no size keep it.
     * The given bitmap is not recycled: it may be the one the crop view shows.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height,
            CropImageView.RequestSizeOptions options) {
        if (width > 0 && height > 0) {
            if (options == CropImageView.RequestSizeOptions.RESIZE_EXACT) {
                return Bitmap.createScaledBitmap(bitmap, width, height, true);
            }
            float scale = Math.max(bitmap.getWidth() / (float) width, bitmap.getHeight() / (float) height);
            if (options == CropImageView.RequestSizeOptions.RESIZE_FIT
                    || (options == CropImageView.RequestSizeOptions.RESIZE_INSIDE && scale > 1)) {
                return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() / scale),
                        Math.round(bitmap.getHeight() / scale), true);
            }
        }
        return bitmap;
    }

    /** Compresses the bitmap into the uri. */
    public static void saveBitmap(Context context, Bitmap bitmap, Uri uri,
            Bitmap.CompressFormat format, int quality) throws IOException {
        OutputStream out = context.getContentResolver().openOutputStream(uri);
        try {
            bitmap.compress(format, quality, out);
        } finally {
            out.close();
        }
    }

    /** The points' bounds, rounded and kept inside the image. */
    public static Rect getRect(float[] points, int width, int height) {
        float left = points[0];
        float top = points[1];
        float right = left;
        float bottom = top;
        for (int i = 2; i < points.length; i += 2) {
            left = Math.min(left, points[i]);
            right = Math.max(right, points[i]);
            top = Math.min(top, points[i + 1]);
            bottom = Math.max(bottom, points[i + 1]);
        }
        return new Rect(Math.max(0, Math.round(left)), Math.max(0, Math.round(top)),
                Math.min(width, Math.round(right)), Math.min(height, Math.round(bottom)));
    }

    public static float distance(float[] points, int from, int to) {
        return (float) Math.hypot(points[to] - points[from], points[to + 1] - points[from + 1]);
    }
}
