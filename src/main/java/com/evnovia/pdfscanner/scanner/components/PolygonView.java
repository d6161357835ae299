package com.evnovia.pdfscanner.scanner.components;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Crop overlay of one captured page: a quadrilateral with four draggable corners drawn over the
 * image. Corners are kept in normalised image coordinates (0..1 of the bitmap's width and height),
 * so the same map works for the preview, for auto-detected corners and for the full-size crop.
 * Keys 0..3 are top-left, top-right, bottom-right and bottom-left, i.e. clockwise on screen.
 */
public class PolygonView extends View {

    /**
     * Smallest area, as a fraction of the image, that still counts as a page worth cropping.
     */
    private static final float MIN_AREA = 0.01f;
    /**
     * Tolerance for corners dragged onto the image border.
     */
    private static final float EPSILON = 0.001f;

    private final Map<Integer, PointF> points = new HashMap<>();
    private int bitmapWidth;
    private int bitmapHeight;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handleStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int validColor;
    private final int invalidColor;
    private final float handleRadius;
    private final float touchRadius;

    /**
     * Index of the corner under the finger, or -1 while nothing is dragged.
     */
    private int dragIndex = -1;
    private OnCornerDragListener onCornerDragListener;

    /**
     * Told when a corner drag starts and ends, so the page pager can stop swiping meanwhile.
     */
    public interface OnCornerDragListener {
        void onCornerDrag(boolean dragging);
    }

    /**
     * Creates the overlay with full-frame corners; it is added in code over the page image.
     */
    public PolygonView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        validColor = ContextCompat.getColor(context, R.color.colorAccent);
        invalidColor = ContextCompat.getColor(context, R.color.red);
        handleRadius = 10 * density;
        touchRadius = 32 * density;

        fillPaint.setStyle(Paint.Style.FILL);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(2 * density);
        handlePaint.setStyle(Paint.Style.FILL);
        handlePaint.setColor(0xFFFFFFFF);
        handleStrokePaint.setStyle(Paint.Style.STROKE);
        handleStrokePaint.setStrokeWidth(2 * density);
        points.putAll(getDefaultPoints());
    }

    /**
     * Sets who is told about corner drags (the pager's lock).
     */
    public void setOnCornerDragListener(OnCornerDragListener listener) {
        onCornerDragListener = listener;
    }

    /**
     * A copy of the current corners (keys 0..3, normalised), safe to keep after further drags.
     */
    public Map<Integer, PointF> getPoints() {
        return copyOf(points);
    }

    /**
     * Replaces the corners; null or incomplete maps fall back to the full frame.
     */
    public void setPoints(Map<Integer, PointF> pointFMap) {
        points.clear();
        if (pointFMap == null || pointFMap.size() != 4 || !hasAllKeys(pointFMap)) {
            points.putAll(getDefaultPoints());
        } else {
            points.putAll(copyOf(pointFMap));
        }
        invalidate();
    }

    /**
     * The image the corners belong to; only its size is kept, to place the corners where the
     * fit-centred image is drawn.
     */
    public void setBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            bitmapWidth = bitmap.getWidth();
            bitmapHeight = bitmap.getHeight();
        } else {
            bitmapWidth = 0;
            bitmapHeight = 0;
        }
        invalidate();
    }

    /**
     * The four corners of the whole image, i.e. "no crop".
     */
    public static Map<Integer, PointF> getDefaultPoints() {
        Map<Integer, PointF> map = new HashMap<>();
        map.put(0, new PointF(0f, 0f));
        map.put(1, new PointF(1f, 0f));
        map.put(2, new PointF(1f, 1f));
        map.put(3, new PointF(0f, 1f));
        return map;
    }

    /**
     * Puts four points in corner order: sorted clockwise around their centre, starting with the
     * one nearest the top-left (smallest x + y).
     */
    public static Map<Integer, PointF> getOrderedPoints(List<PointF> pointFs) {
        List<PointF> sorted = new ArrayList<>();
        float cx = 0f;
        float cy = 0f;
        for (PointF p : pointFs) {
            sorted.add(new PointF(p.x, p.y));
            cx += p.x;
            cy += p.y;
        }
        final float centreX = cx / sorted.size();
        final float centreY = cy / sorted.size();
        // With y pointing down, a growing angle runs clockwise on screen.
        Collections.sort(sorted, (a, b) -> Double.compare(
                Math.atan2(a.y - centreY, a.x - centreX),
                Math.atan2(b.y - centreY, b.x - centreX)));
        int first = 0;
        for (int i = 1; i < sorted.size(); i++) {
            PointF p = sorted.get(i);
            PointF best = sorted.get(first);
            if (p.x + p.y < best.x + best.y) {
                first = i;
            }
        }
        Map<Integer, PointF> map = new HashMap<>();
        for (int i = 0; i < sorted.size(); i++) {
            map.put(i, sorted.get((first + i) % sorted.size()));
        }
        return map;
    }

    /**
     * True when the corners form a usable page outline: all four inside the image, in clockwise
     * corner order, strictly convex (no crossed or folded edges) and not too small. A crop with
     * any other shape cannot be straightened into a rectangle.
     */
    public static boolean isValidShape(Map<Integer, PointF> pointFMap) {
        if (pointFMap == null || pointFMap.size() != 4 || !hasAllKeys(pointFMap)) {
            return false;
        }
        PointF[] p = new PointF[4];
        for (int i = 0; i < 4; i++) {
            p[i] = pointFMap.get(i);
            if (p[i] == null || p[i].x < -EPSILON || p[i].y < -EPSILON
                    || p[i].x > 1 + EPSILON || p[i].y > 1 + EPSILON) {
                return false;
            }
        }
        float area = 0f;
        for (int i = 0; i < 4; i++) {
            PointF a = p[i];
            PointF b = p[(i + 1) % 4];
            PointF c = p[(i + 2) % 4];
            // Cross product of consecutive edges: positive for a clockwise turn on screen.
            float cross = (b.x - a.x) * (c.y - b.y) - (b.y - a.y) * (c.x - b.x);
            if (cross <= 0f) {
                return false;
            }
            area += a.x * b.y - b.x * a.y;
        }
        return Math.abs(area) / 2f >= MIN_AREA;
    }

    /**
     * Draws the outline (accent colour, red while the shape is not croppable) and the four
     * corner handles on the image.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF frame = getImageFrame();
        if (frame.width() <= 0 || frame.height() <= 0) {
            return;
        }
        int color = isValidShape(points) ? validColor : invalidColor;
        fillPaint.setColor((color & 0x00FFFFFF) | 0x33000000);
        linePaint.setColor(color);
        handleStrokePaint.setColor(color);

        Path path = new Path();
        for (int i = 0; i < 4; i++) {
            PointF v = toView(points.get(i), frame);
            if (i == 0) {
                path.moveTo(v.x, v.y);
            } else {
                path.lineTo(v.x, v.y);
            }
        }
        path.close();
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < 4; i++) {
            PointF v = toView(points.get(i), frame);
            canvas.drawCircle(v.x, v.y, handleRadius, handlePaint);
            canvas.drawCircle(v.x, v.y, handleRadius, handleStrokePaint);
        }
    }

    /**
     * Drags the corner nearest to the finger (within reach); touches elsewhere are left to the
     * pager so the pages can still be swiped.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        RectF frame = getImageFrame();
        if (frame.width() <= 0 || frame.height() <= 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragIndex = findCorner(event.getX(), event.getY(), frame);
                if (dragIndex < 0) {
                    return false;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (onCornerDragListener != null) {
                    onCornerDragListener.onCornerDrag(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragIndex < 0) {
                    return false;
                }
                float x = clamp((event.getX() - frame.left) / frame.width());
                float y = clamp((event.getY() - frame.top) / frame.height());
                points.put(dragIndex, new PointF(x, y));
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragIndex < 0) {
                    return false;
                }
                dragIndex = -1;
                if (onCornerDragListener != null) {
                    onCornerDragListener.onCornerDrag(false);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return dragIndex >= 0;
        }
    }

    /**
     * Where the image is drawn inside this view: the bitmap scaled to fit and centred, as the
     * CropableImageView beneath shows it; the whole view when no bitmap is known.
     */
    private RectF getImageFrame() {
        float viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (bitmapWidth <= 0 || bitmapHeight <= 0) {
            return new RectF(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + viewWidth, getPaddingTop() + viewHeight);
        }
        float scale = Math.min(viewWidth / bitmapWidth, viewHeight / bitmapHeight);
        float width = bitmapWidth * scale;
        float height = bitmapHeight * scale;
        float left = getPaddingLeft() + (viewWidth - width) / 2f;
        float top = getPaddingTop() + (viewHeight - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    /**
     * Index of the corner within reach of the touch point, the nearest one; -1 when none is.
     */
    private int findCorner(float x, float y, RectF frame) {
        int best = -1;
        float bestDistance = touchRadius;
        for (int i = 0; i < 4; i++) {
            PointF v = toView(points.get(i), frame);
            float distance = (float) Math.hypot(v.x - x, v.y - y);
            if (distance <= bestDistance) {
                bestDistance = distance;
                best = i;
            }
        }
        return best;
    }

    /**
     * A normalised point in view pixels.
     */
    private static PointF toView(PointF p, RectF frame) {
        return new PointF(frame.left + p.x * frame.width(), frame.top + p.y * frame.height());
    }

    /**
     * Keeps a coordinate inside the image.
     */
    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }

    /**
     * True when keys 0..3 all hold a point.
     */
    private static boolean hasAllKeys(Map<Integer, PointF> map) {
        for (int i = 0; i < 4; i++) {
            if (map.get(i) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Deep copy, so callers never share PointF objects with this view.
     */
    private static Map<Integer, PointF> copyOf(Map<Integer, PointF> map) {
        Map<Integer, PointF> copy = new HashMap<>();
        for (Map.Entry<Integer, PointF> entry : map.entrySet()) {
            copy.put(entry.getKey(), new PointF(entry.getValue().x, entry.getValue().y));
        }
        return copy;
    }
}
