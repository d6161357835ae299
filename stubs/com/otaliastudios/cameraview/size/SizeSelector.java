// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.size;

import java.util.List;

/** Picks, from the sizes a camera offers, those acceptable, best first. */
public interface SizeSelector {
    /** The acceptable sizes among source, best first. */
    List<Size> select(List<Size> source);
}
