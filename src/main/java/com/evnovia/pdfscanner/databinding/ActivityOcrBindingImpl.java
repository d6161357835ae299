/*
 * Concrete binding for activity_ocr. The public constructor has mapBindings fill an eighteen-slot
 * array, and the private constructor casts sixteen of those slots into the parent's view fields.
 * It then binds the banner include, clears the root's tag and marks the binding dirty. No
 * expressions or variables are bound. The single dirty bit is set by invalidateAll, reported by
 * hasPendingBindings and cleared by executeBindings.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnovia.pdfscanner.R;

public class ActivityOcrBindingImpl extends ActivityOcrBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Sixteen ids map to slots 2 to 17. Slot 0 is the root LinearLayout and slot 1 the banner
        // include, and neither has an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.item_page2_image_view, 4);
        sViewsWithIds.put(R.id.item_page2_image_progress_bar, 5);
        sViewsWithIds.put(R.id.childScroll, 6);
        sViewsWithIds.put(R.id.tv_scan_ocr, 7);
        sViewsWithIds.put(R.id.cv_scanning, 8);
        sViewsWithIds.put(R.id.progress, 9);
        sViewsWithIds.put(R.id.toggle, 10);
        sViewsWithIds.put(R.id.radio_btn_image, 11);
        sViewsWithIds.put(R.id.radio_btn_text, 12);
        sViewsWithIds.put(R.id.lnl_re_scan, 13);
        sViewsWithIds.put(R.id.lnl_copy_all, 14);
        sViewsWithIds.put(R.id.lnl_export, 15);
        sViewsWithIds.put(R.id.btn_done, 16);
        sViewsWithIds.put(R.id.banner, 17);
    }
    // views
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView01;

    public ActivityOcrBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the array size, one more than the highest slot, 17 for banner.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityOcrBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing in this layout is observed for changes.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            , (android.widget.ScrollView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ProgressBar) bindings[5]
            , (com.github.chrisbanes.photoview.PhotoView) bindings[4]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[9]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[11]
            , (android.widget.RadioButton) bindings[12]
            , (android.widget.RadioGroup) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[7]
            );
        // In this class, mboundView0 holds the included banner binding from slot 1, and
        // mboundView01 holds the root from slot 0. Each stays null when its include is absent.
        this.mboundView0 = (bindings[1] != null) ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after the views are found, leaving it free for later use.
        this.mboundView01.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is this class's only flag and marks the whole layout for a rebind.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no bound expressions, clearing the flags is all executeBindings does, and
        // afterwards hasPendingBindings returns false.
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
