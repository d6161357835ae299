package com.evnovia.pdfscanner.pdfdigitalsignature.PDF;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;

import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.SignatureUtils;
import com.evnovia.pdfscanner.utility.PdfToolFiles;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The PDF being signed: opened once for showing its pages, keeping the signatures placed on
 * them, and writing the signed copy.
 */
public class PDSPDFDocument {
    /** Longer side, in pixels, of the signature images written into the PDF. */
    private static final int SIGNATURE_PIXELS = 800;

    private final File file;
    private final String password;
    private final PdfiumCore core;
    private final PdfDocument document;
    private final List<PDSPDFPage> pages = new ArrayList<>();

    /**
     * Opens the file (with its password when it is locked; null otherwise). Throws when it
     * cannot be opened.
     */
    public PDSPDFDocument(Context context, File file, String password) throws IOException {
        this.file = file;
        this.password = password;
        core = new PdfiumCore(context);
        document = PdfToolFiles.open(core, file, password);
        for (int i = 0; i < core.getPageCount(document); i++) {
            core.openPage(document, i);
            pages.add(new PDSPDFPage(this, i, core.getPageWidthPoint(document, i), core.getPageHeightPoint(document, i)));
        }
    }

    /**
     * The number of pages.
     */
    public int getNumPages() {
        return pages.size();
    }

    /**
     * The 0-based page.
     */
    public PDSPDFPage getPage(int index) {
        return pages.get(index);
    }

    /**
     * True once any page carries a signature.
     */
    public boolean hasElements() {
        for (PDSPDFPage page : pages) {
            if (!page.getElements().isEmpty()) {
                return true;
            }
        }
        return false;
    }

    Bitmap renderPage(int index, int pixelWidth, int pixelHeight) {
        try {
            Bitmap bitmap = Bitmap.createBitmap(pixelWidth, pixelHeight, Bitmap.Config.ARGB_8888);
            core.renderPageBitmap(document, bitmap, index, 0, 0, pixelWidth, pixelHeight, true);
            return bitmap;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Writes a copy of the PDF with every placed signature drawn as an image on top of its page,
     * upright as displayed. A locked PDF's copy keeps its password.
     */
    public void saveSignedCopy(File target) throws IOException {
        try (PDDocument pdf = PdfToolFiles.load(file, password)) {
            for (PDSPDFPage page : pages) {
                if (page.getElements().isEmpty()) {
                    continue;
                }
                PDPage pdfPage = pdf.getPage(page.getIndex());
                try (PDPageContentStream stream = new PDPageContentStream(pdf, pdfPage,
                        PDPageContentStream.AppendMode.APPEND, true, true)) {
                    for (PDSElement element : page.getElements()) {
                        Bitmap bitmap = SignatureUtils.createSignatureBitmap(element.getSignatureFile(), SIGNATURE_PIXELS);
                        if (bitmap == null) {
                            continue;
                        }
                        PDImageXObject image = LosslessFactory.createFromImage(pdf, bitmap);
                        stream.drawImage(image, placement(pdfPage, page, element.getBounds()));
                    }
                }
            }
            PdfToolFiles.saveKeepingLock(pdf, password, target);
        }
    }

    /**
     * Closes the document shown on screen.
     */
    public void close() {
        core.closeDocument(document);
    }

    /**
     * The matrix that maps the image's unit square onto the element's box, given in fractions of
     * the displayed page (top-left origin), taking the page's crop box and quarter-turn rotation
     * into account so the signature reads upright on screen.
     */
    private static Matrix placement(PDPage pdfPage, PDSPDFPage page, RectF fraction) {
        PDRectangle box = pdfPage.getCropBox();
        float left = box.getLowerLeftX();
        float bottom = box.getLowerLeftY();
        float width = box.getWidth();
        float height = box.getHeight();
        // Displayed point (dx, dy) to user space: ux = a*dx + c*dy + e, uy = b*dx + d*dy + f.
        float a;
        float b;
        float c;
        float d;
        float e;
        float f;
        switch ((pdfPage.getRotation() % 360 + 360) % 360) {
            case 90:
                a = 0; c = 1; e = left;
                b = 1; d = 0; f = bottom;
                break;
            case 180:
                a = -1; c = 0; e = left + width;
                b = 0; d = 1; f = bottom;
                break;
            case 270:
                a = 0; c = -1; e = left + width;
                b = -1; d = 0; f = bottom + height;
                break;
            default:
                a = 1; c = 0; e = left;
                b = 0; d = -1; f = bottom + height;
                break;
        }
        float x0 = fraction.left * page.getWidth();
        float y1 = fraction.bottom * page.getHeight();
        float w = fraction.width() * page.getWidth();
        float h = fraction.height() * page.getHeight();
        // Image (u, v), v up, lands at displayed (x0 + u*w, y1 - v*h).
        return new Matrix(a * w, b * w, -c * h, -d * h, a * x0 + c * y1 + e, b * x0 + d * y1 + f);
    }
}
