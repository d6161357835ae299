package com.evnovia.pdfscanner.scanner.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The page image under the crop polygon. It always draws the bitmap scaled to fit and centred,
 * because PolygonView places its corners on exactly that rectangle; any other scale type would
 * put the corners beside the picture.
 */
public class CropableImageView extends AppCompatImageView {

    /**
     * Creates the view in code.
     */
    public CropableImageView(Context context) {
        this(context, null);
    }

    /**
     * Layout constructor (item_captured_image).
     */
    public CropableImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Layout constructor with a default style; fixes the scale type to FIT_CENTER.
     */
    public CropableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after the XML attributes, so a scaleType given in a layout cannot change it.
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(false);
    }
}
