// Stand-in for AestheticDialogs (com.thecode.aestheticdialogs): the library is not served by any registry the
// build can use. A coloured message banner with a close action, written for this app.
package com.thecode.aestheticdialogs;

import android.graphics.Color;

/**
 * What an {@link AestheticDialog} reports; it sets the banner colour.
 */
public enum DialogType {
    /** Something went wrong: red. */
    ERROR("#E53935");

    private final int color;

    DialogType(String color) {
        this.color = Color.parseColor(color);
    }

    /**
     * Returns the banner colour of this type.
     */
    int getColor() {
        return color;
    }
}
