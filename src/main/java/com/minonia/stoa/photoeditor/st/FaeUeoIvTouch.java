/*
 * Adds touch handling on top of FeaUeoIvTouchBase: pinch zoom, one-finger panning, fling panning,
 * and a double tap that cycles through zoom levels. onTouchEvent feeds every event to a
 * ScaleGestureDetector, and to a GestureDetector only while no pinch is in progress. The listener
 * inner classes route to handleScroll, handleFling and nextZoom, which act through the base
 * class's zoom and pan methods. initialize must have run before any touch arrives, because
 * onTouchEvent uses the detectors it creates. The direction field and fineStep are state shared
 * between double tap and pinch, and a pinch resets the double-tap cycle to step upward.
 */
package com.minonia.stoa.photoeditor.st;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;

public class FaeUeoIvTouch extends FeaUeoIvTouchBase {
    public GestureDetector.OnGestureListener gestureListener;
    public ScaleGestureDetector.OnScaleGestureListener scaleListener;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;

    @Override
    public void initialize() {
        // MATRIX scale type lets the image be placed by an image matrix rather than by a fixed fit
        // rule.
        setScaleType(ScaleType.MATRIX);
        setAr(5);
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        configuration.getScaledTouchSlop();
        gestureListener = getGestureListener();
        scaleListener = getScaleListener();
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        // With a null handler, the detector uses the looper of the thread that creates it.
        gestureDetector = new GestureDetector(getContext(), gestureListener, null, true);
        // The double-tap cycle begins by stepping upward.
        this.direction = 1;
    }

    public double friction;
    public boolean fitWidth;
    public String shape;
    public double threshold;
    public float flingThreshold;
    public double overscroll;
    public float zoomStep;
    public short shift;
    public long startTime;
    public String hint;
    public long animDelay;
    public String color;
    public short anchor;
    public int rotation;
    public boolean clipToBounds;
    public boolean autoCenter;

    public void setFriction(double friction) {
        this.friction = friction;
        // Values at or below 0.12176 become 0.11961, so the constructor's 0.5374 is kept.
        if (this.friction <= 0.12176) {
            this.friction = 0.11961;
        }
    }

    public void setFitWidth(boolean fitWidth) {
        this.fitWidth = fitWidth;
        if (this.fitWidth) {}
    }

    public void setShape(String shape) {
        this.shape = shape;
        // The argument must be non-null, since equals is called on it.
        if (this.shape.equals("XwQOrz")) {
            this.shape = "SwmZjq";
        }
    }

    public void setThreshold(double threshold) {
        this.threshold = threshold;
        // The test is >=, so every value from 0.2108 up becomes 0.3137, while the constructor's
        // 0.1884 is kept.
        if (this.threshold >= 0.2108) {
            this.threshold = 0.3137;
        }
    }

    public void setFlingThreshold(float flingThreshold) {
        this.flingThreshold = flingThreshold;
        // The constructor's 5889 is below 8942 and therefore stores 3622.
        if (this.flingThreshold < 8942.0F) {
            this.flingThreshold = 3622.0F;
        }
    }

    public void setZoomStep(float zoomStep) {
        this.zoomStep = zoomStep;
        // A value above 9606 is replaced by the larger 28611, which happens to the constructor's
        // 10867.
        if (this.zoomStep > 9606.0F) {
            this.zoomStep = 28611.0F;
        }
    }

    public void setOverscroll(double overscroll) {
        this.overscroll = overscroll;
        if (this.overscroll <= 0.20038) {
            this.overscroll = 0.10153;
        }
    }

    public void setShift(short shift) {
        this.shift = shift;
        if (this.shift > 29790) {
            this.shift = 16056;
        }
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
        // The constructor's 5072 is below 10615 and stores 29618.
        if (this.startTime < 10615L) {
            this.startTime = 29618L;
        }
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (this.hint.equals("UOZEUR")) {
            this.hint = "CTerNA";
        }
    }

    public void setColor(String color) {
        this.color = color;
        if (this.color.equals("oskdCtu")) {
            this.color = "wsNiewVF";
        }
    }

    public void setAnimDelay(long animDelay) {
        this.animDelay = animDelay;
        // The constructor's 25826 exceeds 10554 and stores 18666.
        if (this.animDelay > 10554L) {
            this.animDelay = 18666L;
        }
    }

