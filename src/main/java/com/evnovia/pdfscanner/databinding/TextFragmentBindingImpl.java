/*
 * Concrete binding for text_fragment. mapBindings fills a nine-slot array, the constructor hands
 * the typed entries to the base class, and the tools binding is registered as a child. Like the
 * sticker binding, it has no variables. Rebinding only forwards to tools, with mDirtyFlags bits
 * 0x1 for a tools change and 0x2 for full invalidation. executeBindings clears the flags and runs
 * the child.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.BR;
import com.evnovia.pdfscanner.R;

public class TextFragmentBindingImpl extends TextFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root RelativeLayout, 1 textBottomControls, 2 the tools binding, and
        // 3 to 8 the id-mapped views.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The include is nested inside slot 1 rather than the root, and its binding goes to slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"bottom_tools"},
            new int[] {2},
            new int[] {R.layout.bottom_tools});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 holds the colour icon, 4 the list, 5 add, 6 font, 7 text colour and 8 background
        // colour.
        sViewsWithIds.put(R.id.ic_choose_color, 3);
        sViewsWithIds.put(R.id.rcv_item, 4);
        sViewsWithIds.put(R.id.btn_text_add, 5);
        sViewsWithIds.put(R.id.btn_text_font, 6);
        sViewsWithIds.put(R.id.btn_text_color, 7);
        sViewsWithIds.put(R.id.btn_text_bg_color, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public TextFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TextFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: btnTextBgColor is the
        // second argument but comes from slot 8.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.evnovia.pdfscanner.databinding.BottomToolsBinding) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // textBottomControls was found by tag because it holds the include; clearing that tag
        // frees it, as was done for the root.
        this.textBottomControls.setTag(null);
        setContainedBinding(this.tools);
        setRootTag(root);
        // Schedules the initial bind with the full-invalidation bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, since 0x2 covers any pending tools bit.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated as well, because executeBindings only delegates to it.
        tools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A pending state either here or in tools means a bind is still due.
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
        // There are no variables, so every id is accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same lifecycle owner.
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
        // Only BR._all marks tools dirty; other field ids return false and schedule nothing.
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
            // Cleared before delegating, so a change raised during the child's bind survives as a
            // new bit.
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
