package com.evnovia.pdfscanner.model;

/**
 * EventBus event: the PDF viewer hands the path of the file chosen for conversion to the convert
 * screen.
 */
public class FilePath {
    private final String filePath;

    /**
     * An event carrying the chosen file's path.
     */
    public FilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Absolute path of the chosen file.
     */
    public String getFilePath() {
        return filePath;
    }
}
