// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.internal.WorkerHandler;
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker;
import com.otaliastudios.cameraview.size.Size;
import com.otaliastudios.cameraview.size.SizeSelector;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Camera preview view. It opens when its lifecycle owner resumes and closes when it pauses; the "sensor" is the
 * image file named by the system property pdfscanner.camera.image (no property: no camera, it never opens). A
 * picture is that file; preview frames (NV21, for frame processors) are made from it every 100 ms while open.
 */
public class CameraView extends FrameLayout {
    /** The system property naming the image file the camera sees. */
    public static final String IMAGE_PROPERTY = "pdfscanner.camera.image";
    private final List<CameraListener> listeners = new CopyOnWriteArrayList<>();
    private final List<FrameProcessor> processors = new CopyOnWriteArrayList<>();
    private final CameraEngine mCameraEngine = new CameraEngine(listeners);
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile File source;
    private int snapshotMaxWidth = Integer.MAX_VALUE;
    private int snapshotMaxHeight = Integer.MAX_VALUE;
    private SizeSelector pictureSize;

    /** Inflated from a layout. */
    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    /** Opens on the owner's resume and closes on its pause. */
    public void setLifecycleOwner(LifecycleOwner owner) {
        owner.getLifecycle().addObserver((LifecycleEventObserver) (o, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) open();
            else if (event == Lifecycle.Event.ON_PAUSE) close();
        });
    }

    /** Opens the camera: the image file of the setting; an unreadable file is reported as a camera error. */
    public void open() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || source != null) return;
        File file = new File(path);
        if (!file.canRead()) {
            CameraException e = new CameraException(new java.io.FileNotFoundException(path),
                    CameraException.REASON_FAILED_TO_CONNECT);
            for (CameraListener l : listeners) l.onCameraError(e);
            return;
        }
        source = file;
        Thread frames = new Thread(this::streamFrames, "camera-frames");
        frames.setDaemon(true);
        frames.start();
    }

    /** Whether the camera is open. */
    public boolean isOpened() {
        return source != null;
    }

    /** Closes the camera; frames and pictures stop. */
    public void close() {
        source = null;
    }

    /** Sound for video; kept only (no video here). */
    public void setAudio(Audio audio) {
    }

    /** Camera side; one source serves both. */
    public void setFacing(Facing facing) {
    }

    /** Whether pictures follow the device orientation; the file is delivered as it is. */
    public void setUseDeviceOrientation(boolean use) {
    }

    /** Focus marker; the stand-in never focuses. */
    public void setAutoFocusMarker(DefaultAutoFocusMarker marker) {
    }

    /** Gesture mapping; the stand-in has no focus or zoom. */
    public void mapGesture(Gesture gesture, GestureAction action) {
    }

    /** Widest snapshot picture; wider ones are scaled down. */
    public void setSnapshotMaxWidth(int width) {
        snapshotMaxWidth = width;
    }

    /** Highest snapshot picture; higher ones are scaled down. */
    public void setSnapshotMaxHeight(int height) {
        snapshotMaxHeight = height;
    }

    /** Chooses the picture size among those offered (here only the file's size). */
    public void setPictureSize(SizeSelector selector) {
        pictureSize = selector;
    }

    /** Shutter sound; the stand-in plays none. */
    public void setPlaySounds(boolean play) {
    }

    /** Flash or torch; the stand-in has none. */
    public void setFlash(Flash flash) {
    }

    /** Grid lines over the preview; the stand-in draws none. */
    public void setGrid(Grid grid) {
    }

    /** Adds a listener of camera events. */
    public void addCameraListener(CameraListener listener) {
        listeners.add(listener);
    }

    /** Adds a preview frame processor. */
    public void addFrameProcessor(FrameProcessor processor) {
        processors.add(processor);
    }

    /** Removes a frame processor. */
    public void removeFrameProcessor(FrameProcessor processor) {
        processors.remove(processor);
    }

    /** Removes every frame processor. */
    public void clearFrameProcessors() {
        processors.clear();
    }

    /** Takes a full picture: fires the shutter, then delivers the file. Nothing happens while closed. */
    public void takePicture() {
        take(false);
    }

    /** Takes a snapshot of the preview, scaled to the snapshot maximum. Nothing happens while closed. */
    public void takePictureSnapshot() {
        take(true);
    }

    private void take(boolean snapshot) {
        File file = source;
        if (file == null) return;
        if (!snapshot) mCameraEngine.onPictureShutter(false);
        WorkerHandler.execute(() -> {
            try {
                byte[] data = Files.readAllBytes(file.toPath());
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, o);
                Size size = new Size(o.outWidth, o.outHeight);
                if (pictureSize != null && pictureSize.select(Collections.singletonList(size)).isEmpty()) {
                    throw new IllegalStateException("no picture size");
                }
                if (snapshot && (size.getWidth() > snapshotMaxWidth || size.getHeight() > snapshotMaxHeight)) {
                    float k = Math.min((float) snapshotMaxWidth / size.getWidth(), (float) snapshotMaxHeight / size.getHeight());
                    size = new Size(Math.round(size.getWidth() * k), Math.round(size.getHeight() * k));
                    Bitmap b = Bitmap.createScaledBitmap(BitmapFactory.decodeByteArray(data, 0, data.length),
                            size.getWidth(), size.getHeight(), true);
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    b.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    data = out.toByteArray();
                }
                PictureResult result = new PictureResult(data, size);
                main.post(() -> {
                    for (CameraListener l : listeners) l.onPictureTaken(result);
                });
            } catch (Exception e) {
                CameraException error = new CameraException(e, CameraException.REASON_FAILED_TO_CONNECT);
                main.post(() -> {
                    for (CameraListener l : listeners) l.onCameraError(error);
                });
            }
        });
    }

    /** While open, hands frame processors an NV21 frame of the image every 100 ms. */
    private void streamFrames() {
        Bitmap bitmap = null;
        byte[] nv21 = null;
        while (source != null) {
            if (!processors.isEmpty()) {
                if (nv21 == null) {
                    bitmap = BitmapFactory.decodeFile(source.getPath());
                    if (bitmap == null) return;
                    nv21 = toNv21(bitmap);
                }
                Frame frame = new Frame(nv21, new Size(bitmap.getWidth(), bitmap.getHeight()));
                for (FrameProcessor p : processors) p.process(frame);
            }
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** The bitmap as NV21: its luminance plane, then neutral chroma. */
    private static byte[] toNv21(Bitmap b) {
        int w = b.getWidth();
        int h = b.getHeight();
        int[] argb = new int[w * h];
        b.getPixels(argb, 0, w, 0, 0, w, h);
        byte[] out = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        for (int i = 0; i < w * h; i++) {
            int c = argb[i];
            out[i] = (byte) ((66 * Color.red(c) + 129 * Color.green(c) + 25 * Color.blue(c) + 128 >> 8) + 16);
        }
        java.util.Arrays.fill(out, w * h, out.length, (byte) 128);
        return out;
    }
}
