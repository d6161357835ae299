// Stand-in for ML Kit (com.google.mlkit.vision): its text recognition ships only Android native code or needs
// Play services, neither of which runs on the JVM here; recognition is handed on to Tesseract (tess4j).
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;
import android.graphics.Color;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

import net.sourceforge.tess4j.Tesseract;

import java.awt.geom.AffineTransform;
import java.awt.image.AffineTransformOp;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Finds the text in images with Tesseract. Recognition runs on one background thread, one image at
 * a time; the returned {@link Task} reports the {@link Text} or the failure, and its listeners run
 * on the main thread unless given an executor.
 */
public class TextRecognizer {
    /** One worker for all recognisers: Tesseract is slow and memory-hungry, so images queue up. */
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "text-recognizer");
        thread.setDaemon(true);
        return thread;
    });

    private final TextRecognizerOptions options;

    TextRecognizer(TextRecognizerOptions options) {
        this.options = options;
    }

    /**
     * Recognises the text of the image. The pixels are copied at once, so the caller may change or
     * recycle the bitmap afterwards. Any error (missing Tesseract library or data, unreadable image)
     * ends the task in failure.
     */
    @NonNull
    public Task<Text> process(@NonNull InputImage image) {
        final BufferedImage upright;
        try {
            upright = rotate(toBufferedImage(image.getBitmapInternal()), image.getRotationDegrees());
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        return Tasks.call(WORKER, () -> {
            // Tesseract crashes the process when its language data is missing, so that is checked
            // here and reported as the task's failure.
            File data = new File(options.getDataPath(), options.getLanguage() + ".traineddata");
            if (!data.isFile()) {
                throw new FileNotFoundException("Tesseract language data not found: " + data
                        + " (set the system property " + TextRecognizerOptions.TESSDATA_PROPERTY + ")");
            }
            try {
                Tesseract tesseract = new Tesseract();
                tesseract.setDatapath(options.getDataPath());
                tesseract.setLanguage(options.getLanguage());
                return new Text(joinLines(tesseract.doOCR(upright)));
            } catch (LinkageError e) {
                // A missing native Tesseract library surfaces as an Error; the task would never end
                // with it, so it becomes the task's failure.
                throw new IllegalStateException("Tesseract is not available: " + e.getMessage(), e);
            }
        });
    }

    /**
     * Copies the bitmap's pixels into an RGB image, laying translucent pixels over white as a page
     * would show them.
     */
    private static BufferedImage toBufferedImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int pixel = pixels[i];
            int alpha = Color.alpha(pixel);
            if (alpha != 255) {
                int red = (Color.red(pixel) * alpha + 255 * (255 - alpha)) / 255;
                int green = (Color.green(pixel) * alpha + 255 * (255 - alpha)) / 255;
                int blue = (Color.blue(pixel) * alpha + 255 * (255 - alpha)) / 255;
                pixels[i] = (red << 16) | (green << 8) | blue;
            }
        }
        BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        result.setRGB(0, 0, width, height, pixels, 0, width);
        return result;
    }

    /**
     * Releases the recognizer. Each recognition makes its own Tesseract and lets it go when done,
     * so nothing is held.
     */
    public void close() {
    }

    /**
     * Turns the image clockwise by a quarter-turn multiple, so the text reads upright.
     */
    private static BufferedImage rotate(BufferedImage source, int degrees) {
        if (degrees == 0) {
            return source;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        boolean swap = degrees == 90 || degrees == 270;
        AffineTransform transform = new AffineTransform();
        transform.translate(swap ? height / 2.0 : width / 2.0, swap ? width / 2.0 : height / 2.0);
        transform.rotate(Math.toRadians(degrees));
        transform.translate(-width / 2.0, -height / 2.0);
        BufferedImage result = new BufferedImage(swap ? height : width, swap ? width : height, BufferedImage.TYPE_INT_RGB);
        new AffineTransformOp(transform, AffineTransformOp.TYPE_NEAREST_NEIGHBOR).filter(source, result);
        return result;
    }

    /**
     * Drops Tesseract's blank lines between paragraphs and its trailing line break, keeping one
     * line of text per line.
     */
    private static String joinLines(String ocrText) {
        StringBuilder joined = new StringBuilder();
        if (ocrText != null) {
            for (String line : ocrText.split("\\R")) {
                String trimmed = line.strip();
                if (!trimmed.isEmpty()) {
                    if (joined.length() > 0) {
                        joined.append('\n');
                    }
                    joined.append(trimmed);
                }
            }
        }
        return joined.toString();
    }
}
