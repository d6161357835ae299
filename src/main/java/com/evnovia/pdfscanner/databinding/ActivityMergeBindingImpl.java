/*
 * Concrete binding for activity_merge that also owns the binding of an included toolbar layout.
 * The public constructor maps eleven slots, using sIncludes to inflate the toolbar's binding and
 * sViewsWithIds for the views with ids. The private constructor casts those slots into the
 * parent's fields and registers the toolbar as a contained binding. One dirty bit per source is
 * kept: bit 0 for the toolbar and bit 1 for the layout itself. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to the toolbar after handling this binding.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnovia.pdfscanner.R;

public class ActivityMergeBindingImpl extends ActivityMergeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The view at slot 1 contains an include named "toolbar", whose binding is inflated from
        // R.layout.toolbar and stored in slot 5. The array has 11 slots because the highest index
        // used is 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"toolbar"},
            new int[] {5},
            new int[] {com.evnovia.pdfscanner.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 6 to 10 are views with ids, and fab_main at slot 3 is an include read as a plain
        // view. Slots 0, 1, 2 and 4 are read in the constructor but have no entry here.
        sViewsWithIds.put(R.id.fab_main, 3);
        sViewsWithIds.put(R.id.toDoEmptyView, 6);
        sViewsWithIds.put(R.id.btn_settings, 7);
        sViewsWithIds.put(R.id.recycleView, 8);
        sViewsWithIds.put(R.id.banner, 9);
        sViewsWithIds.put(R.id.loadingBar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView01;
    @NonNull
    private final com.google.android.material.appbar.AppBarLayout mboundView1;

    public ActivityMergeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMergeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field. It is slot 0 in onFieldChange, which is the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (bindings[3] != null) ? com.evnovia.pdfscanner.databinding.LayoutFabMainBinding.bind((android.view.View) bindings[3]) : null
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
            , (com.evnovia.pdfscanner.utility.RecyclerViewEmptySupport) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (com.evnovia.pdfscanner.databinding.ToolbarBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 4 is the included banner layout, bound only when the view is present.
        this.mboundView01 = (bindings[4] != null) ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[4]) : null;
        this.mboundView1 = (com.google.android.material.appbar.AppBarLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.myCoordinatorLayout.setTag(null);
        // Links the toolbar binding to this one, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L marks this layout dirty. The toolbar is invalidated separately so that both
                // are rebound.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending rebind in the toolbar also counts as pending here, even when this binding's
        // own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The owner is passed on so the toolbar binding observes the same lifecycle as its parent.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the toolbar, as declared by the 1 passed to the base
                // constructor. Any other id is reported as unchanged.
                return onChangeToolbar((com.evnovia.pdfscanner.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.evnovia.pdfscanner.databinding.ToolbarBinding Toolbar, int fieldId) {
        // field id 0 means all fields changed
        if (fieldId == 0) {
            synchronized(this) {
                    // For example, a full change in the toolbar sets bit 0x1, and
                    // hasPendingBindings then returns true until executeBindings resets the flags.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The toolbar's pending bindings run after this binding's flags are cleared, so the child
        // is brought up to date in the same pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
