/*
 * Draws one page and its placed signatures inside the view and turns touches into edits of those
 * signatures. Element bounds are page fractions; pageRect, set in onSizeChanged, maps them to view
 * pixels through toView, and move/resize change the bounds in place. ACTION_DOWN decides the
 * gesture: delete via the top-right cross, resize via the bottom-right handle, move on a hit, or
 * decline so the pager scrolls. The page bitmap is rendered by a RenderTask started for each new
 * size. The page's change listener redraws the view, and cancelRendering must be called when the
 * view is discarded so the page lets go of it.
 */
package com.evnovia.pdfscanner.pdfdigitalsignature.Document;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.view.MotionEvent;
import android.view.View;

import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfdigitalsignature.PDF.PDSElement;
import com.evnovia.pdfscanner.pdfdigitalsignature.PDF.PDSPDFPage;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.SignatureUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shows one page of the document being signed, fitted and centred, with the signatures placed on
 * it. A signature is moved by dragging it; the selected one has a frame, a handle at its bottom
 * right that resizes it and a cross at its top right that takes it off the page. Touches that
 * miss every signature go to the pager, which turns pages.
 */
public class PDSPageViewer extends View {
    /**
     * In dp, converted to pixels in the constructor; handles react to touches within 1.5 × this
     * radius.
     */
    private static final float HANDLE_DP = 12f;
    /**
     * The smallest width resize allows, 5 % of the page width.
     */
    private static final float MIN_FRACTION = 0.05f;
    /**
     * Set on ACTION_DOWN and read by ACTION_MOVE to choose between moving and resizing.
     */
    private static final int DRAG_NONE = 0;
    private static final int DRAG_MOVE = 1;
    private static final int DRAG_RESIZE = 2;

    private final PDSPDFPage page;
    /**
     * Decoded signature bitmaps, keyed by file, including null results, so a file that does not
     * decode is not tried again.
     */
    private final Map<File, Bitmap> signatureBitmaps = new HashMap<>();
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint paperPaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    /**
     * Where the page sits in the view, in pixels; stays empty until the view has a non-zero size.
     */
    private final RectF pageRect = new RectF();
    /**
     * Null until the first render arrives; until then a plain white rectangle is drawn.
     */
    private Bitmap pageBitmap;
    private RenderTask renderTask;
    /**
     * Kept between gestures, so the frame and handles stay until another touch changes the
     * selection.
     */
    private PDSElement selected;
    private int dragMode = DRAG_NONE;
    private float lastX;
    private float lastY;

    /**
     * A viewer of one page of the document the signing screen holds.
     */
    public PDSPageViewer(Context context, DigitalSignatureActivity activity, PDSPDFPage page) {
        super(context);
        this.page = page;
        // At density 2 this is 24 px, giving a 6 px frame, 12 px handle circles and a 36 px touch
        // range.
        handleRadius = HANDLE_DP * context.getResources().getDisplayMetrics().density;
        paperPaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(handleRadius / 4);
        framePaint.setColor(Color.rgb(33, 150, 243));
        handlePaint.setColor(Color.rgb(33, 150, 243));
        handlePaint.setStrokeWidth(handleRadius / 4);
        // Changes to the page's signatures redraw this view; cancelRendering clears the listener
        // again.
        page.setOnChangeListener(this::invalidate);
    }

    /**
     * Stops a rendering still under way and stops listening to the page; called when the page's
     * fragment goes away.
     */
    public void cancelRendering() {
        if (renderTask != null) {
            // AsyncTask does not call onPostExecute for a cancelled task, so a late result cannot
            // reach the view.
            renderTask.cancel(true);
            renderTask = null;
        }
        page.setOnChangeListener(null);
    }

