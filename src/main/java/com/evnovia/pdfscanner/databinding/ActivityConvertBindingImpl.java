/*
 * Backs the activity_convert binding, which has no variables and no observed fields. mapBindings
 * fills an 8-slot array: the root LinearLayout sits in slot 0, slot 1 may hold a banner-ads view,
 * and slots 2 to 7 are the id'd views handed to the parent. The dirty mask only records that a
 * pass is due, and executeBindings simply clears it.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class ActivityConvertBindingImpl extends ActivityConvertBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include entries, so the only nested binding is the optional wrapper built
        // from slot 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.rcv_file_convert, 3);
        sViewsWithIds.put(R.id.toDoEmptyView, 4);
        sViewsWithIds.put(R.id.btn_settings, 5);
        sViewsWithIds.put(R.id.btn_add_file, 6);
        sViewsWithIds.put(R.id.banner, 7);
    }
    // views
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityConvertBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, enough for the highest index, 7, which holds the banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityConvertBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            );
        // Stays null when mapBindings left slot 1 empty.
        this.mboundView0 = bindings[1] != null ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root under the
        // data binding key.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag, so 0x1 is the full-refresh state.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every notification returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, a pass only marks the binding as up to date.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
