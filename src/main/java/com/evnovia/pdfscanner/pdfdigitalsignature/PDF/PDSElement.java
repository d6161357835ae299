package com.evnovia.pdfscanner.pdfdigitalsignature.PDF;

import android.graphics.RectF;

import java.io.File;

/**
 * A saved signature placed on a page. Its bounds are fractions (0 to 1) of the page as it is
 * displayed (left to right, top to bottom), so they hold at any zoom and in the written PDF.
 */
public class PDSElement {
    private final File signatureFile;
    private final RectF bounds;

    /**
     * Places the signature file in the given fractional bounds.
     */
    public PDSElement(File signatureFile, RectF bounds) {
        this.signatureFile = signatureFile;
        this.bounds = bounds;
    }

    /**
     * The saved signature this element shows.
     */
    public File getSignatureFile() {
        return signatureFile;
    }

    /**
     * The live bounds; moving or resizing the element changes them in place.
     */
    public RectF getBounds() {
        return bounds;
    }
}
