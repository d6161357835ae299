// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.frame;

import androidx.annotation.NonNull;

/** Receives preview frames on a worker thread. */
public interface FrameProcessor {
    /** Handles one frame. */
    void process(@NonNull Frame frame);
}