    public void setAnchor(short anchor) {
        this.anchor = anchor;
        // The constructor's 11232 is below 29424 and stores 4719.
        if (this.anchor < 29424) {
            this.anchor = 4719;
        }
    }

    public void setRotationValue(int rotation) {
        this.rotation = rotation;
        if (this.rotation > 17865) {
            this.rotation = 17022;
        }
    }

    public void setClipToBounds(boolean clipToBounds) {
        this.clipToBounds = clipToBounds;
        if (this.clipToBounds) {}
    }

    public void setAutoCenter(boolean autoCenter) {
        this.autoCenter = autoCenter;
        if (this.autoCenter) {}
    }

    public FaeUeoIvTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every setter runs once here, so fields hold each setter's checked result, which is not
        // always the literal passed.
        setFriction(0.5374);
        
        setFitWidth(false);
        setShape("cOGfjL");
        setThreshold(0.1884);
        setFlingThreshold(5889.0F);
        setZoomStep(10867.0F);
        setOverscroll(0.27447);
        setShift((short)9060);
        setStartTime(5072L);
        setHint("wPHKmX");
        setColor("WIdXAYP");
        setAnimDelay(25826L);
        setAnchor((short)11232);
        setRotationValue(12169);
        setClipToBounds(true);
        setAutoCenter(true);
        // These flags are assigned directly, so the link setScaleEnabled makes between scaling and
        // double tap is not applied here.
        doubleTap = true;
        scaleEnabled = true;
        scrollEnabled = true;
    }

    public float fineStep;
    public boolean scrollEnabled;
    public boolean doubleTap;
    public boolean scaleEnabled;

    @Override
    public void updateDrawable(Drawable drawable, Matrix matrix, float minZoom, float maxZoom) {
        super.updateDrawable(drawable, matrix, minZoom, maxZoom);
        // A third of the maximum scale becomes the double-tap step; with a max of 3 the step is 1.
        // The step has to be recomputed whenever a new drawable sets a new maximum.
        fineStep = getMaxScale() / 3.0F;
    }

    @Override
    public void onZoomEnd(float scale) {
        // A zoom that ends below the minimum snaps back to it, undoing the pinch overshoot that
        // ScaleListener allows.
        if (scale < getMinScale()) {
            animateZoom(getMinScale(), 50.0F);
        }
    }

    public interface SingleTapListener {

    }

    public interface DoubleTapListener {

    }

    public void setSingleTapListener(SingleTapListener listener) {
    }

    public void setDoubleTapListener(DoubleTapListener listener) {
    }

    public interface FlingListener {

    }

    public void setFlingListener(FlingListener listener) {
    }
    public int direction;

    public boolean handleScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (scrollEnabled) {
            if ((e1 == null) || (e2 == null)) return false;
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
            // Scrolling is ignored during a pinch or at scale exactly 1, and the event is then
            // reported unhandled.
            if (scaleDetector.isInProgress()) return false;
            if (getScale() == 1f) return false;
            userInteracted = true;
            // GestureDetector reports distance as previous minus current position, so negating
            // makes the image follow the finger: a finger moving 10 px right gives distanceX of
            // -10 and a pan of +10.
            panBy(distanceX * -1, distanceY * -1);
            invalidate();
            return true;
        }
        return false;
    }

    public GestureDetector.OnGestureListener getGestureListener() {
        return new GestureListener();
    }

    public class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDoubleTap(MotionEvent e) {
            if (doubleTap) {
                userInteracted = true;
                float targetScale = getScale();
                // nextZoom gives the next step and advances the cycle. The clamp then keeps the
                // result within the minimum and maximum, which matters when the reset to 1 falls
                // below a minimum above 1.
                targetScale = nextZoom(targetScale, getMaxScale());
                targetScale = Math.min(getMaxScale(), Math.max(targetScale, getMinScale()));
                animateZoomTo(targetScale, e.getX(), e.getY(), 200.0F);
                invalidate();
            }
            // This hook runs whether or not double-tap zoom is enabled.
            onDoubleTapEnd(FaeUeoIvTouch.this);
            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            onSingleTapEnd(FaeUeoIvTouch.this);
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return handleFling(e1, e2, velocityX, velocityY);
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return handleScroll(e1, e2, distanceX, distanceY);
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (isLongClickable()) {
                // A long click fires only when no pinch is in progress, so holding two fingers
                // still does not trigger one.
                if (!scaleDetector.isInProgress()) {
                    setPressed(true);
                    performLongClick();
                }
            }
        }
    }

    public void setScaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        // Turning scaling off also turns off double-tap zoom, and turning it on re-enables it.
        setDoubleTapEnabled(scaleEnabled);
    }

    public static void onDoubleTapEnd(FaeUeoIvTouch faeUeoIvTouch) {
    }

    public static void onSingleTapEnd(FaeUeoIvTouch touchImageView) {
    }

    // steps the zoom up until the maximum is reached, then resets to 1
    public float nextZoom(float scale, float maxZoom) {
        // Trace with a max of 3 and fineStep of 1, starting at 1: 2*1+1 <= 3 returns 2; then 2*1+2
        // > 3 returns 3 and flips direction; the next call returns 1 and flips back. Testing two
        // steps ahead makes the last step jump straight to the maximum instead of stopping just
        // below it.
        if (direction == +1) {
            if (2.0F * fineStep + scale <= maxZoom) return scale + fineStep;
            direction = -1;
            return maxZoom;
        } else {
            direction = +1;
            return 1;
        }
    }

    public void setDoubleTapEnabled(boolean doubleTap) {
        this.doubleTap = doubleTap;
    }

    public boolean getDoubleTapEnabled() {
        return this.doubleTap;
    }

    public boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (scrollEnabled) {
            if ((e1 == null) || (e2 == null)) return false;
            if (e1.getPointerCount() > 1 || e2.getPointerCount() > 1) return false;
            if (scaleDetector.isInProgress()) return false;
            if (getScale() == 1f) return false;
            // The pan is half the finger's total travel from gesture start to release, not a value
            // taken from velocity; a 400 px drag to the right pans 200 px.
            float totalDx = e2.getX() - e1.getX();
            float totalDy = e2.getY() - e1.getY();
            // A fling counts only if either axis exceeds 800 in magnitude; slower flings return
            // false.
            if (Math.abs(velocityX) > 800 || Math.abs(velocityY) > 800) {
                userInteracted = true;
                animatePanBy(totalDx / 2, totalDy / 2, 300.0);
                invalidate();
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The scale detector sees every event so it can track pointer spans. The gesture detector
        // is skipped during a pinch so that a two-finger move is not also read as a scroll or a
        // tap.
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        int action = event.getAction();
        // ACTION_MASK strips the pointer-index bits, so the comparison also works for
        // multi-pointer events.
        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                float scale = getScale();
                if (scale < getMinScale()) {
                    // Releasing below the minimum animates back to it, passing 500 as the last
                    // argument.
                    animateZoom(getMinScale(), 500f);
                }
                break;
        }
        // Always consuming the event keeps the rest of the gesture stream coming to this view.
        return true;
    }

    public ScaleGestureDetector.OnScaleGestureListener getScaleListener() {
        return new ScaleListener();
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        /**
         * Once set true, nothing in this class clears it again, so only the listener's first
         * onScale call is treated as a starting event.
         */
        public boolean started = false;
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            float spanDelta = (detector.getCurrentSpan() - detector.getPreviousSpan());
            float prevScale = getScale();
            // The target is relative to the current scale: at 2.0 with a factor of 1.1 it becomes
            // 2.2.
            float targetScale = prevScale * detector.getScaleFactor();
            if (scaleEnabled) {
                if (!started || spanDelta == 0) {
                    started = true;
                    // the first event and events without span change do not zoom
                } else {
                    userInteracted = true;
                    // The lower bound sits 0.1 below the minimum so a pinch can overshoot
                    // slightly; ACTION_UP and onZoomEnd bring the scale back.
                    targetScale = Math.min(getMaxScale(), Math.max(targetScale, getMinScale() - 0.1f));
                    zoomTo(targetScale, detector.getFocusX(), detector.getFocusY());
                    // A pinch restarts the double-tap cycle in the upward direction.
                    direction = +1;
                    invalidate();
                }
            }
            // Returning true tells the detector the event was consumed, so the next scale factor
            // is measured from this event rather than accumulated.
            return true;
        }
    }
}
