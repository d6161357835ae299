// Stand-in for com.shockwave.pdfium.PdfiumCore of pdfium-android: the served library ships only Android-native
// PDFium libraries (bionic .so files), which cannot load on the JVM that runs the app's tests, so the calls the
// app and the served pdf viewer make are written here on top of pdfbox-android, which is plain Java.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDDocumentInformation;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens PDFs and answers page sizes, metadata, outline and links, and draws pages into bitmaps.
 * Every call on a document is serialised on one lock, because a parsed document is not safe to use
 * from the viewer's rendering thread and the main thread at once.
 */
public class PdfiumCore {
    private static final Object LOCK = new Object();

    /** Dots per inch of the display, used for {@link #getPageSize}, which answers in pixels. */
    private final int densityDpi;

    /**
     * Prepares pdfbox-android's resources (fonts and glyph lists come from the app's assets) and
     * notes the display density.
     */
    public PdfiumCore(Context context) {
        PDFBoxResourceLoader.init(context);
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /**
     * Opens the PDF behind the descriptor, which then belongs to the document and is closed by
     * {@link #closeDocument}. A locked file opened without its password, or with a wrong one,
     * throws {@link PdfPasswordException}; an unreadable file throws IOException.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        return open(readAll(fd), password, fd);
    }

    /**
     * Opens a PDF held in memory (e.g. a downloaded file), with the same password rules as the
     * descriptor variant.
     */
    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(data, password, null);
    }

    /**
     * Returns the number of pages.
     */
    public int getPageCount(PdfDocument doc) {
        synchronized (LOCK) {
            return doc.document.getNumberOfPages();
        }
    }

    /**
     * Checks that the page exists before it is measured or drawn, and returns its handle (the page
     * index). A page outside the document throws IllegalArgumentException.
     */
    public long openPage(PdfDocument doc, int pageIndex) {
        synchronized (LOCK) {
            page(doc, pageIndex);
            return pageIndex;
        }
    }

    /**
     * Returns the page width in points as displayed, i.e. after the page's own rotation.
     */
    public int getPageWidthPoint(PdfDocument doc, int index) {
        synchronized (LOCK) {
            return Math.round(displayedSize(page(doc, index))[0]);
        }
    }

    /**
     * Returns the page height in points as displayed, i.e. after the page's own rotation.
     */
    public int getPageHeightPoint(PdfDocument doc, int index) {
        synchronized (LOCK) {
            return Math.round(displayedSize(page(doc, index))[1]);
        }
    }

