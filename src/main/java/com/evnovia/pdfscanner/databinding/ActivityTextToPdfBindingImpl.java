package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnovia.pdfscanner.R;

/**
 * Concrete binding for activity_text_to_pdf, written the way the data binding compiler writes it:
 * slot 0 is the root (tag "layout/activity_text_to_pdf_0"), the other slots are the views found by
 * id. The top bar is a data-binding include (slot 1, observed as local field 0); the editor panel
 * a view-binding include found by its id. The layout declares no variables, so executeBindings has
 * nothing to apply.
 */
public class ActivityTextToPdfBindingImpl extends ActivityTextToPdfBinding {

    /** The data-binding includes, direct children of the root (slot 0). */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /** View id to binding slot; the super call below reads the same slots. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"toolbar"},
                new int[] {1},
                new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 2);
    }

    /** The root LinearLayout, slot 0. */
    @NonNull
    private final LinearLayout mboundView0;

    /** Maps the inflated tree into 3 slots (0 = root) and hands them on. */
    public ActivityTextToPdfBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slots to ActivityTextToPdfBinding in its field order, clears the layout tag of
     * the root and tags the root with this binding so DataBindingUtil.getBinding finds it.
     */
    private ActivityTextToPdfBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
            , (bindings[2] != null)
                    ? ContentTextToPdfBinding.bind((View) bindings[2]) : null
            , (ToolbarBinding) bindings[1]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Marks a full rebind (0x2L) here and in each include, and schedules it. */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    /** True while this binding or one of its includes has work pending. */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /** The layout declares no variables, so nothing is stored. */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    /** Passes the owner on to the includes, so their observers follow the same lifecycle. */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /** Routes a change of an include (local field 0 = toolbar) to its handler. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }

    /** A change of the whole toolbar (field id 0, "all") marks its flag 0x1L. */
    private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /** No expressions of its own: clears the flags and runs the includes' pending bindings. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    /** Dirty bits: all set until invalidateAll in the constructor narrows them. */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
