package com.evnovia.pdfscanner.scanner.components;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager of the crop screen whose swiping can be switched off, so dragging a crop corner near a
 * page edge moves the corner instead of turning the page. Paging from code (the arrows) still works
 * while it is locked.
 */
public class LockableViewPager extends ViewPager {

    private boolean locked;

    /**
     * Layout constructor (captured_images_view_pager).
     */
    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Locks (true) or unlocks (false) swiping between pages.
     */
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Takes no touches from the pages while locked.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !locked && super.onInterceptTouchEvent(ev);
    }

    /**
     * Ignores swipes while locked.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !locked && super.onTouchEvent(ev);
    }
}
