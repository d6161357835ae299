// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.otaliastudios.cameraview.internal.WorkerHandler;
import com.otaliastudios.cameraview.size.Size;

/** A taken picture: the encoded bytes and their size. */
public class PictureResult {
    private final byte[] data;
    private final Size size;

    PictureResult(byte[] data, Size size) {
        this.data = data;
        this.size = size;
    }

    /** The picture size. */
    public Size getSize() {
        return size;
    }

    /** Decodes the picture, downsampled to fit maxWidth x maxHeight, and hands it to callback on the main thread. */
    public void toBitmap(int maxWidth, int maxHeight, BitmapCallback callback) {
        WorkerHandler.execute(() -> {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 1;
            while (size.getWidth() / o.inSampleSize > maxWidth || size.getHeight() / o.inSampleSize > maxHeight) {
                o.inSampleSize *= 2;
            }
            Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, o);
            new Handler(Looper.getMainLooper()).post(() -> callback.onBitmapReady(bitmap));
        });
    }
}
