package com.evnovia.pdfscanner.pdfdigitalsignature.Document;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the signing screen, one page of the PDF per item (PDSPageAdapter). A page viewer
 * that is dragging a signature asks it not to intercept, so the drag does not turn the page.
 */
public class PDSViewPager extends ViewPager {

    /**
     * Made by the layout inflater from activity_digital_signature.
     */
    public PDSViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
