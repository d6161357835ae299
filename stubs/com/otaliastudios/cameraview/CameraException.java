// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview;

/** A camera failure with a reason code. */
public class CameraException extends RuntimeException {
    /** Reason: the camera could not be opened. */
    public static final int REASON_FAILED_TO_CONNECT = 1;
    private final int reason;

    /** A failure for the given reason, caused by cause. */
    public CameraException(Throwable cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    /** The reason code. */
    public int getReason() {
        return reason;
    }
}
