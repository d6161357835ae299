// Stand-in for StickerView (com.xiaopo.flying.sticker): the library is not served by any registry the build can
// use. Stickers placed over a picture that the user moves and resizes, written for this app.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import androidx.annotation.NonNull;

/**
 * Something drawn on a {@link StickerView}: content of a fixed size, placed by a matrix that the
 * view changes as the user moves and resizes it.
 */
public abstract class Sticker {
    private final Matrix matrix = new Matrix();

    /**
     * Returns the content's width in pixels before placement.
     */
    public abstract int getWidth();

    /**
     * Returns the content's height in pixels before placement.
     */
    public abstract int getHeight();

    /**
     * Draws the content at the origin of an already placed canvas.
     */
    protected abstract void drawContent(@NonNull Canvas canvas);

    /**
     * Draws the sticker where its matrix puts it.
     */
    public void draw(@NonNull Canvas canvas) {
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /**
     * Returns the live placement matrix (content to view coordinates).
     */
    @NonNull
    public Matrix getMatrix() {
        return matrix;
    }

    /**
     * Returns the placed sticker's bounds in view coordinates.
     */
    @NonNull
    RectF getMappedBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    /**
     * True when the view point lies on the placed sticker.
     */
    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
