/*
 * Binds the draw-screen layout. The constructor sorts the inflated tree into six slots, passes
 * four views with ids and the included bottom-tools binding to the superclass, then marks
 * everything dirty. One dirty-flag word, guarded by synchronizing on this object, is shared by
 * invalidateAll, the change callback, hasPendingBindings and executeBindings. The included binding
 * is invalidated, queried, given the lifecycle owner and executed together with this one.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

public class DrawFragmentBindingImpl extends DrawFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, holds one include: the bottom_tools layout, whose binding goes into
        // slot 1 of the six-slot array.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"bottom_tools"},
            new int[] {1},
            new int[] {R.layout.bottom_tools});
        // Views that have ids but no expressions take slots 2 to 5, and the constructor casts each
        // slot to its view type.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_choose_color, 2);
        sViewsWithIds.put(R.id.rcv_draw_color, 3);
        sViewsWithIds.put(R.id.sb_brush_size, 4);
        sViewsWithIds.put(R.id.tv_brush_size, 5);
    }
    /**
     * Starts with every bit set, so the binding counts as dirty until the constructor's
     * invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public DrawFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DrawFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatSeekBar) bindings[4]
            , (BottomToolsBinding) bindings[1]
            , (AppCompatTextView) bindings[5]
            );
        // Clears the root view's layout tag once mapping has used it, before setRootTag tags the
        // root with this binding.
        this.rlDraw.setTag(null);
        // Registers the included binding as contained in this one, so its rebind requests go
        // through this binding.
        setContainedBinding(this.tools);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method writes 0x2, and only onChangeTools sets 0x1, so any nonzero
                // value means a rebind is pending.
                mDirtyFlags = 0x2L;
        }
        tools.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (tools.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        tools.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included tools binding, the only observed field given the count of
        // 1 passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeTools((BottomToolsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTools(BottomToolsBinding Tools, int fieldId) {
        if (fieldId == 0) {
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
            // Flags are cleared before the included binding runs, so a change reported while it
            // runs marks the binding again and is not wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(tools);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
