package com.evnovia.pdfscanner.pdfviewer;

import android.os.AsyncTask;
import android.widget.Toast;

import com.evnovia.pdfscanner.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a PDF shown from a web address for PDFViewerActivity, which then saves it to
 * Downloads and displays it. The activity is held weakly, so a closed viewer is simply skipped.
 */
public class DownloadPDFFile extends AsyncTask<String, Void, byte[]> {
    private final WeakReference<PDFViewerActivity> activityReference;

    /**
     * Reports to the given viewer when the download ends.
     */
    public DownloadPDFFile(PDFViewerActivity activity) {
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
        PDFViewerActivity activity = activityReference.get();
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

    /**
     * GETs the address, following redirects, and returns the body of a 2xx answer; null for any
     * other answer or a failed transfer.
     */
    static byte[] download(String address) {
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
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                return out.toByteArray();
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
