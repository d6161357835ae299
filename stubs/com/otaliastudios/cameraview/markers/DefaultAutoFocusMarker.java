// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.markers;

/** The focus ring shown on tap-to-focus; the stand-in never focuses, so it draws nothing. */
public class DefaultAutoFocusMarker {
}
