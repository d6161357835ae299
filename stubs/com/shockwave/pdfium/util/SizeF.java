// Stand-in for com.shockwave.pdfium.util.SizeF of pdfium-android: the served library ships only Android-native
// PDFium libraries, which cannot load on the JVM that runs the app's tests, so the package is written here on
// top of pdfbox-android.
package com.shockwave.pdfium.util;

/**
 * A page size with fractions, as the pdf viewer scales pages to the view with it.
 */
public class SizeF {
    private final float width;
    private final float height;

    /**
     * Holds the given width and height.
     */
    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the width.
     */
    public float getWidth() {
        return width;
    }

    /**
     * Returns the height.
     */
    public float getHeight() {
        return height;
    }
}
