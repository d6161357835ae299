package com.evnovia.pdfscanner.editImage.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;

import java.util.HashMap;
import java.util.Map;

/**
 * Quarter-turn rotation of a captured page and of its crop corners, kept in step so the corners
 * stay on the same spots of the picture after the picture turns.
 */
public class RotateHelper {

    /**
     * The bitmap turned clockwise by degrees (a new bitmap; the source is left as it is). Null
     * stays null.
     */
    public static Bitmap rotateImage(Bitmap bitmap, int degrees) {
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * Turns normalised corners (keys 0..3 = top-left, top-right, bottom-right, bottom-left) with
     * their image by degrees clockwise, rounded to a quarter turn. Each point moves with the
     * picture ((x, y) becomes (1 - y, x) per quarter turn) and the keys shift so key 0 is again
     * the top-left corner of the turned image. Null stays null; callers pass all four corners
     * (PolygonView.getPoints or getDefaultPoints).
     */
    public static Map<Integer, PointF> rotatePolygonViewPoints(Map<Integer, PointF> points, int degrees) {
        if (points == null) {
            return null;
        }
        int turns = Math.round(degrees / 90f);
        turns = ((turns % 4) + 4) % 4;
        Map<Integer, PointF> rotated = new HashMap<>();
        for (int key = 0; key < 4; key++) {
            PointF p = points.get(key);
            float x = p.x;
            float y = p.y;
            for (int t = 0; t < turns; t++) {
                float nextX = 1f - y;
                y = x;
                x = nextX;
            }
            // The corner that was at key lands where key + turns was.
            rotated.put((key + turns) % 4, new PointF(x, y));
        }
        return rotated;
    }
}
