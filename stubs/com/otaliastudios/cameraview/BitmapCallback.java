// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

/** Receives a decoded picture, or null when it could not be decoded. */
public interface BitmapCallback {
    /** Called on the main thread with the bitmap. */
    void onBitmapReady(@Nullable Bitmap bitmap);
}
