package com.evnovia.pdfscanner.pdfdigitalsignature.Signature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A freehand signature: on the drawing screen every finger stroke is kept as ink (with the colour
 * and width chosen at the time) and can be undone and redone; a view made from a saved signature
 * (SignatureUtils.createFreeHandView) only shows the ink, scaled to fit.
 */
public class SignatureView extends View {
    /**
     * One stroke: its colour, its width in pixels of the view it was drawn on, and the points it
     * went through.
     */
    public static class Stroke {
        final int color;
        final float width;
        final List<float[]> points = new ArrayList<>();

        Stroke(int color, float width) {
            this.color = color;
            this.width = width;
        }
    }

    private final List<Stroke> inkList = new ArrayList<>();
    private final List<Stroke> redoList = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Stroke currentStroke;
    private int strokeColor = Color.BLACK;
    private float strokeWidth = 2f;
    /** False for a view showing a saved signature: touches then go to the view's click listener. */
    private boolean editable = true;

    /**
     * A view made in code, e.g. the show-only view of a saved signature.
     */
    public SignatureView(Context context) {
        super(context);
        init();
    }

    /**
     * Made by the layout inflater from the drawing screen's and the signature list's layouts.
     */
    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /**
     * The finished strokes, oldest first; empty when nothing (or everything undone) was drawn.
     */
    public List<Stroke> getSaveInkList() {
        return inkList;
    }

    /**
     * Takes back the last stroke; it can be brought back with redo until a new stroke is drawn.
     */
    public void undo() {
        if (!inkList.isEmpty()) {
            redoList.add(inkList.remove(inkList.size() - 1));
            invalidate();
        }
    }

    /**
     * Brings back the last stroke undone.
     */
    public void redo() {
        if (!redoList.isEmpty()) {
            inkList.add(redoList.remove(redoList.size() - 1));
            invalidate();
        }
    }

    /**
     * Width in pixels of the strokes drawn from now on.
     */
    public void setStrokeWidth(int width) {
        strokeWidth = width;
    }

    /**
     * Colour of the strokes drawn from now on.
     */
    public void setStrokeColor(int color) {
        strokeColor = color;
    }

    /**
     * Replaces the ink with saved strokes and makes the view show-only.
     */
    void showInk(List<Stroke> strokes) {
        inkList.clear();
        inkList.addAll(strokes);
        redoList.clear();
        editable = false;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!editable) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                currentStroke = new Stroke(strokeColor, strokeWidth);
                currentStroke.points.add(new float[]{x, y});
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke != null) {
                    for (int i = 0; i < event.getHistorySize(); i++) {
                        currentStroke.points.add(new float[]{event.getHistoricalX(i), event.getHistoricalY(i)});
                    }
                    currentStroke.points.add(new float[]{x, y});
                }
                break;
            case MotionEvent.ACTION_UP:
                if (currentStroke != null) {
                    currentStroke.points.add(new float[]{x, y});
                    inkList.add(currentStroke);
                    // A new stroke ends the redo history, as in any editor.
                    redoList.clear();
                    currentStroke = null;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                currentStroke = null;
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    /**
     * While drawing, the ink is shown as drawn; a show-only view fits the ink's bounds into
     * itself, centred.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (editable) {
            for (Stroke stroke : inkList) {
                drawStroke(canvas, paint, stroke);
            }
            if (currentStroke != null) {
                drawStroke(canvas, paint, currentStroke);
            }
            return;
        }
        RectF bounds = SignatureUtils.inkBounds(inkList);
        if (bounds == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float scale = Math.min(getWidth() / bounds.width(), getHeight() / bounds.height());
        canvas.save();
        canvas.translate((getWidth() - bounds.width() * scale) / 2, (getHeight() - bounds.height() * scale) / 2);
        canvas.scale(scale, scale);
        canvas.translate(-bounds.left, -bounds.top);
        for (Stroke stroke : inkList) {
            drawStroke(canvas, paint, stroke);
        }
        canvas.restore();
    }

    /**
     * Draws one stroke as a smooth path; a single tap becomes a dot.
     */
    static void drawStroke(Canvas canvas, Paint paint, Stroke stroke) {
        paint.setColor(stroke.color);
        paint.setStrokeWidth(stroke.width);
        Path path = new Path();
        float[] first = stroke.points.get(0);
        path.moveTo(first[0], first[1]);
        if (stroke.points.size() == 1) {
            path.lineTo(first[0] + 0.1f, first[1]);
        }
        for (int i = 1; i < stroke.points.size(); i++) {
            float[] previous = stroke.points.get(i - 1);
            float[] point = stroke.points.get(i);
            path.quadTo(previous[0], previous[1], (previous[0] + point[0]) / 2, (previous[1] + point[1]) / 2);
        }
        float[] last = stroke.points.get(stroke.points.size() - 1);
        path.lineTo(last[0], last[1]);
        canvas.drawPath(path, paint);
    }
}