    /**
     * Fills the space the pager gives.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes exactly the sizes offered, whatever the measure mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
    }

    /**
     * Fits the page into the new size and renders it at that size in the background.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A zero size would give a zero scale and a bitmap that cannot be created, so nothing is
        // laid out or rendered.
        if (w == 0 || h == 0) {
            return;
        }
        // Fits the page without cropping: a 1080×1920 view and a 612×792 page give scale
        // min(1.765, 2.424) = 1.765, a 1080×1398 page, and a top edge at about 261.
        float scale = Math.min(w / page.getWidth(), h / page.getHeight());
        float pageWidth = page.getWidth() * scale;
        float pageHeight = page.getHeight() * scale;
        pageRect.set((w - pageWidth) / 2, (h - pageHeight) / 2, (w + pageWidth) / 2, (h + pageHeight) / 2);
        // Cancels the render for the old size, so a stale bitmap cannot replace a newer one.
        if (renderTask != null) {
            renderTask.cancel(true);
        }
        // Rounded and at least 1 px, because Bitmap.createBitmap rejects a zero size.
        renderTask = new RenderTask(this, Math.max(1, Math.round(pageWidth)), Math.max(1, Math.round(pageHeight)));
        // The thread pool lets pages render side by side instead of queueing behind every other
        // AsyncTask on the default serial executor.
        renderTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap != null) {
            // An older bitmap is stretched into the new pageRect until the re-render arrives.
            canvas.drawBitmap(pageBitmap, null, pageRect, bitmapPaint);
        } else {
            canvas.drawRect(pageRect, paperPaint);
        }
        // Drawn in list order, so later elements cover earlier ones; hit searches in reverse to
        // match.
        for (PDSElement element : page.getElements()) {
            Bitmap bitmap = signatureBitmap(element.getSignatureFile());
            RectF box = toView(element.getBounds());
            // Without a bitmap the element is invisible, but its frame and handles still appear
            // when it is selected.
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, box, bitmapPaint);
            }
            if (element == selected) {
                canvas.drawRect(box, framePaint);
                canvas.drawCircle(box.right, box.bottom, handleRadius / 2, handlePaint);
                float cross = handleRadius / 3;
                canvas.drawCircle(box.right, box.top, handleRadius / 2, framePaint);
                canvas.drawLine(box.right - cross, box.top - cross, box.right + cross, box.top + cross, handlePaint);
                canvas.drawLine(box.right - cross, box.top + cross, box.right + cross, box.top - cross, handlePaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = DRAG_NONE;
                if (selected != null) {
                    RectF box = toView(selected.getBounds());
                    // The delete cross is checked before the resize handle, so on a box too short
                    // to separate them a touch deletes.
                    if (near(x, y, box.right, box.top)) {
                        page.removeElement(selected);
                        selected = null;
                        // Consumes the touch so no drag starts after a delete.
                        return true;
                    }
                    if (near(x, y, box.right, box.bottom)) {
                        dragMode = DRAG_RESIZE;
                    }
                }
                // With no handle hit, the touch re-selects; a tap on an empty area clears the
                // selection.
                if (dragMode == DRAG_NONE) {
                    selected = hit(x, y);
                    dragMode = selected != null ? DRAG_MOVE : DRAG_NONE;
                }
                invalidate();
                if (dragMode == DRAG_NONE) {
                    // Declining ACTION_DOWN leaves the gesture to the pager, and the rest of the
                    // gesture is not delivered to this view.
                    return false;
                }
                lastX = x;
                lastY = y;
                // Stops the pager from taking the drag as a page swipe.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragMode != DRAG_NONE && selected != null) {
                    // Pixel deltas become page fractions; 108 px on a 1080 px wide page is 0.1.
                    float dx = (x - lastX) / pageRect.width();
                    float dy = (y - lastY) / pageRect.height();
                    if (dragMode == DRAG_MOVE) {
                        move(selected.getBounds(), dx, dy);
                    } else {
                        // Only the horizontal delta is used; the height follows from the kept
                        // proportions.
                        resize(selected.getBounds(), dx);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = DRAG_NONE;
                // Hands interception back to the pager once the finger is lifted.
                getParent().requestDisallowInterceptTouchEvent(false);
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the box by the fractions, keeping it on the page.
     */
    private static void move(RectF bounds, float dx, float dy) {
        // Clamps the shift so the box stays inside 0..1; with right at 0.95, a dx of 0.1 becomes
        // 0.05 and the box stops at the edge.
        dx = Math.max(-bounds.left, Math.min(1 - bounds.right, dx));
        dy = Math.max(-bounds.top, Math.min(1 - bounds.bottom, dy));
        bounds.offset(dx, dy);
    }

    /**
     * Widens or narrows the box from its bottom right corner, keeping its proportions and keeping
     * it on the page.
     */
    private static void resize(RectF bounds, float dx) {
        // The height-to-width ratio in page fractions, held constant through the resize.
        float ratio = bounds.height() / bounds.width();
        // The new width lies between MIN_FRACTION and the width that reaches the right edge.
        float width = Math.max(MIN_FRACTION, Math.min(1 - bounds.left, bounds.width() + dx));
        // If the kept ratio would push the bottom past the page, the width is cut to fit: top 0.8,
        // ratio 0.5 and width 0.5 become width 0.4 with bottom exactly 1.
        if (bounds.top + width * ratio > 1) {
            width = (1 - bounds.top) / ratio;
        }
        bounds.right = bounds.left + width;
        bounds.bottom = bounds.top + width * ratio;
    }

    /**
     * The topmost signature under the point, or null.
     */
    private PDSElement hit(float x, float y) {
        List<PDSElement> elements = page.getElements();
        // Searching from the end returns the element drawn on top.
        for (int i = elements.size() - 1; i >= 0; i--) {
            if (toView(elements.get(i).getBounds()).contains(x, y)) {
                return elements.get(i);
            }
        }
        return null;
    }

    private boolean near(float x, float y, float targetX, float targetY) {
        // A straight-line distance check, so the touch area around each handle is a circle.
        return Math.hypot(x - targetX, y - targetY) <= handleRadius * 1.5f;
    }

    private RectF toView(RectF fraction) {
        // Returns a new RectF, so drawing and hit tests never change the element's own bounds.
        return new RectF(pageRect.left + fraction.left * pageRect.width(), pageRect.top + fraction.top * pageRect.height(),
                pageRect.left + fraction.right * pageRect.width(), pageRect.top + fraction.bottom * pageRect.height());
    }

    private Bitmap signatureBitmap(File file) {
        // containsKey rather than a null test, so a cached null counts as already tried.
        if (!signatureBitmaps.containsKey(file)) {
            signatureBitmaps.put(file, SignatureUtils.createSignatureBitmap(file, 400));
        }
        return signatureBitmaps.get(file);
    }

    /**
     * Renders the page off the main thread and hands the bitmap to the viewer unless cancelled.
     */
    private static class RenderTask extends AsyncTask<Void, Void, Bitmap> {
        private final PDSPageViewer viewer;
        private final int width;
        private final int height;

        RenderTask(PDSPageViewer viewer, int width, int height) {
            this.viewer = viewer;
            this.width = width;
            this.height = height;
        }

        @Override
        protected Bitmap doInBackground(Void... voids) {
            // Runs on a pool thread with the size fixed when the task was created.
            return viewer.page.renderBitmap(width, height);
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // A cancelled or failed render keeps whatever the view showed before: the previous
            // bitmap or the white page.
            if (!isCancelled() && bitmap != null) {
                viewer.pageBitmap = bitmap;
                viewer.invalidate();
            }
        }
    }
}
