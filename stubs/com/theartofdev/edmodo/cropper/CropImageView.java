// Stand-in for the image cropper library's CropImageView (its served build lacks the members
// this app calls): a plain View that keeps the finished crop BitmapCropTask hands it.
package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.BitmapCropTask;

public class CropImageView extends View {
    /** The last crop handed over, for whoever shows it. */
    public BitmapCropTask.CropResult cropResult;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Takes the finished crop (a bitmap, a saved uri or an error). */
    public void onImageCroppingAsyncComplete(BitmapCropTask.CropResult result) {
        cropResult = result;
    }

    /** How the cropped bitmap is brought to the requested size. */
    public enum RequestSizeOptions {
        /** Kept as cropped. */
        NONE,
        /** Only the decode's sample size brings it nearer the size. */
        SAMPLING,
        /** Shrunk to fit inside the size, never enlarged. */
        RESIZE_INSIDE,
        /** Scaled, up or down, to fit inside the size. */
        RESIZE_FIT,
        /** Stretched to exactly the size. */
        RESIZE_EXACT
    }
}
