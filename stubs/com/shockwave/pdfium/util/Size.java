// Stand-in for com.shockwave.pdfium.util.Size of pdfium-android: the served library ships only Android-native
// PDFium libraries, which cannot load on the JVM that runs the app's tests, so the package is written here on
// top of pdfbox-android.
package com.shockwave.pdfium.util;

/**
 * A page size in whole pixels or points, as the pdf viewer measures pages with it.
 */
public class Size {
    private final int width;
    private final int height;

    /**
     * Holds the given width and height.
     */
    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Returns the width.
     */
    public int getWidth() {
        return width;
    }

    /**
     * Returns the height.
     */
    public int getHeight() {
        return height;
    }
}
