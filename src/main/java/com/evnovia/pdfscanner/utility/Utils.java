/*
 * Helpers for the scanner. They convert crop-corner points between a list and an index-keyed map
 * through PolygonView, show toasts, check a permission against the App context, and probe or
 * render PDF files with Pdfium. The three PDF methods each open the file read-only and build a
 * fresh PdfiumCore and document. Each treats any thrown exception as its answer: protected, not
 * openable, or no bitmap.
 */
package com.evnovia.pdfscanner.utility;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.scanner.components.PolygonView;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Utils {

    /**
     * Falls back to PolygonView's default points when there are not exactly four points, or when
     * the ordered points fail isValidShape.
     */
    public static Map<Integer, PointF> getPointFMap(List<PointF> points) {
        Map<Integer, PointF> pointFMap = null;
        if (points == null || points.size() != 4) {
            pointFMap = PolygonView.getDefaultPoints();
        } else {
            pointFMap = PolygonView.getOrderedPoints(points);
            if (!PolygonView.isValidShape(pointFMap))
                pointFMap = PolygonView.getDefaultPoints();

        }
        return pointFMap;
    }

    /**
     * Reads keys 0 to 3 in that order, so a four-entry map with other keys gives null list items.
     * A null map or a map of the wrong size returns null.
     */
    public static List<PointF> toListOfPointF(Map<Integer, PointF> pointFMap) {
        if (pointFMap == null || pointFMap.size() != 4)
            return null;
        List<PointF> points = new ArrayList<>();
        points.add(pointFMap.get(0));
        points.add(pointFMap.get(1));
        points.add(pointFMap.get(2));
        points.add(pointFMap.get(3));
        return points;
    }

    /**
     * Gravity is applied with zero x and y offsets.
     */
    public static void showToast(Context context, String message, int toastLength, int gravity) {
        Toast toast = Toast.makeText(context, message, toastLength);
        toast.setGravity(gravity, 0, 0);
        toast.show();
    }

    public static void showToast(Context context, String message, int toastLength) {
        Toast.makeText(context, message, toastLength).show();
    }

    /**
     * Uses the application context from App, so callers need no context of their own.
     */
    public static boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(App.getMyApp(), permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Opens the file with a null password. Any exception, including one from a missing or
     * unreadable file, is reported as password protected.
     */
    public static boolean isPdfPasswordProtected(Context context, String fileName) {
        final File file = new File(fileName);
        try {
            int fileFlag = ParcelFileDescriptor.MODE_READ_ONLY;
            // try-with-resources closes the descriptor after the document has been closed.
            try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, fileFlag)) {
                PdfiumCore mPdfiumCore = new PdfiumCore(context);
                PdfDocument document = mPdfiumCore.newDocument(fileDescriptor, null);
                mPdfiumCore.closeDocument(document);
            }
        } catch (Exception e) {
            Log.e("ddd", "isPdfPasswordProtected: ", e);
            return true;
        }
        return false;
    }

    /**
     * Same probe as isPdfPasswordProtected but with the given password. Returns true only when the
     * document opens without throwing.
     */
    public static boolean canOpenPdfDocument(Context context, String fileName, String password) {
        final File file = new File(fileName);
        try {
            int fileFlag = ParcelFileDescriptor.MODE_READ_ONLY;
            try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, fileFlag)) {
                PdfiumCore mPdfiumCore = new PdfiumCore(context);
                PdfDocument document = mPdfiumCore.newDocument(fileDescriptor, password);
                mPdfiumCore.closeDocument(document);
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public static Bitmap getBitmapFromDocument(Context context, String fileName, String password, int pageNumber, int width, int height) {
        Bitmap bitmap = null;
        final File file = new File(fileName);
        try {
            int fileFlag = ParcelFileDescriptor.MODE_READ_ONLY;
            try (ParcelFileDescriptor fileDescriptor = ParcelFileDescriptor.open(file, fileFlag)) {
                PdfiumCore mPdfiumCore = new PdfiumCore(context);
                PdfDocument document = mPdfiumCore.newDocument(fileDescriptor, password);
                if (document != null) {
                    mPdfiumCore.openPage(document, pageNumber);
                    int pageWidth = mPdfiumCore.getPageWidthPoint(document, pageNumber);
                    int pageHeight = mPdfiumCore.getPageHeightPoint(document, pageNumber);
                    // When the page is larger than the requested box in either dimension, both
                    // sides are scaled by the larger of the two ratios. E.g. a 600x800 page into
                    // 300x300 gives ratios 0.5 and 0.375, so the bitmap is 300x400. Otherwise the
                    // requested size is used unchanged.
                    if (pageWidth > width || pageHeight > height) {
                        float wratio = ((float)width) / ((float)(pageWidth));
                        float hratio = ((float)height) / ((float)(pageHeight));
                        float ratio = Math.max(wratio, hratio);
                        height = (int)(((float)pageHeight) * ratio);
                        width = (int)(((float)pageWidth) * ratio);
                    }
                    bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    mPdfiumCore.renderPageBitmap(document, bitmap, pageNumber, 0, 0,
                            width, height);
                    mPdfiumCore.closeDocument(document);
                }
            }
        } catch (Exception e) {
        }
        // Stays null when the file cannot be opened, the document is null, or any step throws,
        // since the catch block swallows the exception.
        return bitmap;
    }
}
