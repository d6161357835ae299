package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.feature.drawable;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Free-hand drawing layer laid over the photo in the edit screen. While drawing is enabled each
 * finger stroke becomes a path in the current brush size and colour; strokes can be undone and
 * redone. The view draws only the strokes (its background stays transparent), so the edit screen
 * can paint it over the picture when it saves.
 */
public class DrawingView extends View {
    /** Brush size the draw tool starts with (its slider minimum). */
    private static final float DEFAULT_BRUSH_SIZE = 8f;

    /** One finished or running stroke with the paint it was drawn with. */
    private static final class Stroke {
        final Path path = new Path();
        final Paint paint;

        Stroke(Paint paint) {
            this.paint = paint;
        }
    }

    private final List<Stroke> strokes = new ArrayList<>();
    private final List<Stroke> undone = new ArrayList<>();
    private Stroke current;
    private float brushSize = DEFAULT_BRUSH_SIZE;
    private int brushColor = Color.BLACK;
    private boolean drawingEnabled;

    /**
     * Layout constructor (imgToDraw in edit_fragment).
     */
    public DrawingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Brush size (in dp) of the strokes drawn from now on.
     */
    public void setBrushSize(float size) {
        brushSize = size;
    }

    /**
     * Brush colour of the strokes drawn from now on.
     */
    public void setBrushColor(int color) {
        brushColor = color;
    }

    /**
     * Whether touches draw; when off, touches pass through to the views below.
     */
    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    /**
     * Takes back the last stroke (it can be redone).
     */
    public void undo() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            invalidate();
        }
    }

    /**
     * Puts back the last stroke taken back, until a new stroke is drawn.
     */
    public void redo() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            invalidate();
        }
    }

    /**
     * Number of strokes currently shown.
     */
    public int getStrokeCount() {
        return strokes.size();
    }

    /**
     * Scales the strokes with the view, so they stay on the same spot of the picture below when the
     * picture area is resized.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (oldw <= 0 || oldh <= 0) {
            return;
        }
        float scaleX = w / (float) oldw;
        float scaleY = h / (float) oldh;
        Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        List<Stroke> all = new ArrayList<>(strokes);
        all.addAll(undone);
        for (Stroke stroke : all) {
            stroke.path.transform(matrix);
            stroke.paint.setStrokeWidth(stroke.paint.getStrokeWidth() * Math.min(scaleX, scaleY));
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (Stroke stroke : strokes) {
            canvas.drawPath(stroke.path, stroke.paint);
        }
        if (current != null) {
            canvas.drawPath(current.path, current.paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Stroke(newPaint());
                current.path.moveTo(x, y);
                // A single tap still leaves a dot.
                current.path.lineTo(x + 0.1f, y + 0.1f);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.path.lineTo(x, y);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.path.lineTo(x, y);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                invalidate();
                return true;
            default:
                return true;
        }
    }

    private Paint newPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(brushColor);
        paint.setStrokeWidth(brushSize * getResources().getDisplayMetrics().density);
        return paint;
    }
}
