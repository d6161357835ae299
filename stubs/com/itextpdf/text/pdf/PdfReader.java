// Stand-in for com.itextpdf.text.pdf.PdfReader of iText 5: the served iText is AGPL, and the app only reads
// page sizes and rotations, which PdfBox-Android (served) provides.
package com.itextpdf.text.pdf;

import androidx.annotation.NonNull;

import com.itextpdf.text.Rectangle;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

import java.io.File;
import java.io.IOException;

/**
 * The page geometry of one PDF file: each page's media box and rotation, read once when the reader
 * is made (the file is not kept open). Pages are numbered from 1.
 */
public class PdfReader {
    private final Rectangle[] pageSizes;
    private final int[] pageRotations;

    /**
     * Reads the page sizes and rotations of the PDF at the path. Throws when the file cannot be
     * read as a PDF, e.g. when it is missing or password protected.
     */
    public PdfReader(@NonNull String filename) throws IOException {
        try (PDDocument document = PDDocument.load(new File(filename))) {
            int count = document.getNumberOfPages();
            pageSizes = new Rectangle[count];
            pageRotations = new int[count];
            for (int i = 0; i < count; i++) {
                PDPage page = document.getPage(i);
                PDRectangle box = page.getMediaBox();
                pageSizes[i] = new Rectangle(box.getLowerLeftX(), box.getLowerLeftY(),
                        box.getUpperRightX(), box.getUpperRightY());
                // A rotation is a multiple of 90, possibly negative or beyond 360 in the file.
                pageRotations[i] = ((page.getRotation() % 360) + 360) % 360;
            }
        }
    }

    /**
     * Returns the media box of the page (from 1), unrotated.
     */
    @NonNull
    public Rectangle getPageSize(int index) {
        return pageSizes[checkPage(index)];
    }

    /**
     * Returns the page's rotation in degrees: 0, 90, 180 or 270.
     */
    public int getPageRotation(int index) {
        return pageRotations[checkPage(index)];
    }

    /**
     * Releases the reader. The file was read whole when the reader was made and is not kept open,
     * so nothing is held.
     */
    public void close() {
    }

    private int checkPage(int index) {
        if (index < 1 || index > pageSizes.length) {
            throw new IllegalArgumentException("Page " + index + " is not in 1.." + pageSizes.length);
        }
        return index - 1;
    }
}
