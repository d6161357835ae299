package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter;

import android.graphics.Bitmap;

import com.evnovia.pdfscanner.editImage.imageprocessing.Filters;

/**
 * One entry of a filter list: the name shown under it, the filter it applies and the preview
 * bitmap a list keeps once it has been made (null until then).
 */
public class FilterModel {
    private final String filterName;
    private final Filters.Type typeFilter;
    private Bitmap bitmap;

    public FilterModel(String filterName, Filters.Type typeFilter) {
        this.filterName = filterName;
        this.typeFilter = typeFilter;
    }

    public String getFilterName() {
        return filterName;
    }

    public Filters.Type getTypeFilter() {
        return typeFilter;
    }

    /**
     * The cached preview of the picture under this filter, or null when not made yet.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
