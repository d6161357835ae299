// Stand-in for BlurView (eightbitlab.com.blurview): the library is not served by any registry the build can
// use. Blurs what lies under the view in a chosen root, written for this app.
// RenderScript itself is deprecated and absent on the JVM, so this blur runs in plain Java.
package eightbitlab.com.blurview;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

/**
 * A near-Gaussian blur made of three box-blur passes in each direction, on the bitmap's pixels.
 * Radii are kept between 1 and 25 pixels, the range RenderScript's blur accepted.
 */
public class RenderScriptBlur implements BlurAlgorithm {
    private static final int PASSES = 3;

    /**
     * The context is accepted for compatibility with RenderScript-based blurs; none is needed.
     */
    public RenderScriptBlur(@NonNull Context context) {
    }

    /**
     * Blurs the bitmap in place and returns it.
     */
    @NonNull
    @Override
    public Bitmap blur(@NonNull Bitmap bitmap, float blurRadius) {
        int radius = Math.max(1, Math.min(25, Math.round(blurRadius)));
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < PASSES; pass++) {
            boxBlur(pixels, buffer, width, height, radius, true);
            boxBlur(buffer, pixels, width, height, radius, false);
        }
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Averages each pixel's channels over a window of 2 * radius + 1 pixels along one axis, with a
     * running sum; the edges repeat the border pixel.
     */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int window = 2 * radius + 1;
        for (int line = 0; line < lines; line++) {
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int pixel = in[index(line, clamp(i, length), width, horizontal)];
                a += pixel >>> 24;
                r += (pixel >> 16) & 0xff;
                g += (pixel >> 8) & 0xff;
                b += pixel & 0xff;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] =
                        ((a / window) << 24) | ((r / window) << 16) | ((g / window) << 8) | (b / window);
                int leaving = in[index(line, clamp(i - radius, length), width, horizontal)];
                int entering = in[index(line, clamp(i + radius + 1, length), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
    }

    private static int clamp(int position, int length) {
        return Math.max(0, Math.min(length - 1, position));
    }

    private static int index(int line, int position, int width, boolean horizontal) {
        return horizontal ? line * width + position : position * width + line;
    }
}
