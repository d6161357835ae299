package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Concrete binding for activity_text_watermark, written the way the data binding compiler writes
 * it: slot 0 is the root (tag "layout/activity_text_watermark_0"), the other slots are the views
 * found by id. The layout declares no variables, so executeBindings has nothing to apply.
 */
public class ActivityTextWatermarkBindingImpl extends ActivityTextWatermarkBinding {

    /** No data-binding include in this layout. */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /** View id to binding slot; the super call below reads the same slots. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.tv_file_name, 2);
        sViewsWithIds.put(R.id.et_watermark_text, 3);
        sViewsWithIds.put(R.id.btn_add_watermark, 4);
    }

    /** The root LinearLayout, slot 0. */
    @NonNull
    private final LinearLayout mboundView0;

    /** Maps the inflated tree into 5 slots (0 = root) and hands them on. */
    public ActivityTextWatermarkBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slots to ActivityTextWatermarkBinding in its field order, clears the layout tag
     * of the root and tags the root with this binding so DataBindingUtil.getBinding finds it.
     */
    private ActivityTextWatermarkBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[4]
            , (AppCompatEditText) bindings[3]
            , (Toolbar) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Marks a full rebind (the only flag, 0x1) and schedules it. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /** True until executeBindings has cleared the flag. */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /** The layout declares no variables, so nothing is stored. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /** No observable field is tracked, so no change asks for a rebind. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** No expressions to apply: a rebind only clears the flag. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /** Dirty bits: all set until invalidateAll in the constructor narrows them. */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
