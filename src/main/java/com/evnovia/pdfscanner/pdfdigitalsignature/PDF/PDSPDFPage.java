package com.evnovia.pdfscanner.pdfdigitalsignature.PDF;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of the document being signed: its displayed size, its rendering, and the signatures
 * placed on it.
 */
public class PDSPDFPage {
    private final PDSPDFDocument document;
    private final int index;
    private final float width;
    private final float height;
    private final List<PDSElement> elements = new ArrayList<>();
    private Runnable onChangeListener;

    PDSPDFPage(PDSPDFDocument document, int index, float width, float height) {
        this.document = document;
        this.index = index;
        this.width = width;
        this.height = height;
    }

    /**
     * The 0-based page number.
     */
    public int getIndex() {
        return index;
    }

    /**
     * The displayed width in PDF points.
     */
    public float getWidth() {
        return width;
    }

    /**
     * The displayed height in PDF points.
     */
    public float getHeight() {
        return height;
    }

    /**
     * Renders the page at the given pixel size; null when it cannot be rendered. May be called
     * off the main thread.
     */
    public Bitmap renderBitmap(int pixelWidth, int pixelHeight) {
        return document.renderPage(index, pixelWidth, pixelHeight);
    }

    /**
     * The signatures on this page, in the order they were placed (the last one is on top).
     */
    public List<PDSElement> getElements() {
        return elements;
    }

    /**
     * Places a signature and tells the page's viewer to redraw.
     */
    public void addElement(PDSElement element) {
        elements.add(element);
        notifyChanged();
    }

    /**
     * Takes a signature off the page and tells the page's viewer to redraw.
     */
    public void removeElement(PDSElement element) {
        elements.remove(element);
        notifyChanged();
    }

    /**
     * The viewer currently showing this page registers here (null to stop listening).
     */
    public void setOnChangeListener(Runnable listener) {
        onChangeListener = listener;
    }

    private void notifyChanged() {
        if (onChangeListener != null) {
            onChangeListener.run();
        }
    }
}
