// Stand-in for the crop views of com.saturday9.cropimage: the library is not published on any registry the
// build can use. A movable, resizable crop frame drawn over an image view, written for this app.
package com.saturday9.cropimage;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * One crop frame of a {@link CropImageView}: a rectangle (or circle) in image coordinates, shown
 * through the view's image matrix with the outside dimmed. The user moves it by dragging inside it
 * and resizes it by dragging an edge or corner; it always stays within the image rectangle.
 */
public class HighlightView {
    static final int GROW_NONE = 0;
    static final int GROW_LEFT = 1;
    static final int GROW_RIGHT = 1 << 1;
    static final int GROW_TOP = 1 << 2;
    static final int GROW_BOTTOM = 1 << 3;
    static final int MOVE = 1 << 5;

    private final View owner;
    private final Paint dimPaint = new Paint();
    private final Paint outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private Matrix matrix = new Matrix();
    private RectF imageRect = new RectF();
    private RectF cropRect = new RectF();
    private boolean circle;
    private boolean maintainAspectRatio;
    private float aspectRatio = 1f;

    /**
     * A frame drawn in and redrawn through the given view.
     */
    public HighlightView(@NonNull View owner) {
        this.owner = owner;
        this.density = owner.getResources().getDisplayMetrics().density;
        dimPaint.setColor(0x99000000);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(2 * density);
        outlinePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
    }

    /**
     * Places the frame: {@code m} maps image to view coordinates, {@code imageRect} bounds the frame,
     * {@code cropRect} is its start in image coordinates; {@code circle} draws it as a circle and
     * {@code maintainAspectRatio} keeps its start proportions while resizing.
     */
    public void setup(@NonNull Matrix m, @NonNull Rect imageRect, @NonNull RectF cropRect, boolean circle,
                      boolean maintainAspectRatio) {
        this.matrix = new Matrix(m);
        this.imageRect = new RectF(imageRect);
        this.cropRect = new RectF(cropRect);
        this.circle = circle;
        this.maintainAspectRatio = circle || maintainAspectRatio;
        this.aspectRatio = cropRect.height() > 0 ? cropRect.width() / cropRect.height() : 1f;
        owner.invalidate();
    }

    /**
     * Returns the frame in image coordinates, rounded to whole pixels.
     */
    @NonNull
    public Rect getCropRect() {
        return new Rect(Math.round(cropRect.left), Math.round(cropRect.top),
                Math.round(cropRect.right), Math.round(cropRect.bottom));
    }

    /** The frame in view coordinates. */
    private RectF drawRect() {
        RectF rect = new RectF(cropRect);
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Dims everything outside the frame and draws its outline and corner handles.
     */
    void draw(@NonNull Canvas canvas) {
        RectF frame = drawRect();
        Path outside = new Path();
        outside.setFillType(Path.FillType.EVEN_ODD);
        outside.addRect(0, 0, owner.getWidth(), owner.getHeight(), Path.Direction.CW);
        if (circle) {
            outside.addOval(frame, Path.Direction.CW);
        } else {
            outside.addRect(frame, Path.Direction.CW);
        }
        canvas.drawPath(outside, dimPaint);
        if (circle) {
            canvas.drawOval(frame, outlinePaint);
        } else {
            canvas.drawRect(frame, outlinePaint);
            float handle = 4 * density;
            canvas.drawCircle(frame.left, frame.top, handle, handlePaint);
            canvas.drawCircle(frame.right, frame.top, handle, handlePaint);
            canvas.drawCircle(frame.left, frame.bottom, handle, handlePaint);
            canvas.drawCircle(frame.right, frame.bottom, handle, handlePaint);
        }
    }

    /**
     * Tells what a touch at the view point would do: which edges it grows, {@link #MOVE} inside the
     * frame, or {@link #GROW_NONE} outside.
     */
    int getHit(float x, float y) {
        RectF frame = drawRect();
        float slop = 20 * density;
        boolean vertical = y >= frame.top - slop && y < frame.bottom + slop;
        boolean horizontal = x >= frame.left - slop && x < frame.right + slop;
        int edges = GROW_NONE;
        if (vertical && Math.abs(x - frame.left) < slop) edges |= GROW_LEFT;
        if (vertical && Math.abs(x - frame.right) < slop) edges |= GROW_RIGHT;
        if (horizontal && Math.abs(y - frame.top) < slop) edges |= GROW_TOP;
        if (horizontal && Math.abs(y - frame.bottom) < slop) edges |= GROW_BOTTOM;
        if (edges == GROW_NONE && frame.contains(x, y)) {
            edges = MOVE;
        }
        return edges;
    }

    /**
     * Applies a drag of (dx, dy) view pixels to the part named by {@code edges}.
     */
    void handleMotion(int edges, float dx, float dy) {
        float[] delta = {dx, dy};
        Matrix inverse = new Matrix();
        if (matrix.invert(inverse)) {
            inverse.mapVectors(delta);
        }
        if (edges == MOVE) {
            float moveX = Math.max(imageRect.left - cropRect.left, Math.min(imageRect.right - cropRect.right, delta[0]));
            float moveY = Math.max(imageRect.top - cropRect.top, Math.min(imageRect.bottom - cropRect.bottom, delta[1]));
            cropRect.offset(moveX, moveY);
        } else if (edges != GROW_NONE) {
            grow(edges, delta[0], delta[1]);
        }
        owner.invalidate();
    }

    /**
     * Moves the named edges, keeping a minimum size, the aspect ratio when asked, and the image
     * bounds.
     */
    private void grow(int edges, float dx, float dy) {
        float minSize = 25 * density;
        RectF next = new RectF(cropRect);
        if ((edges & GROW_LEFT) != 0) next.left = Math.min(next.left + dx, next.right - minSize);
        if ((edges & GROW_RIGHT) != 0) next.right = Math.max(next.right + dx, next.left + minSize);
        if ((edges & GROW_TOP) != 0) next.top = Math.min(next.top + dy, next.bottom - minSize);
        if ((edges & GROW_BOTTOM) != 0) next.bottom = Math.max(next.bottom + dy, next.top + minSize);
        if (maintainAspectRatio) {
            boolean widthLeads = (edges & (GROW_LEFT | GROW_RIGHT)) != 0;
            if (widthLeads) {
                float height = next.width() / aspectRatio;
                if ((edges & GROW_TOP) != 0) next.top = next.bottom - height; else next.bottom = next.top + height;
            } else {
                float width = next.height() * aspectRatio;
                if ((edges & GROW_LEFT) != 0) next.left = next.right - width; else next.right = next.left + width;
            }
        }
        if (imageRect.contains(next)) {
            cropRect = next;
        } else if (!maintainAspectRatio) {
            next.intersect(imageRect);
            cropRect = next;
        }
    }
}
