/*
 * Builds the activity_converted binding by mapping the view tree once into a 13-slot array and
 * passing typed views up to ActivityConvertedBinding. Slot 0 is the root LinearLayout, slot 1
 * optionally yields a BannerAdsBinding, and slots 2 to 12 follow the static id table. Only one
 * dirty bit exists. The constructor sets it through invalidateAll, and executeBindings clears it
 * without updating any view, because no variables or observed fields are handled.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class ActivityConvertedBindingImpl extends ActivityConvertedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 through 12, from R.id.toolbar at 2 to R.id.banner at 12. The
        // constructor reads the same numbers, so bindings[12] becomes the banner FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_status, 3);
        sViewsWithIds.put(R.id.cd_frame, 4);
        sViewsWithIds.put(R.id.img_preview, 5);
        sViewsWithIds.put(R.id.blurView, 6);
        sViewsWithIds.put(R.id.img_lock, 7);
        sViewsWithIds.put(R.id.path, 8);
        sViewsWithIds.put(R.id.tv_file_name, 9);
        sViewsWithIds.put(R.id.btn_open_with, 10);
        sViewsWithIds.put(R.id.bnt_share, 11);
        sViewsWithIds.put(R.id.banner, 12);
    }
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityConvertedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 13 is one more than the largest slot, 12, so every index from 0 to 12 is valid.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityConvertedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tvStatus is the last superclass parameter yet comes from slot 3. Changing either the
        // table or this list alone would cast the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[12]
            , (eightbitlab.com.blurview.BlurView) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (com.google.android.material.card.MaterialCardView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // If slot 1 was left empty by mapBindings, this field stays null instead of binding the
        // banner ads layout.
        this.mboundView0 = (bindings[1] != null) ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the slot-0 view once mapping is done. setRootTag then attaches
        // this binding to root.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Schedules the first rebind so hasPendingBindings reports true until it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; this also replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Defers executeBindings to a later frame instead of calling it directly.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending, including before the first one.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable id is stored, and every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change requests a rebind.
        return false;
    }

    // dirty flag, all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
