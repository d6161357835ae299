// Stand-in for BlurView (eightbitlab.com.blurview): the library is not served by any registry the build can
// use. Blurs what lies under the view in a chosen root, written for this app.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A frame that shows, behind its own children, a blurred copy of what its root draws under it. Set
 * it up with {@link #setupWith(ViewGroup)} and a blur algorithm. Each time the view draws, the
 * root is captured at one eighth of the size (which also softens it), blurred and drawn scaled up.
 */
public class BlurView extends FrameLayout {
    /** The capture is made at 1/8 of the view's size. */
    private static final float DOWNSCALE = 8f;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Controller controller;
    /** True while this view's root is being captured, so the view leaves itself out. */
    private boolean capturing;

    public BlurView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Blurs the content of the given root (an ancestor or a view covering the same area) under this
     * view from now on; returns the settings to chain. The default radius is 16.
     */
    @NonNull
    public BlurViewFacade setupWith(@NonNull ViewGroup rootView) {
        controller = new Controller(rootView);
        setWillNotDraw(false);
        invalidate();
        return controller;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        if (capturing) {
            return;
        }
        if (controller != null) {
            Bitmap blurred = controller.blurredCapture();
            if (blurred != null) {
                canvas.save();
                canvas.scale(getWidth() / (float) blurred.getWidth(), getHeight() / (float) blurred.getHeight());
                canvas.drawBitmap(blurred, 0, 0, bitmapPaint);
                canvas.restore();
            }
        }
        super.draw(canvas);
    }

    /**
     * Captures and blurs the root for one {@link BlurView}; also its {@link BlurViewFacade}.
     */
    private final class Controller implements BlurViewFacade {
        private final ViewGroup rootView;
        private final int[] rootLocation = new int[2];
        private final int[] viewLocation = new int[2];
        private Drawable frameClearDrawable;
        private BlurAlgorithm algorithm;
        private boolean fixedTransformation;
        private boolean positionKnown;
        private float radius = 16f;
        private Bitmap capture;

        Controller(ViewGroup rootView) {
            this.rootView = rootView;
        }

        @NonNull
        @Override
        public BlurViewFacade setFrameClearDrawable(@Nullable Drawable frameClearDrawable) {
            this.frameClearDrawable = frameClearDrawable;
            invalidate();
            return this;
        }

        @NonNull
        @Override
        public BlurViewFacade setBlurAlgorithm(@NonNull BlurAlgorithm algorithm) {
            this.algorithm = algorithm;
            invalidate();
            return this;
        }

        @NonNull
        @Override
        public BlurViewFacade setHasFixedTransformationMatrix(boolean hasFixedTransformationMatrix) {
            this.fixedTransformation = hasFixedTransformationMatrix;
            this.positionKnown = false;
            return this;
        }

        @NonNull
        @Override
        public BlurViewFacade setBlurRadius(float radius) {
            this.radius = radius;
            invalidate();
            return this;
        }

        /**
         * Draws the root, shifted so the area under the view is at the origin, into a small bitmap
         * and blurs it. Returns null until there is an algorithm and a laid-out view.
         */
        Bitmap blurredCapture() {
            int width = (int) Math.ceil(getWidth() / DOWNSCALE);
            int height = (int) Math.ceil(getHeight() / DOWNSCALE);
            if (algorithm == null || width <= 0 || height <= 0) {
                return null;
            }
            if (capture == null || capture.getWidth() != width || capture.getHeight() != height) {
                capture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }
            if (!fixedTransformation || !positionKnown) {
                rootView.getLocationInWindow(rootLocation);
                getLocationInWindow(viewLocation);
                positionKnown = true;
            }
            capture.eraseColor(0);
            Canvas canvas = new Canvas(capture);
            canvas.scale(width / (float) getWidth(), height / (float) getHeight());
            canvas.translate(rootLocation[0] - viewLocation[0], rootLocation[1] - viewLocation[1]);
            if (frameClearDrawable != null) {
                // The drawable is often the root's own background: its bounds are put back after use.
                Rect bounds = frameClearDrawable.copyBounds();
                frameClearDrawable.setBounds(0, 0, rootView.getWidth(), rootView.getHeight());
                frameClearDrawable.draw(canvas);
                frameClearDrawable.setBounds(bounds);
            }
            capturing = true;
            try {
                rootView.draw(canvas);
            } finally {
                capturing = false;
            }
            capture = algorithm.blur(capture, radius);
            return capture;
        }
    }
}
