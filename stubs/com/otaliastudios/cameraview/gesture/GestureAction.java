// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.gesture;

/** Actions a gesture can trigger. */
public enum GestureAction { AUTO_FOCUS, ZOOM }
