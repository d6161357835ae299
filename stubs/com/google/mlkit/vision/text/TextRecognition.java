// Stand-in for ML Kit (com.google.mlkit.vision): its text recognition ships only Android native code or needs
// Play services, neither of which runs on the JVM here; recognition is handed on to Tesseract (tess4j).
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Entry point for getting a text recogniser.
 */
public final class TextRecognition {
    private TextRecognition() {
    }

    /**
     * Returns a recogniser that works with the given options.
     */
    @NonNull
    public static TextRecognizer getClient(@NonNull TextRecognizerOptions options) {
        return new TextRecognizer(options);
    }
}
