package com.evnovia.pdfscanner.editImage.imageprocessing;

import android.graphics.Bitmap;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter.FilterModel;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

import java.util.ArrayList;
import java.util.List;

/**
 * The document filters offered on the filter screen and in the photo editor, applied with OpenCV.
 * The first entry is the original (identity), which is what a page gets when the user picks none.
 */
public class Filters {

    /**
     * The filters, in the order they are listed.
     */
    public enum Type {
        ORIGINAL,
        MAGIC_COLOR,
        GRAYSCALE,
        BLACK_WHITE,
        LIGHTEN,
        SHARPEN
    }

    static {
        CVHelper.loadOpenCV();
    }

    /**
     * A new list of new models, one per Type in order, entry 0 the original. Fresh models matter:
     * each filter strip caches its page's thumbnails on them.
     */
    public static List<FilterModel> getFilterList() {
        List<FilterModel> list = new ArrayList<>();
        list.add(new FilterModel("Original", Type.ORIGINAL));
        list.add(new FilterModel("Magic Color", Type.MAGIC_COLOR));
        list.add(new FilterModel("Grayscale", Type.GRAYSCALE));
        list.add(new FilterModel("B&W", Type.BLACK_WHITE));
        list.add(new FilterModel("Lighten", Type.LIGHTEN));
        list.add(new FilterModel("Sharpen", Type.SHARPEN));
        return list;
    }

    /**
     * A new bitmap of the same size with the filter applied (ORIGINAL, or a null type, gives an
     * unchanged copy). Null when the source is null or the filter fails.
     */
    public static Bitmap getFilteredImage(Bitmap bitmap, Type type) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        if (type == null || type == Type.ORIGINAL) {
            return bitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        Mat rgba = new Mat();
        Mat work = new Mat();
        try {
            Utils.bitmapToMat(CVHelper.toArgb(bitmap), rgba);
            switch (type) {
                case MAGIC_COLOR:
                    // Stronger contrast with a whiter background, then livelier colours.
                    Imgproc.cvtColor(rgba, work, Imgproc.COLOR_RGBA2RGB);
                    work.convertTo(work, -1, 1.35, -25);
                    Imgproc.cvtColor(work, work, Imgproc.COLOR_RGB2HSV);
                    Core.multiply(work, new Scalar(1.0, 1.3, 1.0), work);
                    Imgproc.cvtColor(work, work, Imgproc.COLOR_HSV2RGB);
                    Imgproc.cvtColor(work, rgba, Imgproc.COLOR_RGB2RGBA);
                    break;
                case GRAYSCALE:
                    Imgproc.cvtColor(rgba, work, Imgproc.COLOR_RGBA2GRAY);
                    Imgproc.cvtColor(work, rgba, Imgproc.COLOR_GRAY2RGBA);
                    break;
                case BLACK_WHITE:
                    // Local threshold, so uneven lighting across the page still gives clean text.
                    Imgproc.cvtColor(rgba, work, Imgproc.COLOR_RGBA2GRAY);
                    int block = Math.max(15, Math.min(work.cols(), work.rows()) / 30) | 1;
                    Imgproc.adaptiveThreshold(work, work, 255, Imgproc.ADAPTIVE_THRESH_GAUSSIAN_C,
                            Imgproc.THRESH_BINARY, block, 10);
                    Imgproc.cvtColor(work, rgba, Imgproc.COLOR_GRAY2RGBA);
                    break;
                case LIGHTEN:
                    Imgproc.cvtColor(rgba, work, Imgproc.COLOR_RGBA2RGB);
                    work.convertTo(work, -1, 1.0, 40);
                    Imgproc.cvtColor(work, rgba, Imgproc.COLOR_RGB2RGBA);
                    break;
                case SHARPEN:
                    // Unsharp mask: the image plus half its difference from a blurred copy.
                    Imgproc.cvtColor(rgba, work, Imgproc.COLOR_RGBA2RGB);
                    Mat blurred = new Mat();
                    Imgproc.GaussianBlur(work, blurred, new Size(0, 0), 3);
                    Core.addWeighted(work, 1.5, blurred, -0.5, 0, work);
                    blurred.release();
                    Imgproc.cvtColor(work, rgba, Imgproc.COLOR_RGB2RGBA);
                    break;
                default:
                    break;
            }
            Bitmap result = Bitmap.createBitmap(rgba.cols(), rgba.rows(), Bitmap.Config.ARGB_8888);
            Utils.matToBitmap(rgba, result);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            rgba.release();
            work.release();
        }
    }
}
