// Stand-in for com.itextpdf.text.Rectangle of iText 5: the served iText is AGPL, and the app only needs page
// rectangles (sizes in points, quarter-turn rotation). Plain fields, so Gson can store and restore it.
package com.itextpdf.text;

import androidx.annotation.NonNull;

/**
 * A page rectangle in PDF points (1/72 inch): lower-left and upper-right corners and a rotation in
 * degrees (0, 90, 180 or 270).
 */
public class Rectangle {
    private final float llx;
    private final float lly;
    private final float urx;
    private final float ury;
    private final int rotation;

    /**
     * A rectangle with the given corners and no rotation.
     */
    public Rectangle(float llx, float lly, float urx, float ury) {
        this(llx, lly, urx, ury, 0);
    }

    private Rectangle(float llx, float lly, float urx, float ury, int rotation) {
        this.llx = llx;
        this.lly = lly;
        this.urx = urx;
        this.ury = ury;
        this.rotation = rotation;
    }

    /**
     * Returns the width, e.g. 595 for A4 upright and 842 for A4 turned.
     */
    public float getWidth() {
        return urx - llx;
    }

    /**
     * Returns the height.
     */
    public float getHeight() {
        return ury - lly;
    }

    /**
     * Returns the x of the right edge.
     */
    public float getRight() {
        return urx;
    }

    /**
     * Returns the y of the top edge.
     */
    public float getTop() {
        return ury;
    }

    /**
     * Returns the rotation in degrees: 0 upright, 90 after one {@link #rotate()}.
     */
    public int getRotation() {
        return rotation;
    }

    /**
     * Returns a new rectangle turned a quarter turn: x and y of both corners swapped (so width and
     * height swap) and the rotation advanced by 90 degrees, wrapping at 360. This one is unchanged.
     */
    @NonNull
    public Rectangle rotate() {
        return new Rectangle(lly, llx, ury, urx, (rotation + 90) % 360);
    }
}
