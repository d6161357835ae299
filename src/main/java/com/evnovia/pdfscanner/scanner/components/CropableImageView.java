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
     * Layout constructor (item_captured_image); fixes the scale type to FIT_CENTER.
     */
    public CropableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after the XML attributes, so a scaleType given in a layout cannot change it.
        setScaleType(ScaleType.FIT_CENTER);
        setAdjustViewBounds(false);
    }
}
