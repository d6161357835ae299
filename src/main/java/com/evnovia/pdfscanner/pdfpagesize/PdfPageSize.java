/*
 * Holds one selectable page size: a label, display text and an iText rectangle from which the
 * orientation label and the view aspect ratio are derived.
 */
package com.evnovia.pdfscanner.pdfpagesize;

import com.itextpdf.text.Rectangle;

public class PdfPageSize {
    private final String title;
    private final String desc;
    private final Rectangle size;

    public PdfPageSize(String title, String desc, Rectangle size) {
        this.title = title;
        this.desc = desc;
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public Rectangle getSize() {
        return size;
    }

    /**
     * rotate() gives rotation 90, so a rotated entry reads, for example, "A4 horizontal"; a
     * rotation of 0 or 180 reads vertical.
     */
    public String getTitleWithOrientation() {
        boolean isRotate = this.size.getRotation() != 0
                && this.size.getRotation() != 180;
        if (isRotate) {
            return this.title + " horizontal";
        }
        return this.title + " vertical";
    }

    public String getDimenRatio() {
        return this.size.getRight() + ":" + this.size.getTop();
    }
}
