package com.evnovia.pdfscanner.pdfcollection;

import android.graphics.Bitmap;
import android.net.Uri;

/**
 * One image handed to the ID-card collage screen (PdfCreater): its Uri, and optionally a bitmap
 * already in memory. Without a bitmap the collage loads the image from the Uri when it needs it.
 */
public class ImageDocument {
    private final Uri uri;
    private final Bitmap bitmap;

    /**
     * uri is where the image is stored; bitmap may be null.
     */
    public ImageDocument(Uri uri, Bitmap bitmap) {
        this.uri = uri;
        this.bitmap = bitmap;
    }

    /**
     * Where the image is stored (a file Uri for scanned pages).
     */
    public Uri getUri() {
        return uri;
    }

    /**
     * The preloaded image, or null when it has to be read from the Uri.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }
}
