package com.evnovia.pdfscanner.editImage.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;

import com.evnovia.pdfscanner.scanner.components.PolygonView;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.Map;

/**
 * OpenCV work of the crop screen: straightens the area inside the crop corners into an upright
 * rectangle (a perspective warp), so a page shot at an angle comes out flat. Also loads the OpenCV
 * natives for the other image helpers.
 */
public class CVHelper {
    private static final String TAG = "CVHelper";
    private static boolean openCvLoaded;

    static {
        loadOpenCV();
    }

    /**
     * Loads the OpenCV native library once: the Android build's libopencv_java4 when present,
     * otherwise the desktop natives shipped in the org.openpnp:opencv jar (JVM builds and tests).
     * Safe to call many times.
     */
    public static synchronized void loadOpenCV() {
        if (openCvLoaded) {
            return;
        }
        try {
            System.loadLibrary("opencv_java4");
            openCvLoaded = true;
            return;
        } catch (Throwable ignored) {
            // Not on a device build: fall through to the bundled desktop library.
        }
        try {
            nu.pattern.OpenCV.loadLocally();
            openCvLoaded = true;
        } catch (Throwable t) {
            Log.e(TAG, "loadOpenCV: " + t.getMessage());
        }
    }

    /**
     * Warps the quadrilateral given by corners (keys 0..3 = top-left, top-right, bottom-right,
     * bottom-left, normalised to 0..1 of the bitmap) onto a rectangle as wide and tall as its
     * longer opposite edges. Null or full-frame corners give an unchanged copy of the whole image.
     * Returns a new ARGB_8888 bitmap, or null for a null source.
     */
    public static Bitmap applyPerspective(Bitmap bitmap, Map<Integer, PointF> corners) {
        if (bitmap == null) {
            return null;
        }
        if (corners == null || isFullFrame(corners)) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Point tl = toPixel(corners.get(0), width, height);
        Point tr = toPixel(corners.get(1), width, height);
        Point br = toPixel(corners.get(2), width, height);
        Point bl = toPixel(corners.get(3), width, height);

        int outWidth = (int) Math.round(Math.max(distance(tl, tr), distance(bl, br)));
        int outHeight = (int) Math.round(Math.max(distance(tl, bl), distance(tr, br)));
        outWidth = Math.max(1, outWidth);
        outHeight = Math.max(1, outHeight);

        Mat src = new Mat();
        Mat dst = new Mat();
        MatOfPoint2f from = new MatOfPoint2f(tl, tr, br, bl);
        MatOfPoint2f to = new MatOfPoint2f(new Point(0, 0), new Point(outWidth, 0),
                new Point(outWidth, outHeight), new Point(0, outHeight));
        Mat transform = null;
        try {
            Utils.bitmapToMat(toArgb(bitmap), src);
            transform = Imgproc.getPerspectiveTransform(from, to);
            Imgproc.warpPerspective(src, dst, transform, new Size(outWidth, outHeight),
                    Imgproc.INTER_LINEAR, Core.BORDER_REPLICATE);
            Bitmap result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(dst, result);
            return result;
        } finally {
            src.release();
            dst.release();
            from.release();
            to.release();
            if (transform != null) {
                transform.release();
            }
        }
    }

    /**
     * The bitmap itself when it is ARGB_8888 (what the Mat conversion expects), else a copy.
     */
    static Bitmap toArgb(Bitmap bitmap) {
        if (bitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            return bitmap;
        }
        return bitmap.copy(Bitmap.Config.ARGB_8888, false);
    }

    /**
     * True when the corners are the whole image (nothing to warp).
     */
    private static boolean isFullFrame(Map<Integer, PointF> corners) {
        Map<Integer, PointF> full = PolygonView.getDefaultPoints();
        for (int i = 0; i < 4; i++) {
            PointF p = corners.get(i);
            PointF f = full.get(i);
            if (p == null || Math.abs(p.x - f.x) > 0.001f || Math.abs(p.y - f.y) > 0.001f) {
                return false;
            }
        }
        return true;
    }

    /**
     * A normalised corner in pixels of a width x height image.
     */
    private static Point toPixel(PointF p, int width, int height) {
        return new Point(p.x * width, p.y * height);
    }

    /**
     * Length of the edge between two corners.
     */
    private static double distance(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }
}
