// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.controls;

/** Flash mode; kept on the view so the screen can read back what it chose. */
public enum Flash { OFF, ON, AUTO, TORCH }
