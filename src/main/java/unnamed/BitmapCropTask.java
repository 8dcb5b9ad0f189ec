package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.lang.ref.WeakReference;

/** Task to crop and save bitmap asynchronously from the UI thread. */
public final class BitmapCropTask extends AsyncTask<Void, Void, BitmapCropTask.CropResult> {

    // region: Fields and Consts

    /** Use a WeakReference to ensure the ImageView can be garbage collected */
    public final WeakReference<CropImageView> cropImageView;

    /** The Android context */
    public final Context context;

    /* The bitmap to crop */
    public final Bitmap sourceBitmap;

    /* The Android URI of the image to crop */
    public final Uri sourceUri;

    /** The points in the original image to crop the image to. */
    public final float[] cropPoints;

    /** degrees of rotation to apply when cropping */
    public final int rotation;

    /** whether the image should be flipped horizontally */
    public final boolean flipHorizontally;

    /** whether the image should be flipped vertically */
    public final boolean flipVertically;

    /** The aspect ratio the crop area should maintain */
    public final int aspectRatioX;

    /** The aspect ratio the crop area should maintain */
    public final int aspectRatioY;

    /** whether to keep the aspect ratio unchanged */
    public final boolean fixAspectRatio;

    /** the original width of the image, 0 when cropping a bitmap */
    public final int reqWidth;

    /** the original height of the image, 0 when cropping a bitmap */
    public final int reqHeight;

    /** the options for resizing the cropped bitmap */
    public final CropImageView.RequestSizeOptions requestOptions;

    /** The Android URI to save the cropped image to, or null to return the bitmap. */
    public final Uri saveUri;

    /** The format to use when saving the cropped image. */
    public final Bitmap.CompressFormat saveCompressFormat;

    /** The quality (if relevant) to use when saving the cropped image. */
    public final int saveCompressQuality;

    /** the width to resize the cropped bitmap to */
    public final int outputWidth;

    /** the height to resize the cropped bitmap to */
    public final int outputHeight;

    // endregion

