/*
 * Builds the fixed catalogue of page sizes offered to the user and restores a saved size from a
 * file record. The catalogue holds each size twice, the portrait form followed by its rotate()
 * landscape form. The restore path reads the JSON written with Gson back into a PdfPageSize. It
 * falls back to the same portrait "Original" A4 entry the catalogue starts with.
 */
package com.evnovia.pdfscanner.pdfpagesize;

import com.evnovia.pdfscanner.model.FileFolder;
import com.google.gson.Gson;
import com.itextpdf.text.PageSize;

import java.util.ArrayList;
import java.util.List;

public class PageSizeUtils {
    /**
     * Returns a fresh mutable list on every call, so callers may change it without affecting
     * others; the order here is the grid order in the picker.
     */
    public static List<PdfPageSize> getSupportPageSize() {
        List<PdfPageSize> pdfPageSizeList = new ArrayList<>();
        // The "Original" entries carry A4 rectangles, so their ratio and rotation match the A4
        // pair below; only the title and description differ.
        pdfPageSizeList.add(new PdfPageSize("Original",
                "Fit to image", PageSize.A4));
        pdfPageSizeList.add(new PdfPageSize("Original",
                "Fit to image", PageSize.A4.rotate()));

        // Descriptions are fixed display text and are not computed from the rectangle, so changing
        // a size here means changing its text by hand.
        pdfPageSizeList.add(new PdfPageSize("Letter",
                "6.375in x 8.25in", PageSize.LETTER));
        pdfPageSizeList.add(new PdfPageSize("Letter",
                "8.25in x 6.375in", PageSize.LETTER.rotate()));

        pdfPageSizeList.add(new PdfPageSize("Half Letter",
                "4.125in x 6.375in", PageSize.HALFLETTER));
        pdfPageSizeList.add(new PdfPageSize("Half Letter",
                "6.375in x 4.125in", PageSize.HALFLETTER.rotate()));

        pdfPageSizeList.add(new PdfPageSize("Note",
                "5.625in x 7.5in", PageSize.NOTE));
        pdfPageSizeList.add(new PdfPageSize("Note",
                "7.5in x 5.625in", PageSize.NOTE.rotate()));

        pdfPageSizeList.add(new PdfPageSize("Legal",
                "6.375in x 10.5in", PageSize.LEGAL));
        pdfPageSizeList.add(new PdfPageSize("Legal",
                "10.5in x 6.375in", PageSize.LEGAL.rotate()));

        pdfPageSizeList.add(new PdfPageSize("Tabloid",
                "8.25in x 12.75in", PageSize.TABLOID));
        pdfPageSizeList.add(new PdfPageSize("Tabloid",
                "12.75in x 8.25in", PageSize.TABLOID.rotate()));

        pdfPageSizeList.add(new PdfPageSize("Postcard",
                "2.95in x 4.33in", PageSize.POSTCARD));
        pdfPageSizeList.add(new PdfPageSize("Postcard",
                "4.33in x 2.95in", PageSize.POSTCARD.rotate()));

        pdfPageSizeList.add(new PdfPageSize("A4",
                "6.2in x 8.75in", PageSize.A4));
        pdfPageSizeList.add(new PdfPageSize("A4",
                "8.75in x 6.2in", PageSize.A4.rotate()));

        pdfPageSizeList.add(new PdfPageSize("A5",
                "4.375in x 6.2in", PageSize.A5));
        pdfPageSizeList.add(new PdfPageSize("A5",
                "6.2in x 4.375in", PageSize.A5.rotate()));

        pdfPageSizeList.add(new PdfPageSize("A6",
                "3.105in x 4.375in", PageSize.A6));
        pdfPageSizeList.add(new PdfPageSize("A6",
                "4.375in x 3.105in", PageSize.A6.rotate()));

        pdfPageSizeList.add(new PdfPageSize("B4",
                "7.375in x 10.42in", PageSize.B4));
        pdfPageSizeList.add(new PdfPageSize("B4",
                "10.42in x 7.375in", PageSize.B4.rotate()));

        pdfPageSizeList.add(new PdfPageSize("B5",
                "5.18in x 7.375in", PageSize.B5));
        pdfPageSizeList.add(new PdfPageSize("B5",
                "7.375in x 5.18in", PageSize.B5.rotate()));

        pdfPageSizeList.add(new PdfPageSize("B6",
                "3.68in x 5.18in", PageSize.B6));
        pdfPageSizeList.add(new PdfPageSize("B6",
                "5.18in x 3.68in", PageSize.B6.rotate()));

        return pdfPageSizeList;
    }

    /**
     * A null record, a null or empty stored string, or JSON that Gson parses to null all yield a
     * new portrait "Original" A4 entry.
     */
    public static PdfPageSize getPageSizeFromFileFolder(FileFolder fileFolder) {
        if (fileFolder == null) {
            return new PdfPageSize("Original",
                    "Fit to image", PageSize.A4);
        }

        PdfPageSize pdfPageSize = new Gson()
                .fromJson(fileFolder.getPageSize(), PdfPageSize.class);
        if (pdfPageSize == null) {
            // Recursing with null reuses the default branch above and stops after one call.
            return getPageSizeFromFileFolder(null);
        } else {
            return pdfPageSize;
        }
    }
}
