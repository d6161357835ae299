package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.utils;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;

import java.util.ArrayList;
import java.util.List;

/**
 * Helpers shared by the photo editor and the signature screen.
 */
public class PhotoUtils {
    /**
     * The palette offered by the colour lists, white and black first (position 1, black, is the
     * entry the lists start with).
     */
    private static final String[] PALETTE = {
            "FFFFFF", "000000", "F44336", "E91E63", "9C27B0", "673AB7", "3F51B5", "2196F3",
            "03A9F4", "00BCD4", "009688", "4CAF50", "8BC34A", "CDDC39", "FFEB3B", "FFC107",
            "FF9800", "FF5722", "795548", "9E9E9E", "607D8B"
    };

    /**
     * Returns a new list of the palette's colours in order, each with its position. count caps
     * the number of entries; 0 (or more than the palette holds) returns the whole palette.
     */
    public static List<ColorData> getListColor(int count) {
        int size = count <= 0 ? PALETTE.length : Math.min(count, PALETTE.length);
        List<ColorData> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            list.add(new ColorData(PALETTE[i], i));
        }
        return list;
    }
}