    public BitmapCropTask(
            CropImageView cropImageView,
            Bitmap bitmap,
            float[] points,
            int degreesRotated,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.RequestSizeOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {
        // Only a weak reference to the view is held, so the view can be collected while the crop
        // runs. The context is read now so the background work does not need the view.
        this.cropImageView = new WeakReference<>(cropImageView);
        this.context = cropImageView.getContext();

        this.sourceBitmap = bitmap;
        this.cropPoints = points;
        this.rotation = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        this.outputWidth = reqWidth;
        this.outputHeight = reqHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.requestOptions = options;
        this.saveUri = saveUri;
        this.saveCompressFormat = saveCompressFormat;
        this.saveCompressQuality = saveCompressQuality;

        // A bitmap crop has no original image size, so both stay 0. The null sourceUri makes
        // doInBackground take the bitmap branch.
        this.reqWidth = 0;
        this.reqHeight = 0;
        this.sourceUri = null;
    }

    public BitmapCropTask(
            CropImageView cropImageView,
            Uri uri,
            float[] points,
            int degreesRotated,
            int orgWidth,
            int orgHeight,
            boolean fixAspectRatio,
            int aspectRatioX,
            int aspectRatioY,
            int reqWidth,
            int reqHeight,
            boolean flipHorizontally,
            boolean flipVertically,
            CropImageView.RequestSizeOptions options,
            Uri saveUri,
            Bitmap.CompressFormat saveCompressFormat,
            int saveCompressQuality) {
        this.cropImageView = new WeakReference<>(cropImageView);
        this.context = cropImageView.getContext();

        this.sourceUri = uri;
        this.cropPoints = points;
        this.rotation = degreesRotated;
        this.fixAspectRatio = fixAspectRatio;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        // The field names differ from the parameter names here: orgWidth and orgHeight become the
        // fields reqWidth and reqHeight, while the reqWidth and reqHeight parameters become
        // outputWidth and outputHeight.
        this.reqWidth = orgWidth;
        this.reqHeight = orgHeight;
        this.outputWidth = reqWidth;
        this.outputHeight = reqHeight;
        this.flipHorizontally = flipHorizontally;
        this.flipVertically = flipVertically;
        this.requestOptions = options;
        this.saveUri = saveUri;
        this.saveCompressFormat = saveCompressFormat;
        this.saveCompressQuality = saveCompressQuality;

        // The sourceUri branch is checked first in doInBackground, so the Uri wins even if a
        // bitmap were also set.
        this.sourceBitmap = null;
    }

    /**
     * Crop the image in the background.<br>
     * Resizes the cropped bitmap to the requested size using the options.<br>
     * Saves the image to the save Uri or returns it as bitmap.<br>
     * Returns the error on failure.
     */
    @Override
    public CropResult doInBackground(Void... params) {
        try {
            // A task cancelled before work starts returns null, which onPostExecute ignores.
            if (!isCancelled()) {
                BitmapCropUtils.SampleResult sampleResult;
                Bitmap bitmap;
                // Uri input is decoded using the original size (reqWidth, reqHeight) and also
                // receives the output size. Bitmap input gets only the output size, and only in
                // the resize step below.
                if (sourceUri != null) {
                    sampleResult =
                            BitmapCropUtils.decodeAndCrop(
                                    context,
                                    sourceUri,
                                    cropPoints,
                                    rotation,
                                    reqWidth,
                                    reqHeight,
                                    fixAspectRatio,
                                    aspectRatioX,
                                    aspectRatioY,
                                    outputWidth,
                                    outputHeight,
                                    flipHorizontally,
                                    flipVertically);
                } else if (sourceBitmap != null) {
                    sampleResult =
                            BitmapCropUtils.cropBitmap(
                                    sourceBitmap,
                                    cropPoints,
                                    rotation,
                                    fixAspectRatio,
                                    aspectRatioX,
                                    aspectRatioY,
                                    flipHorizontally,
                                    flipVertically);
                } else {
                    // With neither source set, the result has a null bitmap, no error and sample
                    // size 1.
                    return new CropResult((Bitmap) null, 1);
                }
                // Both paths are resized to outputWidth by outputHeight using requestOptions,
                // after the crop and its sampling.
                bitmap =
                        BitmapCropUtils.resizeBitmap(
                                sampleResult.bitmap, outputWidth, outputHeight, requestOptions);
                // With no save target, the bitmap itself is returned, and ownership passes to
                // whoever receives the result.
                if (saveUri == null) {
                    return new CropResult(bitmap, sampleResult.sampleSize);
                } else {
                    BitmapCropUtils.saveBitmap(
                            context, bitmap, saveUri, saveCompressFormat, saveCompressQuality);
                    // Once saved, the bitmap is recycled because only the Uri is returned. It must
                    // not be touched after this line.
                    bitmap.recycle();
                    return new CropResult(saveUri, sampleResult.sampleSize);
                }
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any failure in decode, crop, resize or save ends up here as an error result with
            // sample size 1.
            return new CropResult(e, saveUri != null);
        }
    }

    /**
     * Once complete, see if ImageView is still available and set the result.
     */
    @Override
    public void onPostExecute(CropResult result) {
        // A null result means the task was cancelled before doing any work, so there is nothing to
        // deliver or free.
        if (result != null) {
            boolean completeCalled = false;
            if (!isCancelled()) {
                // The view may already have been collected, and then the result has nobody to
                // receive it.
                CropImageView cropImageView = this.cropImageView.get();
                if (cropImageView != null) {
                    completeCalled = true;
                    cropImageView.onImageCroppingAsyncComplete(result);
                }
            }
            // An undelivered in-memory bitmap has no other holder, so it is recycled now. Uri and
            // error results carry no bitmap.
            if (!completeCalled) {
                // fast release of unused bitmap
                if (result.bitmap != null) {
                    result.bitmap.recycle();
                }
            }
        }
    }

    /**
     * The result of cropping bitmap (saved to file or returned in-memory) or failure.<br>
     * If saved to file the Uri of the cropped image is returned.<br>
     * If in-memory the cropped Bitmap is returned.<br>
     * If failure the Exception is returned.<br>
     */
    public static final class CropResult {

        /** The resulting cropped bitmap */
        public final Bitmap bitmap;

        /** The Android uri of the saved cropped image result. */
        public final Uri uri;

        /** The error or null if cropped successfully */
        public final Exception error;

        /** the sampling of the full bitmap, 1 on failure */
        public final int sampleSize;

        /**
         * In every result built below at most one of bitmap, uri and error is non-null. The
         * no-source result has all three null.
         */
        public CropResult(Bitmap bitmap, int sampleSize) {
            this.bitmap = bitmap;
            this.uri = null;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Uri uri, int sampleSize) {
            this.bitmap = null;
            this.uri = uri;
            this.error = null;
            this.sampleSize = sampleSize;
        }

        public CropResult(Exception error, boolean isSave) {
            this.bitmap = null;
            this.uri = null;
            this.error = error;
            this.sampleSize = 1;
        }
    }
}
