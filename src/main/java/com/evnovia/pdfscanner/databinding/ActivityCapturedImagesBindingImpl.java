/*
 * Backs the captured-images binding in four steps. A static table gives each id'd view and the
 * included toolbar a fixed slot, mapBindings walks the inflated tree into a 17-slot array, and the
 * constructor casts those slots into the parent's fields. The layout declares no variables, so the
 * only observed source is the toolbar binding, registered as local field 0. A dirty mask records
 * pending work: invalidateAll and toolbar changes set bits, requestRebind schedules
 * executeBindings, and that pass clears the mask and runs the toolbar's pending bindings.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class ActivityCapturedImagesBindingImpl extends ActivityCapturedImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen entries, matching the slot count given to mapBindings. The include declared on
        // the root view (slot 0) puts the toolbar layout's binding in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {R.layout.toolbar});
        // Slots 3 to 16 hold views found by id, and they must match the indexes read in the
        // private constructor. For example, the pager at slot 3 becomes capturedImagesViewPager.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.captured_images_view_pager, 3);
        sViewsWithIds.put(R.id.lnl_count, 4);
        sViewsWithIds.put(R.id.img_back, 5);
        sViewsWithIds.put(R.id.tv_count_page, 6);
        sViewsWithIds.put(R.id.next_button, 7);
        sViewsWithIds.put(R.id.captured_images_delete_button, 8);
        sViewsWithIds.put(R.id.captured_images_rotate_ac_button, 9);
        sViewsWithIds.put(R.id.captured_images_rotate_c_button, 10);
        sViewsWithIds.put(R.id.captured_images_auto_crop_button, 11);
        sViewsWithIds.put(R.id.img_crop, 12);
        sViewsWithIds.put(R.id.tv_crop, 13);
        sViewsWithIds.put(R.id.captured_images_remove_crop_button, 14);
        sViewsWithIds.put(R.id.btn_save, 15);
        sViewsWithIds.put(R.id.banner, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Stays null when mapBindings leaves slot 1 empty.
     */
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView01;

    public ActivityCapturedImagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs first so that the filled array exists before the private constructor
        // passes its entries to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCapturedImagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed source, the toolbar binding, watched as
        // local field 0.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[16]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (com.evnovia.pdfscanner.scanner.components.LockableViewPager) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.evnovia.pdfscanner.databinding.ToolbarBinding) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Wraps the view in slot 1 in a BannerAdsBinding only when mapBindings filled that slot.
        this.mboundView01 = bindings[1] != null ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        // Registers the toolbar binding as a child, so its change notifications and rebinds go
        // through this binding.
        setContainedBinding(this.toolbarEdit);
        setRootTag(root);
        // Runs last, after every field is assigned, because it touches toolbarEdit and schedules a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) marks a full refresh. It overwrites the all-ones starting value
                // instead of OR-ing into it.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child binding too, so the next pass refreshes the toolbar's views.
        toolbarEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A rebind is pending if either this mask or the included toolbar has work, so a single
        // check covers both.
        if (toolbarEdit.hasPendingBindings()) {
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
        // Forwards the owner so that the toolbar binding follows the same lifecycle as this one.
        toolbarEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarEdit((com.evnovia.pdfscanner.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarEdit(com.evnovia.pdfscanner.databinding.ToolbarBinding ToolbarEdit, int fieldId) {
        // 0 is the "all fields" id
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 (0x1) and returns true so the base class schedules a rebind. A
                    // notification for one specific toolbar field returns false instead.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the mask under the lock before the pass starts, so a change that arrives
            // during the pass sets fresh bits and leads to another rebind.
            mDirtyFlags = 0;
        }
        // No values are bound here; the pass only lets the toolbar binding execute its own pending
        // bindings.
        executeBindingsOn(toolbarEdit);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbarEdit
        flag 1 (0x2L): null
    flag mapping end*/
}
