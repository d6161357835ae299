/*
 * Concrete binding for activity_main_scanner. The public constructor lets mapBindings collect the
 * layout's views into a six-slot array, and the private constructor casts those slots into the
 * parent's fields. The private constructor then clears the tags on the two container views,
 * registers the root tag and marks the binding dirty. One dirty bit tells the binding framework
 * whether a rebind is pending. No expressions are bound, so executeBindings only clears that bit.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnovia.pdfscanner.R;

public class ActivityMainScannerBindingImpl extends ActivityMainScannerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // The values are indexes into the bindings array: fab_main goes to 2, the fragment
        // container to 4 and the bottom navigation to 5. Slots 0, 1 and 3 are read in the
        // constructor but have no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fab_main, 2);
        sViewsWithIds.put(R.id.layout_fragment_container, 4);
        sViewsWithIds.put(R.id.bottom_navigation_view, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityMainScannerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size, one more than the highest slot used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMainScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The fab_main include arrives as a plain view, so it is wrapped with
        // LayoutFabMainBinding.bind. If that slot is empty, the field receives null rather than
        // throwing.
        super(bindingComponent, root, 0
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[5]
            , (bindings[2] != null) ? com.evnovia.pdfscanner.databinding.LayoutFabMainBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag frees the view's tag for other uses once lookup is done.
        this.mboundView0.setTag(null);
        // Slot 3 is an included banner layout, bound the same way as fab_main, with null when
        // absent.
        this.mboundView01 = (bindings[3] != null) ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[3]) : null;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so a first rebind is scheduled for the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag this class defines, and it stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones starting value, counts as pending.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No state depends on the flags, so resetting them is all this pass does, and
        // hasPendingBindings returns false afterwards.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
