// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.controls;

/** Which camera to use; the screen uses the back one, the only one the stand-in has. */
public enum Facing { BACK }
