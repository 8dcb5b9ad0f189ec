package com.minonia.stoa.photoeditor.st;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import unnamed.Initializable;

/**
 * An ImageView that fits its image to the view (the base matrix) and zooms and pans it on top of
 * that (the user matrix). Scale 1 is the fitted image; the image is kept centred while it is
 * smaller than the view and its edges are kept at the view's edges when it is larger.
 */
public class FeaUeoIvTouchBase extends ImageView implements Initializable {
    public final Matrix baseMatrix = new Matrix();
    public final Matrix userMatrix = new Matrix();
    public final Matrix displayMatrix = new Matrix();
    public final float[] values = new float[9];
    public float minScale = 1f;
    public float maxScale = 3f;
    public boolean userInteracted;
    public int ar;
    public ValueAnimator animator;

    public FeaUeoIvTouchBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    @Override
    public void initialize() {
    }

    public void setAr(int ar) {
        this.ar = ar;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        updateDrawable(drawable, null, -1f, -1f);
    }

    /**
     * Shows a new drawable fitted to the view; the user matrix starts from matrix (none: not
     * zoomed). A zoom limit of 0 or less keeps the default: 1 and 3.
     */
    public void updateDrawable(Drawable drawable, Matrix matrix, float minZoom, float maxZoom) {
        super.setImageDrawable(drawable);
        minScale = minZoom > 0 ? minZoom : 1f;
        maxScale = maxZoom > 0 ? maxZoom : 3f;
        userMatrix.reset();
        if (matrix != null) {
            userMatrix.set(matrix);
        }
        fit();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            fit();
        }
    }

    /** Fits the drawable to the view like FIT_CENTER; before the first layout there is no size. */
    public void fit() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0) {
            return;
        }
        RectF image = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        baseMatrix.setRectToRect(image, new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        center();
    }

    public float getScale() {
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    public float getMinScale() {
        return minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    /** Zooms around (x, y) to scale at once; the zoom has then ended. */
    public void zoomTo(float scale, float x, float y) {
        scaleTo(scale, x, y);
        onZoomEnd(getScale());
    }

    public void scaleTo(float scale, float x, float y) {
        float delta = scale / getScale();
        userMatrix.postScale(delta, delta, x, y);
        // Set the scale itself so that steps like 3 back to 1 land exactly.
        userMatrix.getValues(values);
        values[Matrix.MSCALE_X] = scale;
        values[Matrix.MSCALE_Y] = scale;
        userMatrix.setValues(values);
        center();
    }

    public void animateZoomTo(float scale, float x, float y, float ms) {
        startAnimation(ValueAnimator.ofFloat(getScale(), scale), (long) ms, new ZoomAnimation(x, y));
    }

    public void animateZoom(float scale, float ms) {
        animateZoomTo(scale, getWidth() / 2f, getHeight() / 2f, ms);
    }

    /** Called when a zoom has ended, with the scale it left. */
    public void onZoomEnd(float scale) {
    }

    public void panBy(float dx, float dy) {
        userMatrix.postTranslate(dx, dy);
        center();
    }

    public void animatePanBy(float dx, float dy, double ms) {
        startAnimation(ValueAnimator.ofFloat(0f, 1f), (long) ms, new PanAnimation(dx, dy));
    }

    public void startAnimation(ValueAnimator next, long ms, AnimatorListenerAdapter listener) {
        // A new animation replaces one still running.
        if (animator != null) {
            animator.cancel();
        }
        animator = next;
        animator.setDuration(ms);
        animator.addUpdateListener((ValueAnimator.AnimatorUpdateListener) listener);
        animator.addListener(listener);
        animator.start();
    }

    /** Keeps the image centred or at the view's edges, then shows it through both matrices. */
    public void center() {
        Drawable drawable = getDrawable();
        if (drawable == null) {
            return;
        }
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        displayMatrix.mapRect(rect);
        userMatrix.postTranslate(offset(rect.left, rect.right, getWidth()), offset(rect.top, rect.bottom, getHeight()));
        displayMatrix.set(baseMatrix);
        displayMatrix.postConcat(userMatrix);
        setImageMatrix(displayMatrix);
    }

    public static float offset(float start, float end, float size) {
        if (end - start < size) {
            return (size - (end - start)) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0f;
    }

    public class ZoomAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public final float x;
        public final float y;
        public boolean cancelled;

        public ZoomAnimation(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            scaleTo((Float) animation.getAnimatedValue(), x, y);
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            cancelled = true;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // A replaced zoom has not ended: the one replacing it will.
            if (!cancelled) {
                onZoomEnd(getScale());
            }
        }
    }

    public class PanAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
        public final float dx;
        public final float dy;
        public float done;

        public PanAnimation(float dx, float dy) {
            this.dx = dx;
            this.dy = dy;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float fraction = (Float) animation.getAnimatedValue();
            panBy(dx * (fraction - done), dy * (fraction - done));
            done = fraction;
        }
    }
}
