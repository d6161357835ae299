/*
 * Maps the inflated activity_convert_result tree into an 11-slot array once, then hands typed
 * views to ActivityConvertResultBinding. Slot 0 is the root LinearLayoutCompat, slot 1 feeds an
 * optional BannerAdsBinding, and slots 2 to 10 come from the static id table. No variables or
 * observed fields are handled, so the dirty-flag methods only track whether a rebind is pending.
 * Construction marks the binding dirty, and executeBindings clears the flag without touching any
 * view.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class ActivityConvertResultBindingImpl extends ActivityConvertResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its array slot. For example, R.id.banner maps to 10, and the
        // constructor casts bindings[10] to FrameLayout for the banner field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.tv_file_name, 3);
        sViewsWithIds.put(R.id.lyt_share, 4);
        sViewsWithIds.put(R.id.lyt_open_file, 5);
        sViewsWithIds.put(R.id.cv_pdf_to_docx, 6);
        sViewsWithIds.put(R.id.cv_docx_to_pdf, 7);
        sViewsWithIds.put(R.id.cv_excel_to_pdf, 8);
        sViewsWithIds.put(R.id.cv_ppt_to_pdf, 9);
        sViewsWithIds.put(R.id.banner, 10);
    }
    @Nullable
    private final com.evnovia.pdfscanner.databinding.BannerAdsBinding mboundView0;
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView01;

    public ActivityConvertResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 11 covers indexes 0 through 10, one more than the largest slot in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityConvertResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: cvDocxToPdf takes
        // slot 7 while cvPdfToDocx takes slot 6. The id table and this list must change together.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 1 holds a view only when mapBindings filled it; otherwise the field stays null.
        this.mboundView0 = (bindings[1] != null) ? com.evnovia.pdfscanner.databinding.BannerAdsBinding.bind((android.view.View) bindings[1]) : null;
        this.mboundView01 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the plain tag on the slot-0 view after mapping. setRootTag then records this
        // binding on root, so the binding can be found later from the view.
        this.mboundView01.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and setting exactly that bit replaces the all-ones start
                // value.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pending bindings to run later instead of running
        // executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value before the first rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any variableId, and every call reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole rebind here, so afterwards hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }

    // dirty flag, all bits set until the first rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
