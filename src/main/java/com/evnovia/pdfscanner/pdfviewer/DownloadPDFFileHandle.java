package com.evnovia.pdfscanner.pdfviewer;

import android.os.AsyncTask;
import android.widget.Toast;

import com.evnovia.pdfscanner.R;

import java.lang.ref.WeakReference;

/**
 * The download of a web PDF for PDFViewerHandleActivity, the viewer other apps open; it works as
 * DownloadPDFFile does for PDFViewerActivity.
 */
public class DownloadPDFFileHandle extends AsyncTask<String, Void, byte[]> {
    private final WeakReference<PDFViewerHandleActivity> activityReference;

    /**
     * Reports to the given viewer when the download ends.
     */
    public DownloadPDFFileHandle(PDFViewerHandleActivity activity) {
        activityReference = new WeakReference<>(activity);
    }

    /**
     * Fetches the bytes at the first address; null when the transfer fails.
     */
    @Override
    protected byte[] doInBackground(String... urls) {
        return DownloadPDFFile.download(urls[0]);
    }

    /**
     * Hides the viewer's progress bar, then hands it the file, or tells the user it could not be
     * opened.
     */
    @Override
    protected void onPostExecute(byte[] content) {
        PDFViewerHandleActivity activity = activityReference.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.hideProgressBar();
        if (content != null) {
            activity.saveToFileAndDisplay(content);
        } else {
            Toast.makeText(activity, R.string.file_opening_error, Toast.LENGTH_LONG).show();
        }
    }
}
