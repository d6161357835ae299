package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models;

/**
 * One colour of the editor's palette: its hex code without the leading "#" (e.g. "F44336") and
 * its position in the palette, which colour lists use to mark the chosen entry.
 */
public class ColorData {
    private final String colorCode;
    private final int position;

    public ColorData(String colorCode, int position) {
        this.colorCode = colorCode;
        this.position = position;
    }

    /**
     * Hex RGB code without "#"; prefix it with "#" for Color.parseColor.
     */
    public String getColorCode() {
        return colorCode;
    }

    public int getPosition() {
        return position;
    }
}
