package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

/**
 * Concrete binding for filter_fragment, written the way the data binding compiler writes it: slot
 * 0 is the root (tag "layout/filter_fragment_0"), the other slots are the views found by id. The
 * tool bar is a data-binding include (slot 2, observed as local field 0). The layout declares no
 * variables, so executeBindings has nothing to apply.
 */
public class FilterFragmentBindingImpl extends FilterFragmentBinding {

    /** The data-binding includes, direct children of the root (slot 0). */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /** View id to binding slot; the super call below reads the same slots. */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0,
                new String[] {"bottom_tools"},
                new int[] {2},
                new int[] {R.layout.bottom_tools});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_filter, 1);
    }

    /** The root LinearLayout, slot 0. */
    @NonNull
    private final LinearLayout mboundView0;

    /** Maps the inflated tree into 3 slots (0 = root) and hands them on. */
    public FilterFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slots to FilterFragmentBinding in its field order, clears the layout tag of the
     * root and tags the root with this binding so DataBindingUtil.getBinding finds it.
     */
    private FilterFragmentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 1
            , (RecyclerView) bindings[1]
            , (BottomToolsBinding) bindings[2]
            );
        setContainedBinding(this.tools);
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
        tools.invalidateAll();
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
        if (tools.hasPendingBindings()) {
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
        tools.setLifecycleOwner(lifecycleOwner);
    }

    /** Routes a change of an include (local field 0 = tools) to its handler. */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTools((BottomToolsBinding) object, fieldId);
        }
        return false;
    }

    /** A change of the whole tools (field id 0, "all") marks its flag 0x1L. */
    private boolean onChangeTools(BottomToolsBinding Tools, int fieldId) {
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
        executeBindingsOn(tools);
    }

    /** Dirty bits: all set until invalidateAll in the constructor narrows them. */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): null
    flag mapping end*/
}
