// Stand-in for the cameraview library (com.otaliastudios:cameraview): a JVM host has no camera, so this
// "camera" delivers the picture read from the image file named by the system property pdfscanner.camera.image.
package com.otaliastudios.cameraview.size;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/** Builds size selectors: bounds, aspect ratio, smallest, and their and/or combinations. */
public final class SizeSelectors {
    private SizeSelectors() {
    }

    private static SizeSelector filter(Predicate<Size> keep) {
        return source -> {
            List<Size> out = new ArrayList<>();
            for (Size s : source) if (keep.test(s)) out.add(s);
            return out;
        };
    }

    /** Sizes at most width pixels wide. */
    public static SizeSelector maxWidth(int width) {
        return filter(s -> s.getWidth() <= width);
    }

    /** Sizes at most height pixels high. */
    public static SizeSelector maxHeight(int height) {
        return filter(s -> s.getHeight() <= height);
    }

    /** Sizes whose ratio (short side over long side) is within delta of ratio. */
    public static SizeSelector aspectRatio(AspectRatio ratio, float delta) {
        float want = Math.min(ratio.value, 1f / ratio.value);
        return filter(s -> Math.abs((float) Math.min(s.getWidth(), s.getHeight())
                / Math.max(s.getWidth(), s.getHeight()) - want) <= delta + 1e-4f);
    }

    /** All sizes, smallest area first. */
    public static SizeSelector smallest() {
        return source -> {
            List<Size> out = new ArrayList<>(source);
            out.sort(Comparator.comparingLong(s -> (long) s.getWidth() * s.getHeight()));
            return out;
        };
    }

    /** Sizes every selector accepts, applied in turn. */
    public static SizeSelector and(SizeSelector... selectors) {
        return source -> {
            List<Size> out = source;
            for (SizeSelector s : selectors) out = s.select(out);
            return out;
        };
    }

    /** The result of the first selector that accepts any size. */
    public static SizeSelector or(SizeSelector... selectors) {
        return source -> {
            for (SizeSelector s : selectors) {
                List<Size> out = s.select(source);
                if (!out.isEmpty()) return out;
            }
            return new ArrayList<>();
        };
    }
}
