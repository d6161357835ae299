// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs work off the main thread, as the library's shared worker does. */
public final class WorkerHandler {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor();

    private WorkerHandler() {
    }

    /** Runs the action on the shared worker thread. */
    public static void execute(Runnable action) {
        WORKER.execute(action);
    }
}
