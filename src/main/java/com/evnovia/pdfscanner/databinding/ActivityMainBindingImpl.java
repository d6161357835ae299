/*
 * Concrete binding for the main activity layout: it fills a 9-slot array from the view tree and
 * passes seven slots to the ActivityMainBinding parent. The layout has no included bindings,
 * observed fields or variables. The dirty-flag long therefore only marks that a first pass is
 * pending, and executeBindings just clears it. Slot 0 holds the root LinearLayout, and slot 1
 * optionally holds a banner ads view that is wrapped in its own binding.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final BannerAdsBinding mboundView01;

    /**
     * -1 sets every bit, so the binding counts as pending until the first executeBindings, even
     * before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    static {
        // No included layouts are bound, so mapBindings receives null here.
        sIncludes = null;
        // Maps view ids to slots 2 through 8; together with slots 0 and 1 this gives the 9 entries
        // requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfView, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.bottomNavigation, 5);
        sViewsWithIds.put(R.id.btn_select_convert, 6);
        sViewsWithIds.put(R.id.tv_count_page, 7);
        sViewsWithIds.put(R.id.fab_edit, 8);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root,
                                    Object[] bindings) {
        // Passes a local field count of 0, because nothing here is observed for changes.
        super(bindingComponent, root, 0
            , (BottomNavigationView) bindings[5]
            , (Button) bindings[6]
            , (FloatingActionButton) bindings[8]
            , (PDFView) bindings[2]
            , (ProgressBar) bindings[4]
            , (Toolbar) bindings[3]
            , (TextView) bindings[7]
            );
        // Slot 1 may be empty, leaving mboundView01 null; otherwise the view is wrapped as a
        // BannerAdsBinding.
        this.mboundView01 = bindings[1] != null ? BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; setting it and requesting a rebind schedules one
                // executeBindings pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for any variable id while storing nothing, because this binding has no
        // variables to hold.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because there are no local fields, so any change notification
        // returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, since no view here takes a bound value.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
