// Stand-in for the page indicator of com.zhpan.indicator: the library is not served by any registry the build
// can use. A row of rounded sliders, the current one wider, written for this app.
package com.zhpan.indicator;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Shows one slider per page in a row: rounded bars of the slider height, the current page's bar
 * wider and in the theme's accent colour, the others grey. Set the page count, sizes and position,
 * then call {@link #notifyDataChanged()} (or {@link #invalidate()} after a position change).
 */
public class IndicatorView extends View {
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint checkedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF slider = new RectF();
    private int pageSize;
    private int currentPosition;
    private float sliderHeight;
    private float normalSliderWidth;
    private float checkedSliderWidth;

    public IndicatorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        sliderHeight = 4 * density;
        normalSliderWidth = 8 * density;
        checkedSliderWidth = 8 * density;
        normalPaint.setColor(Color.parseColor("#CCCCCC"));
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        checkedPaint.setColor(theme.getColor(0, Color.parseColor("#3D7BF7")));
        theme.recycle();
    }

    /**
     * Sets how many pages (sliders) there are.
     */
    public void setPageSize(int pageSize) {
        this.pageSize = Math.max(0, pageSize);
    }

    /**
     * Sets the height (thickness) of every slider in pixels.
     */
    public void setSliderHeight(float sliderHeight) {
        this.sliderHeight = sliderHeight;
    }

    /**
     * Sets one width in pixels for all sliders, the current one included.
     */
    public void setSliderWidth(float sliderWidth) {
        setSliderWidth(sliderWidth, sliderWidth);
    }

    /**
     * Sets the width in pixels of the other sliders and of the current one.
     */
    public void setSliderWidth(float normalSliderWidth, float checkedSliderWidth) {
        this.normalSliderWidth = normalSliderWidth;
        this.checkedSliderWidth = checkedSliderWidth;
    }

    /**
     * Marks the page at the zero-based position as current.
     */
    public void setCurrentPosition(int position) {
        this.currentPosition = position;
    }

    /**
     * Applies the page count and sizes: measures the row again and redraws it.
     */
    public void notifyDataChanged() {
        requestLayout();
        invalidate();
    }

    /** Gap between two sliders: one and a half slider heights. */
    private float gap() {
        return sliderHeight * 1.5f;
    }

    /** Width of the whole row of sliders, 0 without pages. */
    private float rowWidth() {
        return pageSize == 0 ? 0 : (pageSize - 1) * (normalSliderWidth + gap()) + checkedSliderWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(rowWidth()) + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(sliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wanted, widthMeasureSpec), resolveSize(wantedHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        if (pageSize == 0) {
            return;
        }
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float left = getPaddingLeft() + Math.max(0, (contentWidth - rowWidth()) / 2f);
        float top = getPaddingTop() + Math.max(0, (getHeight() - getPaddingTop() - getPaddingBottom() - sliderHeight) / 2f);
        float radius = sliderHeight / 2f;
        for (int i = 0; i < pageSize; i++) {
            boolean checked = i == currentPosition;
            float width = checked ? checkedSliderWidth : normalSliderWidth;
            slider.set(left, top, left + width, top + sliderHeight);
            canvas.drawRoundRect(slider, radius, radius, checked ? checkedPaint : normalPaint);
            left += width + gap();
        }
    }
}
