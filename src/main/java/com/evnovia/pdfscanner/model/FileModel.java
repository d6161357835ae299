package com.evnovia.pdfscanner.model;

import java.io.File;

/**
 * One entry (file or folder) of the app's own PDFMerger folder, as the "my documents" scan lists
 * it.
 */
public class FileModel {
    private final File file;

    /**
     * Wraps one entry of the folder.
     */
    public FileModel(File file) {
        this.file = file;
    }
}
