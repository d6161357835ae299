// Stand-in for ML Kit (com.google.mlkit.vision): its text recognition ships only Android native code or needs
// Play services, neither of which runs on the JVM here; recognition is handed on to Tesseract (tess4j).
package com.google.mlkit.vision.text;

import androidx.annotation.NonNull;

/**
 * The text found in an image: its lines, top to bottom, joined with "\n". Empty when nothing was
 * found.
 */
public class Text {
    private final String text;

    /**
     * Keeps the recognised text.
     */
    public Text(@NonNull String text) {
        this.text = text;
    }

    /**
     * Returns all recognised text.
     */
    @NonNull
    public String getText() {
        return text;
    }
}
