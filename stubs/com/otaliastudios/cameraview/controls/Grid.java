// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.controls;

/** Grid lines drawn over the preview. */
public enum Grid { OFF, DRAW_3X3 }
