// Stand-in for the app's modified uCrop module (com.yalantis.ucrop): the served uCrop 2.2.0 has a 3-argument
// AspectRatio without the icons the app's ratio list gives each entry.
package com.yalantis.ucrop.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

/**
 * One crop ratio offered to the user: its title and the ratio as x : y (0 : 0 means free).
 */
public class AspectRatio {
    private final String title;
    private final float aspectRatioX;
    private final float aspectRatioY;

    /**
     * Keeps the ratio's title and sides. The button icons (white when not selected, blue when
     * selected) belong to the app's ratio list; the app's crop screen labels its buttons with the
     * titles, so the icons are not kept.
     */
    public AspectRatio(@Nullable String title, float aspectRatioX, float aspectRatioY,
                       @DrawableRes int whiteIconRes, @DrawableRes int blueIconRes) {
        this.title = title;
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
    }

    /**
     * Returns the title shown for the ratio, e.g. "16:9".
     */
    @Nullable
    public String getAspectRatioTitle() {
        return title;
    }

    /**
     * Returns the width part of the ratio; 0 for a free ratio.
     */
    public float getAspectRatioX() {
        return aspectRatioX;
    }

    /**
     * Returns the height part of the ratio; 0 for a free ratio.
     */
    public float getAspectRatioY() {
        return aspectRatioY;
    }
}
