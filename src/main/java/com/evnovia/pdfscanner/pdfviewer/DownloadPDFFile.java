package com.evnovia.pdfscanner.pdfviewer;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.Toast;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.utility.IOUtils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a PDF shown from a web address for PDFViewerActivity, which then saves it to
 * Downloads and displays it. The activity is held weakly, so a closed viewer is simply skipped.
 * DownloadPDFFileHandle does the same for the viewer other apps open.
 */
public class DownloadPDFFile extends AsyncTask<String, Void, byte[]> {
    private final WeakReference<Activity> activityReference;

    /**
     * Reports to the given viewer when the download ends.
     */
    public DownloadPDFFile(PDFViewerActivity activity) {
        this((Activity) activity);
    }

    /**
     * Reports to the given viewer, which {@link #deliver} knows how to serve.
     */
    DownloadPDFFile(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    /**
     * Fetches the bytes at the first address; null when the transfer fails.
     */
    @Override
    protected byte[] doInBackground(String... urls) {
        return download(urls[0]);
    }

    /**
     * Hides the viewer's progress bar, then hands it the file, or tells the user it could not be
     * opened.
     */
    @Override
    protected void onPostExecute(byte[] content) {
        Activity activity = activityReference.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        deliver(activity, content);
        if (content == null) {
            Toast.makeText(activity, R.string.file_opening_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Hides the viewer's progress bar and hands it the file, if there is one.
     */
    void deliver(Activity activity, byte[] content) {
        PDFViewerActivity viewer = (PDFViewerActivity) activity;
        viewer.hideProgressBar();
        if (content != null) {
            viewer.saveToFileAndDisplay(content);
        }
    }

    /**
     * GETs the address, following redirects, and returns the body of a 2xx answer; null for any
     * other answer or a failed transfer.
     */
    private static byte[] download(String address) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(address).openConnection();
            connection.setInstanceFollowRedirects(true);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int code = connection.getResponseCode();
            if (code < 200 || code >= 300) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return IOUtils.toByteArray(in);
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