    /**
     * Returns the displayed page size in pixels at the display density; the viewer only uses the
     * proportions and the largest page to lay pages out.
     */
    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (LOCK) {
            float[] size = displayedSize(page(doc, index));
            return new Size(Math.round(size[0] * densityDpi / 72f), Math.round(size[1] * densityDpi / 72f));
        }
    }

    /**
     * Draws the page without annotations; see the variant with the annotation flag.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY) {
        renderPageBitmap(doc, bitmap, pageIndex, startX, startY, drawSizeX, drawSizeY, false);
    }

    /**
     * Draws the page, scaled to drawSizeX by drawSizeY pixels with its top-left corner at
     * (startX, startY) of the bitmap, on a white page background. Offsets may be negative: the
     * viewer draws a zoomed page in tiles, each tile being a bitmap that shows one part of the
     * page. A page that cannot be drawn leaves the bitmap white.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex,
                                 int startX, int startY, int drawSizeX, int drawSizeY,
                                 boolean renderAnnot) {
        synchronized (LOCK) {
            Canvas canvas = new Canvas(bitmap);
            Paint background = new Paint();
            background.setColor(Color.WHITE);
            background.setStyle(Paint.Style.FILL);
            canvas.drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, background);
            try {
                float[] size = displayedSize(page(doc, pageIndex));
                if (doc.renderer == null) {
                    doc.renderer = new PDFRenderer(doc.document);
                }
                doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
                canvas.translate(startX, startY);
                // The renderer fills the page box with the paint it gets before drawing on it.
                doc.renderer.renderPageToGraphics(pageIndex, background, canvas,
                        drawSizeX / size[0], drawSizeY / size[1]);
            } catch (IOException | RuntimeException e) {
                android.util.Log.e("PdfiumCore", "Cannot render page " + pageIndex, e);
            }
        }
    }

    /**
     * Returns the title, author and creation date of the document information dictionary.
     */
    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        synchronized (LOCK) {
            PDDocumentInformation info = doc.document.getDocumentInformation();
            return new PdfDocument.Meta(orEmpty(info.getTitle()), orEmpty(info.getAuthor()),
                    orEmpty(info.getCOSObject().getString(COSName.CREATION_DATE)));
        }
    }

    /**
     * Returns the outline as a tree of bookmarks; empty when the file has none.
     */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        synchronized (LOCK) {
            List<PdfDocument.Bookmark> result = new ArrayList<>();
            PDDocumentOutline outline = doc.document.getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addBookmarks(doc, outline, result, 0);
            }
            return result;
        }
    }

    /**
     * Returns the page's link annotations that lead to a page of this document or to a web
     * address; other links are left out.
     */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        synchronized (LOCK) {
            List<PdfDocument.Link> links = new ArrayList<>();
            try {
                for (PDAnnotation annotation : page(doc, pageIndex).getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) {
                        continue;
                    }
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDRectangle r = link.getRectangle();
                    if (r == null) {
                        continue;
                    }
                    RectF bounds = new RectF(r.getLowerLeftX(), r.getUpperRightY(), r.getUpperRightX(), r.getLowerLeftY());
                    PDAction action = link.getAction();
                    if (action instanceof PDActionURI) {
                        links.add(new PdfDocument.Link(bounds, null, ((PDActionURI) action).getURI()));
                        continue;
                    }
                    PDDestination destination = link.getDestination();
                    if (destination == null && action instanceof PDActionGoTo) {
                        destination = ((PDActionGoTo) action).getDestination();
                    }
                    int target = pageOf(doc, destination);
                    if (target >= 0) {
                        links.add(new PdfDocument.Link(bounds, target, null));
                    }
                }
            } catch (IOException e) {
                android.util.Log.e("PdfiumCore", "Cannot read links of page " + pageIndex, e);
            }
            return links;
        }
    }

    /**
     * Maps a rectangle in page space (points, y up, as {@link PdfDocument.Link#getBounds} gives)
     * to bitmap pixels for a page drawn at (startX, startY) with the given size, the same way
     * {@link #renderPageBitmap} places it. rotate adds quarter turns (0 to 3) to the page's own.
     */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY,
                                 int sizeX, int sizeY, int rotate, RectF coords) {
        synchronized (LOCK) {
            PDPage page = page(doc, pageIndex);
            PDRectangle box = page.getCropBox();
            int rotation = ((page.getRotation() + rotate * 90) % 360 + 360) % 360;
            float width = box.getWidth();
            float height = box.getHeight();
            Matrix matrix = new Matrix();
            // Page space to an upright page with its origin at the top-left corner.
            matrix.setTranslate(-box.getLowerLeftX(), -box.getUpperRightY());
            matrix.postScale(1f, -1f);
            // Quarter turns clockwise, moved back so the turned page starts at (0, 0).
            if (rotation == 90) {
                matrix.postRotate(90);
                matrix.postTranslate(height, 0);
            } else if (rotation == 180) {
                matrix.postRotate(180);
                matrix.postTranslate(width, height);
            } else if (rotation == 270) {
                matrix.postRotate(270);
                matrix.postTranslate(0, width);
            }
            boolean turned = rotation == 90 || rotation == 270;
            matrix.postScale(sizeX / (turned ? height : width), sizeY / (turned ? width : height));
            matrix.postTranslate(startX, startY);
            RectF mapped = new RectF(coords);
            matrix.mapRect(mapped);
            return mapped;
        }
    }

    /**
     * Closes the document and the descriptor it was opened from.
     */
    public void closeDocument(PdfDocument doc) {
        synchronized (LOCK) {
            try {
                doc.document.close();
            } catch (IOException e) {
                android.util.Log.e("PdfiumCore", "Cannot close document", e);
            }
            if (doc.parcelFileDescriptor != null) {
                try {
                    doc.parcelFileDescriptor.close();
                } catch (IOException ignored) {
                    // Already closed by its owner.
                }
            }
        }
    }

    private static PdfDocument open(byte[] data, String password, ParcelFileDescriptor fd) throws IOException {
        synchronized (LOCK) {
            try {
                return new PdfDocument(PDDocument.load(data, password == null ? "" : password), fd);
            } catch (InvalidPasswordException e) {
                throw new PdfPasswordException("Password required or incorrect password.");
            } catch (RuntimeException e) {
                throw new IOException("Cannot open the document", e);
            }
        }
    }

    /**
     * Reads the whole file from its start without moving or closing the descriptor, which stays
     * with its owner.
     */
    private static byte[] readAll(ParcelFileDescriptor fd) throws IOException {
        FileChannel channel = new FileInputStream(fd.getFileDescriptor()).getChannel();
        long size = channel.size();
        if (size > Integer.MAX_VALUE) {
            throw new IOException("File too large");
        }
        ByteBuffer buffer = ByteBuffer.allocate((int) size);
        while (buffer.hasRemaining()) {
            if (channel.read(buffer, buffer.position()) < 0) {
                break;
            }
        }
        return buffer.array();
    }

    private static PDPage page(PdfDocument doc, int index) {
        if (index < 0 || index >= doc.document.getNumberOfPages()) {
            throw new IllegalArgumentException("No page " + index);
        }
        return doc.document.getPage(index);
    }

    /**
     * Width and height of the crop box, swapped for pages turned a quarter.
     */
    private static float[] displayedSize(PDPage page) {
        PDRectangle box = page.getCropBox();
        int rotation = (page.getRotation() % 360 + 360) % 360;
        if (rotation == 90 || rotation == 270) {
            return new float[]{box.getHeight(), box.getWidth()};
        }
        return new float[]{box.getWidth(), box.getHeight()};
    }

    private static void addBookmarks(PdfDocument doc, PDOutlineNode node, List<PdfDocument.Bookmark> into, int depth) {
        // The depth bound guards against outlines whose entries point back at their parents.
        if (depth > 32) {
            return;
        }
        for (PDOutlineItem item : node.children()) {
            int target = -1;
            try {
                PDDestination destination = item.getDestination();
                if (destination == null && item.getAction() instanceof PDActionGoTo) {
                    destination = ((PDActionGoTo) item.getAction()).getDestination();
                }
                target = pageOf(doc, destination);
            } catch (IOException e) {
                android.util.Log.e("PdfiumCore", "Cannot read outline entry", e);
            }
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark(orEmpty(item.getTitle()), target);
            addBookmarks(doc, item, bookmark.children, depth + 1);
            into.add(bookmark);
        }
    }

    /**
     * Resolves a (possibly named) destination to a 0-based page of the document, or -1.
     */
    private static int pageOf(PdfDocument doc, PDDestination destination) throws IOException {
        if (destination instanceof PDNamedDestination) {
            destination = doc.document.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) destination);
        }
        if (destination instanceof PDPageDestination) {
            PDPageDestination pageDestination = (PDPageDestination) destination;
            if (pageDestination.getPage() != null) {
                return doc.document.getPages().indexOf(pageDestination.getPage());
            }
            int number = pageDestination.getPageNumber();
            return number < doc.document.getNumberOfPages() ? number : -1;
        }
        return -1;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
