// Stand-in for StickerView (com.xiaopo.flying.sticker): the library is not served by any registry the build can
// use. Stickers placed over a picture that the user moves and resizes, written for this app.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A layer of stickers over the view's own content. A new sticker appears in the centre (shrunk to
 * fit if needed) and becomes the handled one, drawn with a frame. Touching a sticker makes it the
 * handled one; dragging moves it and pinching resizes it. Touching elsewhere clears the frame. A
 * locked view leaves touches to the views below.
 */
public class StickerView extends FrameLayout {
    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final ScaleGestureDetector scaleDetector;
    private Sticker handlingSticker;
    private boolean locked;
    private float lastX;
    private float lastY;

    /**
     * Layout constructor (imgEdit in edit_fragment).
     */
    public StickerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(@NonNull ScaleGestureDetector detector) {
                if (handlingSticker != null) {
                    float factor = detector.getScaleFactor();
                    handlingSticker.getMatrix().postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                    invalidate();
                }
                return true;
            }
        });
    }

    /**
     * Adds the sticker on top as the handled sticker. A sticker never placed before appears centred
     * (shrunk to fit the view if larger; before the view is laid out, centred once it is); one that
     * was placed before (e.g. put back after a removal) keeps its place.
     */
    public void addSticker(@NonNull Sticker sticker) {
        stickers.add(sticker);
        handlingSticker = sticker;
        if (sticker.getMatrix().isIdentity()) {
            if (getWidth() > 0 && getHeight() > 0) {
                centre(sticker);
            } else {
                post(() -> centre(sticker));
            }
        }
        invalidate();
    }

    /**
     * While locked the view ignores touches, so they reach the views below it; unlocked by
     * default.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    private void centre(Sticker sticker) {
        float scale = Math.min(1f, Math.min(getWidth() / (float) sticker.getWidth(),
                getHeight() / (float) sticker.getHeight()));
        sticker.getMatrix().setScale(scale, scale);
        sticker.getMatrix().postTranslate((getWidth() - sticker.getWidth() * scale) / 2f,
                (getHeight() - sticker.getHeight() * scale) / 2f);
        invalidate();
    }

    /**
     * Removes the sticker.
     */
    public void remove(@Nullable Sticker sticker) {
        stickers.remove(sticker);
        if (sticker == handlingSticker) {
            handlingSticker = null;
        }
        invalidate();
    }

    /**
     * Removes every sticker.
     */
    public void removeAllStickers() {
        stickers.clear();
        handlingSticker = null;
        invalidate();
    }

    /**
     * Returns how many stickers the view holds.
     */
    public int getStickerCount() {
        return stickers.size();
    }

    /**
     * Returns the view as it looks (content and stickers, without the frame of the handled
     * sticker) in a new ARGB_8888 bitmap of the view's size. The view must be laid out.
     */
    @NonNull
    public Bitmap createBitmap() {
        Sticker handled = handlingSticker;
        handlingSticker = null;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        handlingSticker = handled;
        return bitmap;
    }

    @Override
    protected void dispatchDraw(@NonNull Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (handlingSticker != null) {
            RectF frame = handlingSticker.getMappedBounds();
            canvas.drawRect(frame, framePaint);
        }
    }

    /**
     * Picks the top sticker under the finger, then moves it (one finger) or resizes it (two);
     * nothing while locked.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            handlingSticker = null;
            for (int i = stickers.size() - 1; i >= 0; i--) {
                if (stickers.get(i).contains(event.getX(), event.getY())) {
                    handlingSticker = stickers.get(i);
                    break;
                }
            }
            lastX = event.getX();
            lastY = event.getY();
            invalidate();
            if (handlingSticker == null) {
                return super.onTouchEvent(event);
            }
            getParent().requestDisallowInterceptTouchEvent(true);
            return true;
        }
        if (handlingSticker == null) {
            return super.onTouchEvent(event);
        }
        scaleDetector.onTouchEvent(event);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && event.getPointerCount() == 1
                && !scaleDetector.isInProgress()) {
            handlingSticker.getMatrix().postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        // When one of two fingers lifts, the drag goes on from the finger that stays.
        int keep = event.getActionMasked() == MotionEvent.ACTION_POINTER_UP && event.getActionIndex() == 0 ? 1 : 0;
        lastX = event.getX(keep);
        lastY = event.getY(keep);
        return true;
    }
}
