// Stand-in for PhotoView (com.github.chrisbanes.photoview): the library is not served by any registry the
// build can use. An image view the user can zoom (pinch, double tap) and pan, written for this app.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that fits its picture in the centre and lets the user zoom it between 1x and 3x by
 * pinching or double-tapping, and pan it while zoomed. Any new picture starts fitted again.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MAX_ZOOM = 3f;
    private static final float DOUBLE_TAP_ZOOM = 2f;

    /** Fits the picture in the view, centred. */
    private final Matrix baseMatrix = new Matrix();
    /** The user's zoom and pan on top of the fitted picture. */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final float[] matrixValues = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(@NonNull MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(@Nullable MotionEvent e1, @NonNull MotionEvent e2, float distanceX, float distanceY) {
                userMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onDoubleTap(@NonNull MotionEvent e) {
                float scale = currentZoom();
                if (scale < DOUBLE_TAP_ZOOM - 0.01f) {
                    zoomBy(DOUBLE_TAP_ZOOM / scale, e.getX(), e.getY());
                } else {
                    userMatrix.reset();
                    applyMatrix();
                }
                return true;
            }
        });
    }

    /**
     * Shows a new picture, fitted and unzoomed.
     */
    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        // Called by the super constructor before the matrices exist.
        if (userMatrix != null) {
            userMatrix.reset();
            updateBaseMatrix();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    /**
     * Pinches and double taps zoom, drags pan; a view without a picture ignores touches.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        getParent().requestDisallowInterceptTouchEvent(currentZoom() > 1.01f);
        return true;
    }

    private float currentZoom() {
        userMatrix.getValues(matrixValues);
        return matrixValues[Matrix.MSCALE_X];
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float target = Math.max(1f, Math.min(MAX_ZOOM, currentZoom() * factor));
        float applied = target / currentZoom();
        userMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    /**
     * Computes the fit-centre matrix for the current picture and view size.
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed picture covering the view where it can (no empty edge while panning), then
     * shows it.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
            RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(bounds);
            float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            userMatrix.postTranslate(correction(bounds.left, bounds.right, viewWidth),
                    correction(bounds.top, bounds.bottom, viewHeight));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(userMatrix);
        } else {
            drawMatrix.reset();
        }
        setImageMatrix(drawMatrix);
    }

    /**
     * The shift along one axis that centres a picture smaller than the view, or closes a gap at
     * either edge of a larger one.
     */
    private static float correction(float start, float end, float viewSize) {
        float size = end - start;
        if (size <= viewSize) {
            return (viewSize - size) / 2f - start;
        }
        if (start > 0) {
            return -start;
        }
        if (end < viewSize) {
            return viewSize - end;
        }
        return 0;
    }
}
