package com.evnovia.pdfscanner.utility;

import android.graphics.Bitmap;
import android.graphics.PointF;

import com.evnovia.pdfscanner.scanner.components.PolygonView;

import java.util.ArrayList;
import java.util.Map;

/**
 * Process-wide buffer of the images being scanned or imported. The camera, crop, filter, OCR and
 * maker screens hand the pictures on through it instead of through intents (bitmaps are too big
 * for extras). getBufferedImages returns the live list, so a screen's edits are seen by the next.
 */
public class BufferedImagesHelper {
    private static final ArrayList<BufferedImage> bufferedImages = new ArrayList<>();
    /**
     * The picture of a retake of one page. No screen starts a retake, so it stays null.
     */
    private static Bitmap retakeResultantImage;

    /**
     * The live list of buffered images, in capture order.
     */
    public static ArrayList<BufferedImage> getBufferedImages() {
        return bufferedImages;
    }

    /**
     * The most recently added image, or null when the buffer is empty.
     */
    public static BufferedImage getLastImage() {
        return bufferedImages.isEmpty() ? null : bufferedImages.get(bufferedImages.size() - 1);
    }

    /**
     * Empties the buffer, before a new capture or once the images have been used.
     */
    public static void clearBufferedImages() {
        bufferedImages.clear();
    }

    /**
     * Appends a picture: original is the image as taken, modified what becomes the page.
     */
    public static void addImageToBuffer(Bitmap original, Bitmap modified) {
        bufferedImages.add(new BufferedImage(original, modified));
    }

    /**
     * Replaces the entry at index, for example after a crop, rotation or filter.
     */
    public static void updateImageAt(int index, BufferedImage image) {
        bufferedImages.set(index, image);
    }

    /**
     * Removes the entry at index (the page deleted on the crop screen).
     */
    public static void deleteImageAt(int index) {
        bufferedImages.remove(index);
    }

    /**
     * The retaken picture, or null when there is none.
     */
    public static Bitmap getRetakeResultantImage() {
        return retakeResultantImage;
    }

    /**
     * One buffered picture: the original as captured, the modified image (crop or filter result,
     * what becomes the PDF page), an optional edited image (brightness/contrast) preferred over the
     * modified one, the crop corners, the crop overlay shown for it and its total rotation.
     */
    public static class BufferedImage {
        private final Bitmap originalImage;
        private final Bitmap modifiedImage;
        private Bitmap editedBitmap;
        private Map<Integer, PointF> corners;
        private PolygonView polygonView;
        private int rotation;

        /**
         * An image with no crop points (the whole image).
         */
        public BufferedImage(Bitmap originalImage, Bitmap modifiedImage) {
            this(originalImage, modifiedImage, null);
        }

        /**
         * corners are the crop points in the original's frame, or null for the whole image.
         */
        public BufferedImage(Bitmap originalImage, Bitmap modifiedImage, Map<Integer, PointF> corners) {
            this.originalImage = originalImage;
            this.modifiedImage = modifiedImage;
            this.corners = corners;
        }

        /**
         * The image as captured or imported.
         */
        public Bitmap getOriginalImage() {
            return originalImage;
        }

        /**
         * The crop or filter result, which becomes the page.
         */
        public Bitmap getModifiedImage() {
            return modifiedImage;
        }

        /**
         * The brightness/contrast result, or null when the image was not edited that way.
         */
        public Bitmap getEditedBitmap() {
            return editedBitmap;
        }

        /**
         * Stores the brightness/contrast result.
         */
        public void setEditedBitmap(Bitmap editedBitmap) {
            this.editedBitmap = editedBitmap;
        }

        /**
         * The crop overlay currently shown for this image, or null when none is on screen.
         */
        public PolygonView getPolygonView() {
            return polygonView;
        }

        /**
         * Attaches the crop overlay shown for this image (null when none).
         */
        public void setPolygonView(PolygonView polygonView) {
            this.polygonView = polygonView;
        }

        /**
         * Total rotation in degrees, summed over every turn without wrapping (readers take it
         * modulo 360).
         */
        public int getRotation() {
            return rotation;
        }

        /**
         * Sets the total rotation in degrees.
         */
        public void setRotation(int rotation) {
            this.rotation = rotation;
        }

        /**
         * Back to no crop: the corners become the whole image, in the stored points and in the
         * overlay shown for the image.
         */
        public void resetCorners() {
            corners = PolygonView.getDefaultPoints();
            if (polygonView != null) {
                polygonView.setPoints(PolygonView.getDefaultPoints());
            }
        }
    }
}
