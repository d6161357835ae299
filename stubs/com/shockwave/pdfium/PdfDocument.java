// Stand-in for com.shockwave.pdfium.PdfDocument of pdfium-android: the served library ships only Android-native
// PDFium libraries, which cannot load on the JVM that runs the app's tests, so the package is written here on
// top of pdfbox-android.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * An open PDF, made by {@link PdfiumCore#newDocument} and handed back to PdfiumCore for every page
 * operation; it ends with {@link PdfiumCore#closeDocument}.
 */
public class PdfDocument {
    /** The parsed (and, when locked, decrypted) document. */
    final PDDocument document;
    /** The descriptor the document came from, closed with the document; null for documents made from bytes. */
    final ParcelFileDescriptor parcelFileDescriptor;
    /** Draws pages; made on first use because most callers only ask for sizes or metadata. */
    PDFRenderer renderer;

    PdfDocument(PDDocument document, ParcelFileDescriptor parcelFileDescriptor) {
        this.document = document;
        this.parcelFileDescriptor = parcelFileDescriptor;
    }

    /**
     * The document information the file info dialog shows. Missing entries read as "".
     */
    public static class Meta {
        final String title;
        final String author;
        final String creationDate;

        Meta(String title, String author, String creationDate) {
            this.title = title;
            this.author = author;
            this.creationDate = creationDate;
        }

        /**
         * Returns the title entry.
         */
        public String getTitle() {
            return title;
        }

        /**
         * Returns the author entry.
         */
        public String getAuthor() {
            return author;
        }

        /**
         * Returns the creation date as the file stores it, e.g. "D:20240131120000Z".
         */
        public String getCreationDate() {
            return creationDate;
        }
    }

    /**
     * One entry of the table of contents (the outline): its text, its 0-based target page (-1 when
     * it leads nowhere in this file) and its nested entries; the viewer hands these out from its
     * getTableOfContents().
     */
    public static class Bookmark {
        final List<Bookmark> children = new ArrayList<>();
        final String title;
        final long pageIdx;

        Bookmark(String title, long pageIdx) {
            this.title = title;
            this.pageIdx = pageIdx;
        }
    }

    /**
     * A link area of a page: either a jump to another page of the document or a web address.
     */
    public static class Link {
        final RectF bounds;
        final Integer destPageIdx;
        final String uri;

        Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        /**
         * Returns the area in page space (PDF points, y growing upwards), to be mapped with
         * {@link PdfiumCore#mapRectToDevice}.
         */
        public RectF getBounds() {
            return bounds;
        }

        /**
         * Returns the 0-based target page, or null for a web link.
         */
        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        /**
         * Returns the web address, or null for a page jump.
         */
        public String getUri() {
            return uri;
        }
    }
}
