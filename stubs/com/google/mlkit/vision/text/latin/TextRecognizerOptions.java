// Stand-in for ML Kit (com.google.mlkit.vision): its text recognition ships only Android native code or needs
// Play services, neither of which runs on the JVM here; recognition is handed on to Tesseract (tess4j).
package com.google.mlkit.vision.text.latin;

import androidx.annotation.NonNull;

/**
 * Options of the Latin-script recogniser: which Tesseract language data to use and where it lies.
 * The data folder is the system property {@value #TESSDATA_PROPERTY}, by default Debian's
 * {@value #DEFAULT_TESSDATA} (packages tesseract-ocr and tesseract-ocr-eng).
 */
public class TextRecognizerOptions {
    /** Name of the setting that points at the Tesseract data folder. */
    public static final String TESSDATA_PROPERTY = "pdfscanner.tessdata";
    /** Where Debian's tesseract-ocr 5 packages put the language data. */
    private static final String DEFAULT_TESSDATA = "/usr/share/tesseract-ocr/5/tessdata";

    /** English, the Latin-script language data installed with the app's tooling. */
    @NonNull
    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions("eng");

    private final String language;

    private TextRecognizerOptions(String language) {
        this.language = language;
    }

    /**
     * Returns the Tesseract language code, e.g. "eng".
     */
    @NonNull
    public String getLanguage() {
        return language;
    }

    /**
     * Returns the Tesseract data folder: the setting when given, else the Debian default. Read on
     * each call, so a setting made after start-up applies to the next recognition.
     */
    @NonNull
    public String getDataPath() {
        return System.getProperty(TESSDATA_PROPERTY, DEFAULT_TESSDATA);
    }
}
