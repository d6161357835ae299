/*
 * Binds the PDF-handling screen's views. The static tables tell mapBindings which views to collect
 * into an 11-slot array, and the constructor passes those slots to the parent's typed fields. Slot
 * 3 holds the binding of an included splash-screen layout. Invalidation, pending-binding checks,
 * the lifecycle owner and binding execution are all forwarded to it. A banner binding wraps the
 * slot 2 view when that view exists. The only state is one dirty-flag word, guarded by
 * synchronizing on the binding. The layout has no variables, so executeBindings only clears the
 * flags and runs the nested binding.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.BR;
import com.evnovia.pdfscanner.R;

public class ActivityPdfHandleBindingImpl extends ActivityPdfHandleBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The table is sized 11 to match the slot count given to mapBindings. setIncludes(1, ...)
        // says the view in slot 1, the RelativeLayout, contains an included activity_splash_screen
        // layout whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"activity_splash_screen"},
            new int[] {3},
            new int[] {R.layout.activity_splash_screen});
        // Maps view ids to slots 4 through 10. The private constructor reads the same indices, so
        // an index changed here must change there too. For example, R.id.banner at 10 becomes the
        // parent's FrameLayout banner.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdfView, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.progressBar, 6);
        sViewsWithIds.put(R.id.bottomNavigation, 7);
        sViewsWithIds.put(R.id.tv_count_page, 8);
        sViewsWithIds.put(R.id.fab_edit, 9);
        sViewsWithIds.put(R.id.banner, 10);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView2;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityPdfHandleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an 11-element array at the indices
        // declared in the static tables. Slot 0 is the root LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityPdfHandleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed local field, id 0, which onFieldChange
        // routes to the splash-screen binding. The casts must match the view classes in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.github.barteksc.pdfviewer.PDFView) bindings[4]
            , (android.widget.ProgressBar) bindings[6]
            , (com.evnovia.pdfscanner.databinding.ActivitySplashScreenBinding) bindings[3]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag on the mapped view. setRootTag below then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        // If slot 2 is null, mboundView2 stays null. Otherwise BannerAdsBinding.bind wraps the
        // existing view.
        this.mboundView2 = bindings[2] != null ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Links splashScreen to this binding as its container. splashScreen is set by the super
        // call above, so this must follow it.
        setContainedBinding(this.splashScreen);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences
        // splashScreen and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the "null" flag in the mapping below. Assigning rather than
                // OR-ing drops any pending splash-screen bit, since the child is invalidated
                // directly on the next line.
                mDirtyFlags = 0x2L;
        }
        splashScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child is queried after this binding's lock is released, and it reports its own
        // pending work.
        if (splashScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. Every variableId is still reported as set, and nothing
        // is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same owner, so both bindings observe under one lifecycle.
        splashScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, which means no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangeSplashScreen((com.evnovia.pdfscanner.databinding.ActivitySplashScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashScreen(com.evnovia.pdfscanner.databinding.ActivitySplashScreenBinding SplashScreen, int fieldId) {
        switch (fieldId) {
            // Only BR._all, meaning every property changed, sets flag 0 (0x1L). Returning true
            // tells the base class to schedule a rebind. Other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before the work. A change that arrives during
            // executeBindingsOn sets a fresh bit and leads to another pass.
            mDirtyFlags = 0;
        }
        // Nothing of this binding's own is applied. The pass only runs the splash-screen binding's
        // pending bindings.
        executeBindingsOn(splashScreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SplashScreen
        flag 1 (0x2L): null
    flag mapping end*/
}
