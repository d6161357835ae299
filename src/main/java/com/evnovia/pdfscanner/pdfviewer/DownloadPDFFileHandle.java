package com.evnovia.pdfscanner.pdfviewer;

import android.app.Activity;

/**
 * The download of a web PDF for PDFViewerHandleActivity, the viewer other apps open; it works as
 * DownloadPDFFile does for PDFViewerActivity.
 */
public class DownloadPDFFileHandle extends DownloadPDFFile {

    /**
     * Reports to the given viewer when the download ends.
     */
    public DownloadPDFFileHandle(PDFViewerHandleActivity activity) {
        super(activity);
    }

    /**
     * Hides the viewer's progress bar and hands it the file, if there is one.
     */
    @Override
    void deliver(Activity activity, byte[] content) {
        PDFViewerHandleActivity viewer = (PDFViewerHandleActivity) activity;
        viewer.hideProgressBar();
        if (content != null) {
            viewer.saveToFileAndDisplay(content);
        }
    }
}
