// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.controls;

/** Flash mode: off or torch (the screen's flash button); the stand-in camera has no flash. */
public enum Flash { OFF, TORCH }
