// Stand-in for the crop views of com.saturday9.cropimage: the library is not published on any registry the
// build can use. A movable, resizable crop frame drawn over an image view, written for this app.
package com.saturday9.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * An image view that draws crop frames ({@link HighlightView}) over its content and lets the user
 * drag them. The list of frames is the caller's to fill; call {@link #invalidate()} after changing
 * it.
 */
public class CropImageView extends AppCompatImageView {
    private final List<HighlightView> highlightViews = new ArrayList<>();
    private HighlightView motionHighlightView;
    private int motionEdge;
    private float lastX;
    private float lastY;

    public CropImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the live list of frames drawn over the image.
     */
    @NonNull
    public List<HighlightView> getHighlightViews() {
        return highlightViews;
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        for (HighlightView highlightView : highlightViews) {
            highlightView.draw(canvas);
        }
    }

    /**
     * A touch on a frame moves or resizes it until the finger lifts; touches elsewhere pass on.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                for (HighlightView highlightView : highlightViews) {
                    int edge = highlightView.getHit(event.getX(), event.getY());
                    if (edge != HighlightView.GROW_NONE) {
                        motionHighlightView = highlightView;
                        motionEdge = edge;
                        lastX = event.getX();
                        lastY = event.getY();
                        return true;
                    }
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_MOVE:
                if (motionHighlightView != null) {
                    motionHighlightView.handleMotion(motionEdge, event.getX() - lastX, event.getY() - lastY);
                    lastX = event.getX();
                    lastY = event.getY();
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (motionHighlightView != null) {
                    motionHighlightView = null;
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }
}
