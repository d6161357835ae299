// Stand-in for StickerView (com.xiaopo.flying.sticker): the library is not served by any registry the build can
// use. Stickers placed over a picture that the user moves and resizes, written for this app.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

/**
 * A sticker showing a drawable at its own (intrinsic) size.
 */
public class DrawableSticker extends Sticker {
    /** Size used for drawables without an intrinsic size, such as plain colours. */
    private static final int DEFAULT_SIZE = 200;

    private final Drawable drawable;

    /**
     * A sticker of the drawable.
     */
    public DrawableSticker(@NonNull Drawable drawable) {
        this.drawable = drawable;
    }

    @Override
    public int getWidth() {
        int width = drawable.getIntrinsicWidth();
        return width > 0 ? width : DEFAULT_SIZE;
    }

    @Override
    public int getHeight() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : DEFAULT_SIZE;
    }

    @Override
    protected void drawContent(@NonNull Canvas canvas) {
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
