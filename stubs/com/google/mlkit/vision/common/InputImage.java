// Stand-in for ML Kit (com.google.mlkit.vision): its text recognition ships only Android native code or needs
// Play services, neither of which runs on the JVM here; recognition is handed on to Tesseract (tess4j).
package com.google.mlkit.vision.common;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * An image handed to a detector: a bitmap and the clockwise rotation, in degrees, that makes it
 * upright.
 */
public class InputImage {
    private final Bitmap bitmap;
    private final int rotationDegrees;

    private InputImage(Bitmap bitmap, int rotationDegrees) {
        this.bitmap = bitmap;
        this.rotationDegrees = rotationDegrees;
    }

    /**
     * Wraps a bitmap. Only quarter turns (0, 90, 180, 270) are accepted.
     */
    @NonNull
    public static InputImage fromBitmap(@NonNull Bitmap bitmap, int rotationDegrees) {
        if (rotationDegrees % 90 != 0 || rotationDegrees < 0 || rotationDegrees >= 360) {
            throw new IllegalArgumentException("Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
        }
        return new InputImage(bitmap, rotationDegrees);
    }

    /**
     * Returns the wrapped bitmap, for the detectors.
     */
    @NonNull
    public Bitmap getBitmapInternal() {
        return bitmap;
    }

    /**
     * Returns the clockwise rotation in degrees that makes the image upright.
     */
    public int getRotationDegrees() {
        return rotationDegrees;
    }
}
