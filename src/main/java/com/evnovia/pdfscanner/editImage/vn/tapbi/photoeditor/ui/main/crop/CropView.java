package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Shows a picture with a crop frame over it. The frame starts on the whole picture (or the largest
 * centred frame of the chosen aspect ratio), its corners can be dragged and the frame moved inside
 * the picture; getCroppedBitmap cuts the framed part out of the picture at full resolution.
 */
public class CropView extends View {
    private static final int NONE = 0;
    private static final int MOVE = 1;
    private static final int LEFT_TOP = 2;
    private static final int RIGHT_TOP = 3;
    private static final int LEFT_BOTTOM = 4;
    private static final int RIGHT_BOTTOM = 5;

    private final float density = getResources().getDisplayMetrics().density;
    /** Room around the picture, so the corner handles stay reachable. */
    private final float margin = 16 * density;
    private final float touchSlop = 24 * density;
    private final float minSize = 48 * density;

    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Paint shadePaint = new Paint();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private Bitmap bitmap;
    /** Where the picture is drawn, in view coordinates. */
    private final RectF imageRect = new RectF();
    /** The crop frame, in view coordinates, always inside imageRect. */
    private final RectF cropRect = new RectF();
    /** Aspect ratio of the frame, width:height; 0:0 = free. */
    private float aspectX;
    private float aspectY;
    private int dragMode = NONE;
    private float lastX;
    private float lastY;

    public CropView(Context context) {
        super(context);
        shadePaint.setColor(0x99000000);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(density);
        handlePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        resetFrame();
        invalidate();
    }

    /**
     * Fixes the frame to x:y (0:0 frees it) and puts it back on the largest centred frame.
     */
    public void setAspectRatio(float x, float y) {
        aspectX = x;
        aspectY = y;
        resetFrame();
        invalidate();
    }

    /**
     * The framed part of the picture, at the picture's own resolution.
     */
    public Bitmap getCroppedBitmap() {
        if (bitmap == null || imageRect.isEmpty()) {
            return bitmap;
        }
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clampInt(Math.round((cropRect.left - imageRect.left) * scale), 0, bitmap.getWidth() - 1);
        int top = clampInt(Math.round((cropRect.top - imageRect.top) * scale), 0, bitmap.getHeight() - 1);
        int width = clampInt(Math.round(cropRect.width() * scale), 1, bitmap.getWidth() - left);
        int height = clampInt(Math.round(cropRect.height() * scale), 1, bitmap.getHeight() - top);
        return Bitmap.createBitmap(bitmap, left, top, width, height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutImage();
        resetFrame();
    }

    /**
     * Fits the picture, centred, into the view less its margin.
     */
    private void layoutImage() {
        float availableWidth = getWidth() - 2 * margin;
        float availableHeight = getHeight() - 2 * margin;
        if (bitmap == null || availableWidth <= 0 || availableHeight <= 0) {
            imageRect.setEmpty();
            return;
        }
        float scale = Math.min(availableWidth / bitmap.getWidth(), availableHeight / bitmap.getHeight());
        float width = bitmap.getWidth() * scale;
        float height = bitmap.getHeight() * scale;
        float left = (getWidth() - width) / 2f;
        float top = (getHeight() - height) / 2f;
        imageRect.set(left, top, left + width, top + height);
    }

    /**
     * The whole picture when free, otherwise the largest centred frame of the ratio.
     */
    private void resetFrame() {
        cropRect.set(imageRect);
        if (aspectX <= 0 || aspectY <= 0 || imageRect.isEmpty()) {
            return;
        }
        float ratio = aspectX / aspectY;
        float width = imageRect.width();
        float height = width / ratio;
        if (height > imageRect.height()) {
            height = imageRect.height();
            width = height * ratio;
        }
        float left = imageRect.centerX() - width / 2f;
        float top = imageRect.centerY() - height / 2f;
        cropRect.set(left, top, left + width, top + height);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null || imageRect.isEmpty()) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
        // Shade the part of the picture that will be cut away.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, cropRect.top, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.bottom, imageRect.right, imageRect.bottom, shadePaint);
        canvas.drawRect(imageRect.left, cropRect.top, cropRect.left, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect.right, cropRect.top, imageRect.right, cropRect.bottom, shadePaint);
        canvas.drawRect(cropRect, framePaint);
        // Rule-of-thirds guides.
        for (int i = 1; i < 3; i++) {
            float x = cropRect.left + cropRect.width() * i / 3f;
            float y = cropRect.top + cropRect.height() * i / 3f;
            canvas.drawLine(x, cropRect.top, x, cropRect.bottom, framePaint);
            canvas.drawLine(cropRect.left, y, cropRect.right, y, framePaint);
        }
        float radius = 6 * density;
        canvas.drawCircle(cropRect.left, cropRect.top, radius, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.top, radius, handlePaint);
        canvas.drawCircle(cropRect.left, cropRect.bottom, radius, handlePaint);
        canvas.drawCircle(cropRect.right, cropRect.bottom, radius, handlePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null || imageRect.isEmpty()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragMode = near(x, y, cropRect.left, cropRect.top) ? LEFT_TOP
                        : near(x, y, cropRect.right, cropRect.top) ? RIGHT_TOP
                        : near(x, y, cropRect.left, cropRect.bottom) ? LEFT_BOTTOM
                        : near(x, y, cropRect.right, cropRect.bottom) ? RIGHT_BOTTOM
                        : cropRect.contains(x, y) ? MOVE : NONE;
                lastX = x;
                lastY = y;
                return dragMode != NONE;
            case MotionEvent.ACTION_MOVE:
                if (dragMode == MOVE) {
                    float dx = clamp(x - lastX, imageRect.left - cropRect.left, imageRect.right - cropRect.right);
                    float dy = clamp(y - lastY, imageRect.top - cropRect.top, imageRect.bottom - cropRect.bottom);
                    cropRect.offset(dx, dy);
                } else if (dragMode != NONE) {
                    dragCorner(x, y);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragMode = NONE;
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves the dragged corner to (x, y) with the opposite corner fixed, keeping the frame inside
     * the picture, at least minSize big and, when a ratio is set, of that ratio.
     */
    private void dragCorner(float x, float y) {
        boolean left = dragMode == LEFT_TOP || dragMode == LEFT_BOTTOM;
        boolean top = dragMode == LEFT_TOP || dragMode == RIGHT_TOP;
        float anchorX = left ? cropRect.right : cropRect.left;
        float anchorY = top ? cropRect.bottom : cropRect.top;
        float maxWidth = left ? anchorX - imageRect.left : imageRect.right - anchorX;
        float maxHeight = top ? anchorY - imageRect.top : imageRect.bottom - anchorY;
        float width = clamp(left ? anchorX - x : x - anchorX, Math.min(minSize, maxWidth), maxWidth);
        float height = clamp(top ? anchorY - y : y - anchorY, Math.min(minSize, maxHeight), maxHeight);
        if (aspectX > 0 && aspectY > 0) {
            float ratio = aspectX / aspectY;
            if (width / height > ratio) {
                width = height * ratio;
            } else {
                height = width / ratio;
            }
        }
        cropRect.set(left ? anchorX - width : anchorX, top ? anchorY - height : anchorY,
                left ? anchorX : anchorX + width, top ? anchorY : anchorY + height);
    }

    private boolean near(float x, float y, float pointX, float pointY) {
        return Math.abs(x - pointX) <= touchSlop && Math.abs(y - pointY) <= touchSlop;
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }

    private static int clampInt(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }
}
