// Stand-in for org.opencv.android.Utils of the OpenCV Android SDK: that SDK ships only Android native
// libraries. On the JVM the org.opencv classes come from org.openpnp:opencv (natives loaded through
// nu.pattern.OpenCV), which has no Android bridge; this one copies pixels through Bitmap.getPixels/setPixels.
package org.opencv.android;

import android.graphics.Bitmap;
import android.util.Log;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Copies pixels between Android bitmaps and OpenCV matrices. A matrix made from a bitmap is
 * CV_8UC4 in RGBA order, as with the OpenCV Android SDK.
 */
public class Utils {
    static {
        // The Mat calls below need the OpenCV natives; loading them is idempotent.
        try {
            nu.pattern.OpenCV.loadLocally();
        } catch (Throwable e) {
            Log.e("Utils", "cannot load the OpenCV native library", e);
        }
    }

    private Utils() {
    }

    /**
     * Makes {@code mat} a CV_8UC4 RGBA copy of the bitmap, with the bitmap's size (the matrix is
     * reallocated as needed). Colours are taken as {@link Bitmap#getPixels} gives them, i.e. not
     * premultiplied by alpha.
     */
    public static void bitmapToMat(Bitmap bmp, Mat mat) {
        if (bmp == null) {
            throw new IllegalArgumentException("bmp == null");
        }
        if (mat == null) {
            throw new IllegalArgumentException("mat == null");
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        int[] pixels = new int[width * height];
        bmp.getPixels(pixels, 0, width, 0, 0, width, height);
        byte[] rgba = new byte[pixels.length * 4];
        for (int i = 0, j = 0; i < pixels.length; i++, j += 4) {
            int pixel = pixels[i];
            rgba[j] = (byte) (pixel >> 16);
            rgba[j + 1] = (byte) (pixel >> 8);
            rgba[j + 2] = (byte) pixel;
            rgba[j + 3] = (byte) (pixel >>> 24);
        }
        mat.create(height, width, CvType.CV_8UC4);
        mat.put(0, 0, rgba);
    }

    /**
     * Writes the matrix into the bitmap, which must have the matrix's size and be mutable. The
     * matrix may be CV_8UC1 (grey), CV_8UC3 (RGB) or CV_8UC4 (RGBA); grey and RGB become opaque.
     */
    public static void matToBitmap(Mat mat, Bitmap bmp) {
        if (mat == null) {
            throw new IllegalArgumentException("mat == null");
        }
        if (bmp == null) {
            throw new IllegalArgumentException("bmp == null");
        }
        int width = bmp.getWidth();
        int height = bmp.getHeight();
        if (mat.rows() != height || mat.cols() != width) {
            throw new IllegalArgumentException("Mat size " + mat.cols() + "x" + mat.rows()
                    + " differs from bitmap size " + width + "x" + height);
        }
        int type = mat.type();
        int channels;
        if (type == CvType.CV_8UC1) {
            channels = 1;
        } else if (type == CvType.CV_8UC3) {
            channels = 3;
        } else if (type == CvType.CV_8UC4) {
            channels = 4;
        } else {
            throw new IllegalArgumentException("Mat type " + CvType.typeToString(type)
                    + " is not CV_8UC1, CV_8UC3 or CV_8UC4");
        }
        Mat source = mat.isContinuous() ? mat : mat.clone();
        byte[] data = new byte[width * height * channels];
        source.get(0, 0, data);
        int[] pixels = new int[width * height];
        for (int i = 0, j = 0; i < pixels.length; i++, j += channels) {
            int red = data[j] & 0xff;
            int green = channels == 1 ? red : data[j + 1] & 0xff;
            int blue = channels == 1 ? red : data[j + 2] & 0xff;
            int alpha = channels == 4 ? data[j + 3] & 0xff : 0xff;
            pixels[i] = (alpha << 24) | (red << 16) | (green << 8) | blue;
        }
        bmp.setPixels(pixels, 0, width, 0, 0, width, height);
    }
}
