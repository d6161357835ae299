package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;
import eightbitlab.com.blurview.BlurView;

/**
 * Concrete binding for activity_remove_password, written the way the data binding compiler writes
 * it: slot 0 is the root (tag "layout/activity_remove_password_0"), the other slots are the views
 * found by id. The layout declares no variables, so executeBindings has nothing to apply.
 */
public class ActivityRemovePasswordBindingImpl extends ActivityRemovePasswordBinding {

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
        sViewsWithIds.put(R.id.cd_frame, 2);
        sViewsWithIds.put(R.id.img_preview, 3);
        sViewsWithIds.put(R.id.blurView, 4);
        sViewsWithIds.put(R.id.img_lock, 5);
        sViewsWithIds.put(R.id.tv_status, 6);
        sViewsWithIds.put(R.id.path, 7);
        sViewsWithIds.put(R.id.remove_password_pdf_name_txt, 8);
        sViewsWithIds.put(R.id.remove_password_edit_text, 9);
        sViewsWithIds.put(R.id.banner, 10);
    }

    /** The root LinearLayout, slot 0. */
    @NonNull
    private final LinearLayout mboundView0;

    /** Maps the inflated tree into 11 slots (0 = root) and hands them on. */
    public ActivityRemovePasswordBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slots to ActivityRemovePasswordBinding in its field order, clears the layout tag
     * of the root and tags the root with this binding so DataBindingUtil.getBinding finds it.
     */
    private ActivityRemovePasswordBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[10]
            , (BlurView) bindings[4]
            , (MaterialCardView) bindings[2]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[7]
            , (AppCompatEditText) bindings[9]
            , (TextView) bindings[8]
            , (Toolbar) bindings[1]
            , (AppCompatTextView) bindings[6]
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
