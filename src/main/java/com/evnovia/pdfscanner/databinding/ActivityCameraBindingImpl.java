/*
 * Concrete data binding for the camera layout. Its static table maps view ids to slots in a
 * 36-entry array, which mapBindings fills by walking the inflated hierarchy, and the constructor
 * hands those slots to the base-class fields in order. Slot 0 holds the root LinearLayout and slot
 * 1 a banner view bound through BannerAdsBinding. The binding has no variables or observable
 * fields, so the dirty flags only record a single pending bind, which executeBindings clears.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class ActivityCameraBindingImpl extends ActivityCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Keys are R.id values and values are indexes into the bindings array. Indexes 0 and 1 are
        // not in this table; they hold the root and banner views read below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 2);
        sViewsWithIds.put(R.id.btn_sound, 3);
        sViewsWithIds.put(R.id.btn_flash, 4);
        sViewsWithIds.put(R.id.btn_grid, 5);
        sViewsWithIds.put(R.id.camera, 6);
        sViewsWithIds.put(R.id.view_finder, 7);
        sViewsWithIds.put(R.id.image_crop, 8);
        sViewsWithIds.put(R.id.tv_front_page, 9);
        sViewsWithIds.put(R.id.layout_example, 10);
        sViewsWithIds.put(R.id.background, 11);
        sViewsWithIds.put(R.id.tv_exp, 12);
        sViewsWithIds.put(R.id.img_exp, 13);
        sViewsWithIds.put(R.id.img_exp_both_side, 14);
        sViewsWithIds.put(R.id.btn_make_it_now, 15);
        sViewsWithIds.put(R.id.camera_bottom_layout, 16);
        sViewsWithIds.put(R.id.layout_capture, 17);
        sViewsWithIds.put(R.id.frame_camera_take_picture, 18);
        sViewsWithIds.put(R.id.pb_take_photo, 19);
        sViewsWithIds.put(R.id.btn_take_photo, 20);
        sViewsWithIds.put(R.id.layout_recent_image, 21);
        sViewsWithIds.put(R.id.img_preview_recent, 22);
        sViewsWithIds.put(R.id.tv_preview_recent_count, 23);
        sViewsWithIds.put(R.id.layout_recent_next, 24);
        sViewsWithIds.put(R.id.img_preview_recent_next, 25);
        sViewsWithIds.put(R.id.layout_card_type, 26);
        sViewsWithIds.put(R.id.lnl_single_side, 27);
        sViewsWithIds.put(R.id.img_single_side, 28);
        sViewsWithIds.put(R.id.tv_single_side, 29);
        sViewsWithIds.put(R.id.lnl_both_side, 30);
        sViewsWithIds.put(R.id.img_both_side, 31);
        sViewsWithIds.put(R.id.img_both_side2, 32);
        sViewsWithIds.put(R.id.tv_both_side, 33);
        sViewsWithIds.put(R.id.tabLayout, 34);
        sViewsWithIds.put(R.id.banner, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView10;
    /**
     * All bits are set at first so a new binding counts as pending; the constructor then narrows
     * this to bit 0 through invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    public ActivityCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 36 is the size of the array and must exceed the highest index in the table, which is 35.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private ActivityCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast index must match the id table for its field, for example btnClose comes from
        // slot 2, which is R.id.btn_close. Local field count 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.widget.FrameLayout) bindings[35]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (com.otaliastudios.cameraview.CameraView) bindings[6]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[18]
            , (com.saturday9.cropimage.CropImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[31]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[32]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[29]
            , (com.evnovia.pdfscanner.scanner.components.ViewFinderView) bindings[7]
            );
        // The banner binding is optional: an empty slot 1 leaves it null.
        this.mboundView10 = (bindings[1] != null) ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, then setRootTag stores this binding on the root so later lookups
        // through that view find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, since the layout has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now, so several
        // invalidations collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without storing anything, because the layout declares
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind; only the pending flag is cleared, under the same lock
            // invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
}
