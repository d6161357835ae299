package com.evnovia.pdfscanner.editImage.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.PointF;

import org.opencv.android.Utils;
import org.opencv.core.Mat;
import org.opencv.core.MatOfPoint;
import org.opencv.core.MatOfPoint2f;
import org.opencv.core.Point;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Finds the outline of a document in a photo for auto-crop: the largest convex four-cornered
 * contour among the image's edges. Corners come back normalised to 0..1 of the image, the space
 * PolygonView works in.
 */
public class EdgeHelper {

    /**
     * Longer side of the working copy; detection does not need full resolution.
     */
    private static final int WORK_SIZE = 600;
    /**
     * A candidate outline must cover at least this share of the image.
     */
    private static final double MIN_AREA_RATIO = 0.1;
    /**
     * Only this many of the largest contours are tried.
     */
    private static final int MAX_CANDIDATES = 10;

    static {
        CVHelper.loadOpenCV();
    }

    /**
     * The four corners of the document found in bitmap (in no particular order; callers sort them
     * with PolygonView.getOrderedPoints), or null when the bitmap is null or no page-like outline
     * is found.
     */
    public static List<PointF> getCorners(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return null;
        }
        Mat rgba = new Mat();
        Mat gray = new Mat();
        Mat edges = new Mat();
        Mat hierarchy = new Mat();
        Mat kernel = Imgproc.getStructuringElement(Imgproc.MORPH_RECT, new Size(3, 3));
        List<MatOfPoint> contours = new ArrayList<>();
        try {
            Utils.bitmapToMat(CVHelper.toArgb(bitmap), rgba);
            Imgproc.cvtColor(rgba, gray, Imgproc.COLOR_RGBA2GRAY);
            double scale = Math.min(1.0, (double) WORK_SIZE / Math.max(gray.cols(), gray.rows()));
            if (scale < 1.0) {
                Imgproc.resize(gray, gray, new Size(Math.max(1, Math.round(gray.cols() * scale)),
                        Math.max(1, Math.round(gray.rows() * scale))), 0, 0, Imgproc.INTER_AREA);
            }
            int width = gray.cols();
            int height = gray.rows();

            Imgproc.GaussianBlur(gray, gray, new Size(5, 5), 0);
            Imgproc.Canny(gray, edges, 50, 150);
            // Closes small gaps so a page border becomes one contour.
            Imgproc.dilate(edges, edges, kernel);
            Imgproc.findContours(edges, contours, hierarchy, Imgproc.RETR_LIST,
                    Imgproc.CHAIN_APPROX_SIMPLE);
            Collections.sort(contours, (a, b) -> Double.compare(Imgproc.contourArea(b),
                    Imgproc.contourArea(a)));

            double minArea = MIN_AREA_RATIO * width * height;
            for (int i = 0; i < Math.min(MAX_CANDIDATES, contours.size()); i++) {
                MatOfPoint contour = contours.get(i);
                if (Imgproc.contourArea(contour) < minArea) {
                    break;
                }
                MatOfPoint2f curve = new MatOfPoint2f(contour.toArray());
                MatOfPoint2f approx = new MatOfPoint2f();
                double perimeter = Imgproc.arcLength(curve, true);
                Imgproc.approxPolyDP(curve, approx, 0.02 * perimeter, true);
                Point[] corners = approx.toArray();
                curve.release();
                approx.release();
                if (corners.length == 4 && Imgproc.isContourConvex(new MatOfPoint(corners))
                        && Imgproc.contourArea(new MatOfPoint(corners)) >= minArea) {
                    List<PointF> result = new ArrayList<>();
                    for (Point p : corners) {
                        result.add(new PointF(clamp((float) (p.x / width)),
                                clamp((float) (p.y / height))));
                    }
                    return result;
                }
            }
            return null;
        } finally {
            rgba.release();
            gray.release();
            edges.release();
            hierarchy.release();
            kernel.release();
            for (MatOfPoint contour : contours) {
                contour.release();
            }
        }
    }

    /**
     * Keeps a normalised coordinate inside the image.
     */
    private static float clamp(float value) {
        return Math.max(0f, Math.min(1f, value));
    }
}
