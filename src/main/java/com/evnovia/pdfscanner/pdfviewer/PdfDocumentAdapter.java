package com.evnovia.pdfscanner.pdfviewer;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.widget.Toast;

import com.evnovia.pdfscanner.utility.IOUtils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfPasswordException;
import com.shockwave.pdfium.PdfiumCore;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Hands the PDF behind a uri to the print framework unchanged. A locked PDF cannot be printed
 * (the printer would get encrypted data), so its layout fails with the same message the viewers
 * show.
 */
public class PdfDocumentAdapter extends PrintDocumentAdapter {
    /** The refusal the viewers and the picker show for a locked file. */
    private static final String LOCKED_MESSAGE = "Cannot print a password protected PDF file!";

    private final Context context;
    private final Uri uri;

    /**
     * Prints the document the uri (file or content) points at.
     */
    public PdfDocumentAdapter(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    /**
     * Opens the document to count its pages: a locked one is refused with the message, an
     * unreadable one with the reason.
     */
    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes,
                         CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        int pageCount;
        try {
            PdfiumCore core = new PdfiumCore(context);
            PdfDocument document = core.newDocument(readAll(), null);
            pageCount = core.getPageCount(document);
            core.closeDocument(document);
        } catch (PdfPasswordException e) {
            Toast.makeText(context, LOCKED_MESSAGE, Toast.LENGTH_LONG).show();
            callback.onLayoutFailed(LOCKED_MESSAGE);
            return;
        } catch (IOException e) {
            callback.onLayoutFailed(e.getMessage());
            return;
        }
        String name = uri.getLastPathSegment() != null ? uri.getLastPathSegment() : "document.pdf";
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(name)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                .setPageCount(pageCount)
                .build();
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    /**
     * Copies the PDF as it is into the print output; the printer picks the pages.
     */
    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination,
                        CancellationSignal cancellationSignal, WriteResultCallback callback) {
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
            if (in == null) {
                callback.onWriteFailed("Cannot read " + uri);
                return;
            }
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                if (cancellationSignal.isCanceled()) {
                    callback.onWriteCancelled();
                    return;
                }
                out.write(buffer, 0, read);
            }
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }

    private byte[] readAll() throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("Cannot read " + uri);
            }
            return IOUtils.toByteArray(in);
        }
    }
}
