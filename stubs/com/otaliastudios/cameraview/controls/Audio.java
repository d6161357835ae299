// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.controls;

/** Whether video recording takes sound; the screen turns it off and the stand-in records no video. */
public enum Audio { OFF }
