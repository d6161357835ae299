package com.evnovia.pdfscanner.utility;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Map;

/**
 * Reads a barcode (a QR code for the camera's QR mode) out of a camera preview frame with ZXing.
 */
public class BarcodeUtils {

    /**
     * Decodes a YUV (NV21) frame of width x height. rotation (0, 90, 180 or 270, clockwise) turns
     * the frame upright first; reverseHorizontal mirrors it (front camera). hints limit the formats
     * searched. Returns the decoded result, or null when no code is found.
     */
    public static Result decodeYuv(byte[] yuv, int width, int height, int rotation,
                                   boolean reverseHorizontal, Map<DecodeHintType, Object> hints) {
        if (yuv == null || width <= 0 || height <= 0 || yuv.length < width * height) return null;
        byte[] data = yuv;
        int w = width;
        int h = height;
        int turn = ((rotation % 360) + 360) % 360;
        if (turn != 0) {
            // Only the luminance plane (the first width*height bytes) is needed for decoding.
            data = rotateLuminance(yuv, width, height, turn);
            if (turn == 90 || turn == 270) {
                w = height;
                h = width;
            }
        }
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, w, h, 0, 0, w, h, reverseHorizontal);
        MultiFormatReader reader = new MultiFormatReader();
        try {
            return reader.decode(new BinaryBitmap(new HybridBinarizer(source)), hints);
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    /**
     * Turns the width x height luminance plane clockwise by 90, 180 or 270 degrees.
     */
    private static byte[] rotateLuminance(byte[] yuv, int width, int height, int turn) {
        byte[] out = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                byte value = yuv[y * width + x];
                switch (turn) {
                    case 90:
                        out[x * height + (height - 1 - y)] = value;
                        break;
                    case 180:
                        out[(height - 1 - y) * width + (width - 1 - x)] = value;
                        break;
                    default:
                        out[(width - 1 - x) * height + y] = value;
                        break;
                }
            }
        }
        return out;
    }
}
