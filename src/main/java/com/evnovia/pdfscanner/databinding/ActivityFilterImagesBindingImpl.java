/*
 * Concrete binding for activity_filter_images. It finds the layout's views by position, passes
 * them to the abstract parent and relays rebinding to the included toolbar binding. Static tables
 * give each view id and the toolbar include a slot in a 29-entry array, which mapBindings fills
 * from the view tree; the private constructor then casts each slot to its view type. A long of
 * dirty flags, guarded by synchronized(this), records pending work: bit 0 for toolbar changes and
 * bit 1 for a full invalidate. executeBindings clears the flags and runs the toolbar's bindings,
 * since setVariable stores nothing and there are no expressions of its own.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.BR;
import com.evnovia.pdfscanner.R;

public class ActivityFilterImagesBindingImpl extends ActivityFilterImagesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final LinearLayout mboundView0;

    @Nullable
    private final BannerAdsBinding mboundView01;

    @NonNull
    private final ConstraintLayout mboundView1;

    /**
     * Starting at -1 sets every bit, so the binding reports pending work even before the
     * constructor's invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;
    static {
        // 29 must equal the array size passed to mapBindings, because slots run from 0 to 28.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        // The include named toolbar sits inside slot 1, the ConstraintLayout, and is inflated from
        // R.layout.toolbar into slot 3, which the constructor casts to ToolbarBinding.
        sIncludes.setIncludes(1
            , new String[] {"toolbar"}
            , new int[] {3}
            , new int[] {R.layout.toolbar});
        // Maps each view id to its slot; for example, R.id.banner maps to 28, which the
        // constructor casts to FrameLayout as the parent's first view argument. Slots 0 to 2 are
        // absent here and read separately below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_image_filter, 4);
        sViewsWithIds.put(R.id.preview_adjust, 5);
        sViewsWithIds.put(R.id.img_preview_adjust, 6);
        sViewsWithIds.put(R.id.img_back, 7);
        sViewsWithIds.put(R.id.tv_count_page, 8);
        sViewsWithIds.put(R.id.img_next, 9);
        sViewsWithIds.put(R.id.frame_app_bar, 10);
        sViewsWithIds.put(R.id.btn_filter, 11);
        sViewsWithIds.put(R.id.images_delete_button, 12);
        sViewsWithIds.put(R.id.btn_adjust, 13);
        sViewsWithIds.put(R.id.captured_images_remove_crop_button, 14);
        sViewsWithIds.put(R.id.img_crop, 15);
        sViewsWithIds.put(R.id.tv_crop, 16);
        sViewsWithIds.put(R.id.btn_save, 17);
        sViewsWithIds.put(R.id.rll_edit, 18);
        sViewsWithIds.put(R.id.rcv_filter_preview, 19);
        sViewsWithIds.put(R.id.rll_adjust, 20);
        sViewsWithIds.put(R.id.btn_brightness, 21);
        sViewsWithIds.put(R.id.edit_image2_brightness_seek_bar, 22);
        sViewsWithIds.put(R.id.btn_contrast, 23);
        sViewsWithIds.put(R.id.edit_image2_contrast_seek_bar, 24);
        sViewsWithIds.put(R.id.lnl_apply, 25);
        sViewsWithIds.put(R.id.btn_reset_adjust, 26);
        sViewsWithIds.put(R.id.btn_done_adjust, 27);
        sViewsWithIds.put(R.id.banner, 28);
    }

    public ActivityFilterImagesBindingImpl(@Nullable DataBindingComponent bindingComponent,
        @NonNull View root) {
        // mapBindings walks the root's tree and returns the filled Object array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }

    private ActivityFilterImagesBindingImpl(DataBindingComponent bindingComponent, View root,
                                            Object[] bindings) {
        // The argument order must match the parent constructor's parameters exactly; one wrong
        // index would cast the wrong slot and either fail with ClassCastException or hand the
        // activity the wrong view.
        super(bindingComponent, root, 1
            , (FrameLayout) bindings[28]
            , (LinearLayout) bindings[13]
            , (AppCompatButton) bindings[21]
            , (AppCompatButton) bindings[23]
            , (AppCompatImageView) bindings[27]
            , (LinearLayout) bindings[11]
            , (AppCompatImageView) bindings[26]
            , (AppCompatButton) bindings[17]
            , (LinearLayout) bindings[14]
            , (AppCompatSeekBar) bindings[22]
            , (AppCompatSeekBar) bindings[24]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[12]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[15]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[6]
            , (RelativeLayout) bindings[25]
            , (ConstraintLayout) bindings[5]
            , (RecyclerView) bindings[19]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[20]
            , (RelativeLayout) bindings[18]
            , (ToolbarBinding) bindings[3]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[16]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once it is held in its slot.
        this.mboundView0.setTag(null);
        // Slot 2 may be empty, in which case mboundView01 stays null; otherwise the view is
        // wrapped as a BannerAdsBinding.
        this.mboundView01 = bindings[2] != null ? BannerAdsBinding.bind((android.view.View) bindings[2]) : null;
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.toolbarEdit);
        // Ties the root view to this binding so that a later bind or DataBindingUtil.getBinding on
        // the root finds this instance.
        setRootTag(root);
        // Runs last because invalidateAll calls toolbarEdit, which must already be set by the
        // super call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning rather than OR-ing replaces all bits with bit 1, the full-invalidate flag;
            // bit 0 is reserved for toolbar field changes.
            mDirtyFlags = 2L;
        }
        // The toolbar has its own flags, so it is invalidated too; otherwise its views would skip
        // the next pass.
        toolbarEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the toolbar is checked afterwards, outside it,
        // against that binding's own state.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports success for any variable id while storing nothing, because this binding has no
        // variables to hold.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner to the toolbar so that both bindings observe against one
        // lifecycle.
        toolbarEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only one, matching the count of 1 given to the parent constructor.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarEdit((com.evnovia.pdfscanner.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarEdit(com.evnovia.pdfscanner.databinding.ToolbarBinding ToolbarEdit, int fieldId) {
        // Only an all-fields change of the toolbar sets bit 0 and asks for a rebind; any other
        // field id returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the work runs, so a change that arrives during the pass
            // sets them again and gets a later rebind.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarEdit);
    }
    /* flag mapping
        flag 0 (0x1L): toolbarEdit
        flag 1 (0x2L): null
    flag mapping end*/
}
