// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.size;

/** A width:height ratio. */
public class AspectRatio {
    final float value;

    private AspectRatio(float value) {
        this.value = value;
    }

    /** The ratio x:y. */
    public static AspectRatio of(int x, int y) {
        return new AspectRatio((float) x / y);
    }
}
