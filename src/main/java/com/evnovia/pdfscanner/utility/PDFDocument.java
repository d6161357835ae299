package com.evnovia.pdfscanner.utility;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.evnovia.pdfscanner.App;
import com.itextpdf.text.pdf.PdfReader;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;

/**
 * One page of the PDF maker's project, or a source PDF the pages come from. Three kinds:
 * an image page (built from a Uri; a content Uri is copied into a private cache file so the page
 * stays readable after the granting screen is gone), a source PDF (built from a path, opened with
 * openRenderer, rendering its pages for PDFPage), and a page of a source PDF (built from the
 * source and a PDFPage; it has no image file).
 */
public class PDFDocument {
    /**
     * Cache sub-folder of the private copies made for content Uris; deleteFile removes them.
     */
    private static final String PAGE_CACHE_FOLDER = "pdf_pages";
    /**
     * Full pages are rendered at 2x the PDF's 72 dpi, thumbnails at half of it.
     */
    private static final float PAGE_SCALE = 2f;
    private static final float THUMB_SCALE = 0.5f;

    private Uri fileUri;
    private File file;
    private String fileName;
    /**
     * True when file is a private copy this object made, the only file deleteFile may remove.
     */
    private boolean isTempCopy;

    private String pdfPath;
    private PDFDocument source;
    private PDFPage pdfPage;
    private PdfReader pdfReader;
    private PDDocument pdDocument;
    private PDFRenderer renderer;

    /**
     * An image page. A file Uri is used in place (saved folder pages, edited images); a content Uri
     * (gallery, share, picker) is copied into the cache first.
     */
    public PDFDocument(Context context, Uri uri) {
        this.fileName = FileUtil.getFileName(context, uri);
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme()) && uri.getPath() != null) {
            this.file = new File(uri.getPath());
            this.fileUri = uri;
        } else if (uri != null) {
            File copy = copyToCache(context, uri, fileName);
            if (copy != null) {
                this.file = copy;
                this.fileUri = Uri.fromFile(copy);
                this.isTempCopy = true;
            } else {
                // Unreadable content stays as the Uri, so loaders still get their chance.
                this.fileUri = uri;
            }
        }
    }

    /**
     * A source PDF at the path; openRenderer opens it before its pages are read.
     */
    public PDFDocument(String pdfPath) {
        this.pdfPath = pdfPath;
        this.fileName = new File(pdfPath).getName();
    }

    /**
     * A page of a source PDF; its image is the rendered page, so getPDFFile stays null.
     */
    public PDFDocument(PDFDocument source, PDFPage page) {
        this.source = source;
        this.pdfPage = page;
        this.fileName = source.getFileName();
        this.pdfPath = source.pdfPath;
    }

    /**
     * Display name with extension, as the provider or the path gives it (for example "scan.jpg"),
     * or null when none is known.
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Absolute path of the source PDF, for a source PDF and for each of its pages (so its pages
     * can be imported as they are); null for an image page.
     */
    public String getPdfPath() {
        return pdfPath;
    }

    /**
     * Uri of the page image for loaders; null for a page of a source PDF until an edited image is
     * set.
     */
    public Uri getPDFFile() {
        return fileUri;
    }

    /**
     * The page image file; null for a page of a source PDF until an edited image is set.
     */
    public File getFile() {
        return file;
    }

    /**
     * Replaces the page image, for example with the photo editor's output; the old private copy,
     * if any, is removed, and the new file belongs to whoever wrote it.
     */
    public void setFile(File file) {
        if (isTempCopy && this.file != null && !this.file.equals(file)) {
            this.file.delete();
        }
        this.isTempCopy = false;
        this.file = file;
    }

    /**
     * Replaces the Uri of the page image (set together with setFile).
     */
    public void setFileUri(Uri fileUri) {
        this.fileUri = fileUri;
    }

    /**
     * The page of a source PDF this entry shows, or null for an image page.
     */
    public PDFPage getPdfPage() {
        return pdfPage;
    }

    /**
     * Sets or clears (null, after an edit turned the page into an image) the source PDF page.
     */
    public void setPdfPage(PDFPage pdfPage) {
        this.pdfPage = pdfPage;
    }

    /**
     * Removes the private cache copy this entry made, if any. Files it did not create (the user's
     * images, a saved folder's pages, edited images, source PDFs) are never touched.
     */
    public void deleteFile() {
        if (isTempCopy && file != null && file.exists()) {
            file.delete();
        }
        isTempCopy = false;
    }

    /**
     * Opens the source PDF for reading page sizes and rendering. Throws when the file cannot be
     * read, for example when it is password protected.
     */
    public synchronized void openRenderer() throws IOException {
        if (pdDocument != null) return;
        Context context = App.getMyApp();
        if (context != null) {
            PDFBoxResourceLoader.init(context);
        }
        pdDocument = PDDocument.load(new File(pdfPath));
        renderer = new PDFRenderer(pdDocument);
        try {
            pdfReader = new PdfReader(pdfPath);
        } catch (IOException e) {
            close();
            throw e;
        }
    }

    /**
     * Closes the opened source PDF and its reader; openRenderer may open it again.
     */
    public synchronized void close() {
        if (pdfReader != null) {
            pdfReader.close();
            pdfReader = null;
        }
        renderer = null;
        if (pdDocument != null) {
            try {
                pdDocument.close();
            } catch (IOException ignored) {
            }
            pdDocument = null;
        }
    }

    /**
     * Page count of the opened source PDF; 0 when it is not open.
     */
    public int getNumPages() {
        PDFDocument doc = source != null ? source : this;
        return doc.pdDocument == null ? 0 : doc.pdDocument.getNumberOfPages();
    }

    /**
     * Reader of the source PDF (page sizes and rotations for PDFPage); null until opened.
     */
    public PdfReader getPdfReader() {
        return source != null ? source.getPdfReader() : pdfReader;
    }

    /**
     * Renders page index (0-based) of the source PDF at twice its size in points.
     */
    public Bitmap showPage(int index) throws IOException {
        return render(index, PAGE_SCALE);
    }

    /**
     * Renders page index (0-based) of the source PDF small, for thumbnails.
     */
    public Bitmap showPageThumb(int index) throws IOException {
        return render(index, THUMB_SCALE);
    }

    private Bitmap render(int index, float scale) throws IOException {
        PDFDocument doc = source != null ? source : this;
        // One document is not safe for parallel rendering, and rows render on worker threads.
        synchronized (doc) {
            if (doc.renderer == null) {
                throw new IOException("The PDF is not open: " + doc.pdfPath);
            }
            return doc.renderer.renderImage(index, scale);
        }
    }

    /**
     * Copies the Uri's bytes into cache/pdf_pages under a unique name keeping the extension;
     * null when the content cannot be read.
     */
    private static File copyToCache(Context context, Uri uri, String name) {
        File folder = new File(context.getCacheDir(), PAGE_CACHE_FOLDER);
        if (!folder.exists() && !folder.mkdirs()) {
            return null;
        }
        String base = name == null ? "" : new File(name).getName();
        int dot = base.lastIndexOf('.');
        File copy = new File(folder, System.nanoTime() + (dot >= 0 ? base.substring(dot) : ""));
        if (FileUtil.copyUri(context, uri, copy)) {
            return copy;
        }
        copy.delete();
        return null;
    }
}
