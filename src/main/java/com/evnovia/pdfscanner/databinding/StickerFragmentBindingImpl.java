/*
 * Concrete binding for sticker_fragment. It maps the inflated views into a three-slot array and
 * passes the typed entries to the base class. The included tools binding is registered as its
 * child. The layout declares no variables, so all rebinding work consists of forwarding to tools.
 * Bits in mDirtyFlags record a change reported by tools (0x1) and a full invalidation (0x2), and
 * executeBindings clears them before running the child's bindings.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.BR;
import com.evnovia.pdfscanner.R;

public class StickerFragmentBindingImpl extends StickerFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root ConstraintLayout, 1 the included tools binding, 2 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // The include sits directly under slot 0, and its binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottom_tools"},
            new int[] {1},
            new int[] {R.layout.bottom_tools});
        sViewsWithIds = new android.util.SparseIntArray();
        // rcv_item has an id but no binding expression, so mapBindings finds it by id and stores
        // it in slot 2.
        sViewsWithIds.put(R.id.rcv_item, 2);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StickerFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private StickerFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the included tools binding, which onFieldChange handles as local field
        // 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.evnovia.pdfscanner.databinding.BottomToolsBinding) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        // Makes tools a child of this binding so its rebinds are driven from here.
        setContainedBinding(this.tools);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, because the full-invalidation bit covers any pending
                // tools bit.
                mDirtyFlags = 0x2L;
        }
        // The child must be invalidated too, since executeBindings only delegates to it.
        tools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own flags under the lock first, then asks the child; pending work in
            // either one gives true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // With no variables in this layout, every id is reported as handled.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner on to the included binding.
        tools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTools((com.evnovia.pdfscanner.databinding.BottomToolsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTools(com.evnovia.pdfscanner.databinding.BottomToolsBinding Tools, int fieldId) {
        // Only the catch-all BR._all id marks tools dirty; any other field id is ignored and
        // returns false.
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
            // Cleared before the child runs, so a change reported while tools binds leaves a fresh
            // bit instead of being wiped out.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tools);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tools
        flag 1 (0x2L): null
    flag mapping end*/
}
