// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview;

import androidx.annotation.NonNull;

/** Camera events; every method does nothing unless overridden. */
public abstract class CameraListener {
    /** The shutter fired. */
    public void onPictureShutter() {
    }

    /** A picture was taken. */
    public void onPictureTaken(@NonNull PictureResult result) {
    }

    /** The camera failed. */
    public void onCameraError(@NonNull CameraException exception) {
    }

    /** The device turned to orientation degrees (0, 90, 180, 270). */
    public void onOrientationChanged(int orientation) {
    }
}
