/*
 * Binds the premium screen's views and has no data to apply. mapBindings fills a 17-slot array
 * from the id table. The constructor forwards slots 1 through 16 to the parent's fields and keeps
 * the root RelativeLayout from slot 0. With no variables and no observed fields, the dirty-flag
 * word only marks that a bind is due, and executeBindings just clears it under the binding's lock.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class ActivityPremiumBindingImpl extends ActivityPremiumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no nested layouts, so no sub-binding is created.
        sIncludes = null;
        // Assigns slots 1 through 16, one per id. Each index here must match the cast of the same
        // index in the private constructor. For example, R.id.progress3 at 16 becomes the parent's
        // progress3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_back, 1);
        sViewsWithIds.put(R.id.cv_monthly, 2);
        sViewsWithIds.put(R.id.radio_month, 3);
        sViewsWithIds.put(R.id.lnl_month, 4);
        sViewsWithIds.put(R.id.tv_month_price, 5);
        sViewsWithIds.put(R.id.progress1, 6);
        sViewsWithIds.put(R.id.cv_yearly, 7);
        sViewsWithIds.put(R.id.radio_year, 8);
        sViewsWithIds.put(R.id.lnl_year, 9);
        sViewsWithIds.put(R.id.tv_year_price, 10);
        sViewsWithIds.put(R.id.progress2, 11);
        sViewsWithIds.put(R.id.rll_yearly, 12);
        sViewsWithIds.put(R.id.lnl_upgrade, 13);
        sViewsWithIds.put(R.id.tv_free_trial, 14);
        sViewsWithIds.put(R.id.tv_new_price2, 15);
        sViewsWithIds.put(R.id.progress3, 16);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPremiumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are slot 0 for the root plus the 16 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityPremiumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order. For example,
        // cvMonthly takes slot 2 and cvYearly takes slot 7. A localFieldCount of 0 means nothing
        // is observed.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, then setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requested only after every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag and schedules a rebind. The rebind does nothing beyond
                // clearing it again.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag value is pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist. Every variableId is reported as set, with no effect.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change returns false and no rebind follows.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The whole binding pass is clearing the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
