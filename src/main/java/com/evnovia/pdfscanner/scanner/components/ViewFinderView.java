package com.evnovia.pdfscanner.scanner.components;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * QR viewfinder drawn over the camera preview: a translucent mask around a centred square frame,
 * with rounded corner marks showing where to hold the code. It only draws; decoding uses the whole
 * camera frame.
 */
public class ViewFinderView extends View {

    /**
     * Side of the square frame as a share of the view's shorter side.
     */
    private static final float FRAME_SIZE_RATIO = 0.7f;

    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int frameCornersSize;
    private int frameCornersRadius;

    /**
     * Layout constructor (view_finder in activity_camera): a half-dark mask and thin white corner
     * marks until the setters run.
     */
    public ViewFinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        maskPaint.setStyle(Paint.Style.FILL);
        maskPaint.setColor(0x77000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeCap(Paint.Cap.ROUND);
        framePaint.setStrokeJoin(Paint.Join.ROUND);
        framePaint.setColor(0xFFFFFFFF);
        framePaint.setStrokeWidth(2 * density);
        frameCornersSize = Math.round(32 * density);
        frameCornersRadius = Math.round(4 * density);
    }

    /**
     * Colour of the area outside the frame.
     */
    public void setMaskColor(int color) {
        maskPaint.setColor(color);
        invalidate();
    }

    /**
     * Colour of the corner marks.
     */
    public void setFrameColor(int color) {
        framePaint.setColor(color);
        invalidate();
    }

    /**
     * Length in pixels of each arm of a corner mark.
     */
    public void setFrameCornersSize(int size) {
        frameCornersSize = size;
        invalidate();
    }

    /**
     * Radius in pixels of the bend of each corner mark.
     */
    public void setFrameCornersRadius(int radius) {
        frameCornersRadius = radius;
        invalidate();
    }

    /**
     * Stroke width in pixels of the corner marks.
     */
    public void setFrameThickness(int thickness) {
        framePaint.setStrokeWidth(thickness);
        invalidate();
    }

    /**
     * Draws the mask around the centred square and the four corner marks.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width <= 0 || height <= 0) {
            return;
        }
        float side = Math.min(width, height) * FRAME_SIZE_RATIO;
        RectF frame = new RectF((width - side) / 2f, (height - side) / 2f,
                (width + side) / 2f, (height + side) / 2f);

        // Mask: four bands around the frame, leaving the frame itself clear.
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);

        float arm = Math.min(frameCornersSize, side / 2f);
        float radius = Math.max(0f, Math.min(frameCornersRadius, arm));
        Path path = new Path();
        // Top-left
        path.moveTo(frame.left, frame.top + arm);
        path.lineTo(frame.left, frame.top + radius);
        path.quadTo(frame.left, frame.top, frame.left + radius, frame.top);
        path.lineTo(frame.left + arm, frame.top);
        // Top-right
        path.moveTo(frame.right - arm, frame.top);
        path.lineTo(frame.right - radius, frame.top);
        path.quadTo(frame.right, frame.top, frame.right, frame.top + radius);
        path.lineTo(frame.right, frame.top + arm);
        // Bottom-right
        path.moveTo(frame.right, frame.bottom - arm);
        path.lineTo(frame.right, frame.bottom - radius);
        path.quadTo(frame.right, frame.bottom, frame.right - radius, frame.bottom);
        path.lineTo(frame.right - arm, frame.bottom);
        // Bottom-left
        path.moveTo(frame.left + arm, frame.bottom);
        path.lineTo(frame.left + radius, frame.bottom);
        path.quadTo(frame.left, frame.bottom, frame.left, frame.bottom - radius);
        path.lineTo(frame.left, frame.bottom - arm);
        canvas.drawPath(path, framePaint);
    }
}
