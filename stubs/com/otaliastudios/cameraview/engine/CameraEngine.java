// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.engine;

import com.otaliastudios.cameraview.CameraListener;

import java.util.List;

/** Dispatches the camera's events to the view's listeners. */
public class CameraEngine {
    private final List<CameraListener> listeners;

    /** An engine reporting to listeners (the view's live list). */
    public CameraEngine(List<CameraListener> listeners) {
        this.listeners = listeners;
    }

    /** Tells every listener the shutter fired. */
    public void onPictureShutter(boolean didPlaySound) {
        for (CameraListener l : listeners) l.onPictureShutter();
    }
}
