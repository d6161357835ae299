// Stand-in for com.tom_roush.pdfbox.util.PDFBoxResourceLoader of an older PdfBox-Android: the served
// pdfbox-android 2.0.27.0 has the same loader under com.tom_roush.pdfbox.android, so this one hands on to it.
package com.tom_roush.pdfbox.util;

import android.content.Context;

/**
 * Gives PdfBox-Android the app's assets (fonts, glyph lists) it reads while working with PDFs.
 */
public final class PDFBoxResourceLoader {
    private PDFBoxResourceLoader() {
    }

    /**
     * Initialises PdfBox-Android's resource loading with the application context; call before the
     * first PDF operation. Calling it again does nothing more.
     */
    public static void init(Context context) {
        com.tom_roush.pdfbox.android.PDFBoxResourceLoader.init(context);
    }
}
