// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.frame;

import com.otaliastudios.cameraview.size.Size;

/** One preview frame: NV21 bytes of the given size. */
public class Frame {
    private final byte[] data;
    private final Size size;

    /** A frame holding the NV21 data of a width x height image. */
    public Frame(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    /** The frame's data (a byte[] in NV21). */
    @SuppressWarnings("unchecked")
    public <T> T getData() {
        return (T) data;
    }

    /** The class of getData(): byte[]. */
    public Class<?> getDataClass() {
        return byte[].class;
    }

    /** The frame size. */
    public Size getSize() {
        return size;
    }
}
