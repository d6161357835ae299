/*
 * Binds the PDF picker screen's views and holds no data of its own. mapBindings fills a 10-slot
 * array from the id table. The constructor hands slots 2 through 9 to the parent's fields, keeps
 * the root LinearLayout, and wraps slot 1 in a banner binding when present. The layout has no
 * variables and no observed fields. The dirty-flag word therefore only records that a bind is due,
 * and executeBindings just clears it under the binding's lock.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class ActivityPdfpickerBindingImpl extends ActivityPdfpickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared. Slot 1 is not in the id table either, so mboundView1
        // is non-null only if mapBindings puts a view there.
        sIncludes = null;
        // Maps view ids to slots 2 through 9. The private constructor casts those same indices, so
        // the two must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rll_search, 2);
        sViewsWithIds.put(R.id.et_search, 3);
        sViewsWithIds.put(R.id.iv_search_icon, 4);
        sViewsWithIds.put(R.id.recycleViewEditor, 5);
        sViewsWithIds.put(R.id.editProgress, 6);
        sViewsWithIds.put(R.id.cv_ok, 7);
        sViewsWithIds.put(R.id.tv_selected, 8);
        sViewsWithIds.put(R.id.banner, 9);
    }
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPdfpickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 10: slot 0 for the root, slot 1 for the banner include, and slots 2 to
        // 9 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPdfpickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 means nothing is observed, which matches the empty onFieldChange.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        // When slot 1 is null, mboundView1 is null, and nothing here dereferences it.
        this.mboundView1 = bindings[1] != null ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so that every field is set before the first bind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 0, the single "null" flag, and schedules a rebind. There is no child
                // binding to invalidate.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work while any flag bit is set, including the initial all-ones
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // There are no layout variables, yet every variableId returns true and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every local field change returns false and never triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, because no expressions or nested bindings are
            // applied.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
