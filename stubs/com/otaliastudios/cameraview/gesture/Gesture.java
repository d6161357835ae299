// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.gesture;

/** Touch gestures the camera view can map to actions. */
public enum Gesture { TAP, PINCH }
