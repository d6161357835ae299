/*
 * Binds the office activity layout: the public constructor has mapBindings fill a 14-slot array
 * from the view tree, and the private constructor casts those slots into the ActivityOfficeBinding
 * fields. The included splash-screen binding is registered as a child, so invalidation, lifecycle
 * owner and pending-binding checks are forwarded to it. A change on the splash child's field 0
 * sets dirty bit 0x1, and invalidateAll sets bit 0x2. executeBindings clears all bits and then
 * runs the child's bindings, since this layout binds no variables of its own.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnovia.pdfscanner.R;

public class ActivityOfficeBindingImpl extends ActivityOfficeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 14 here must match the slot count passed to mapBindings. setIncludes records that
        // the layout in slot 1 includes activity_splash_screen, whose binding lands in slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(1, 
            new String[] {"activity_splash_screen"},
            new int[] {3},
            new int[] {com.evnovia.pdfscanner.R.layout.activity_splash_screen});
        // Maps view ids to array slots. For example, R.id.banner maps to slot 13, which the
        // private constructor casts to a FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_root, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.appbar_main, 6);
        sViewsWithIds.put(R.id.app_bar, 7);
        sViewsWithIds.put(R.id.appbar_layout, 8);
        sViewsWithIds.put(R.id.btn_back, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.img_menu, 11);
        sViewsWithIds.put(R.id.btn_select_convert, 12);
        sViewsWithIds.put(R.id.banner, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 2 may be empty, so the banner-ads binding exists only when a view was mapped there.
     */
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView01;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public ActivityOfficeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the Object[14] that the private constructor indexes. Slots 0 to 13
        // are all read there, so the size can't shrink without breaking those casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityOfficeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to
        // onChangeSplashScreen. The casts must follow the superclass constructor's parameter
        // order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.ImageButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ProgressBar) bindings[5]
            , (com.evnovia.pdfscanner.databinding.ActivitySplashScreenBinding) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.FrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag left on the root so it isn't taken as a binding marker later.
        this.mboundView0.setTag(null);
        this.mboundView01 = (bindings[2]!=null) ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registers splashScreen as a child of this binding.
        setContainedBinding(this.splashScreen);
        setRootTag(root);
        // Marks everything dirty at the end of construction, so the first rebind runs once all
        // fields are set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is shared with onChangeSplashScreen and executeBindings, so every access
        // locks this. This assignment overwrites the flags rather than ORing them in.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated outside the lock, so its own rebind is requested independently.
        splashScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work counts if either this binding's flags are nonzero or the included splash
        // binding still has pending bindings.
        if (splashScreen.hasPendingBindings()) {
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
        // Passes the same owner to the child so both observe the same lifecycle.
        splashScreen.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, which is the splashScreen binding itself.
        switch (localFieldId) {
            case 0 :
                return onChangeSplashScreen((com.evnovia.pdfscanner.databinding.ActivitySplashScreenBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSplashScreen(com.evnovia.pdfscanner.databinding.ActivitySplashScreenBinding SplashScreen, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0 marks bit 0x1 and returns true, which requests a rebind; any other
            // field id returns false.
            case 0: {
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
            // Flags are cleared before the child runs, so a change arriving meanwhile sets them
            // again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(splashScreen);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): SplashScreen
        flag 1 (0x2L): null
    flag mapping end*/
}
