// Stand-in for com.shockwave.pdfium.PdfPasswordException of pdfium-android: the served library ships only
// Android-native PDFium libraries, which cannot load on the JVM that runs the app's tests, so the package is
// written here on top of pdfbox-android.
package com.shockwave.pdfium;

import java.io.IOException;

/**
 * Thrown when a PDF is locked and no password or a wrong one was given, so callers can tell a locked file
 * from a damaged one.
 */
public class PdfPasswordException extends IOException {

    /**
     * Carries the given message.
     */
    public PdfPasswordException(String message) {
        super(message);
    }
}
