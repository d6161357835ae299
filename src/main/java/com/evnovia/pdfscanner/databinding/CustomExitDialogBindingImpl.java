/*
 * Concrete binding for custom_exit_dialog with no variables and no observable fields. The public
 * constructor maps the inflated tree into a four-slot array, passes the typed views to the
 * superclass, tags the root, and marks the binding dirty so a rebind is scheduled. executeBindings
 * then only clears the dirty flag, because there is nothing to bind.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

public class CustomExitDialogBindingImpl extends CustomExitDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_alert, 1);
        sViewsWithIds.put(R.id.btn_exit_cancel, 2);
        sViewsWithIds.put(R.id.btn_exit_confirm, 3);
    }

    public CustomExitDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots: the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private CustomExitDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (AppCompatButton) bindings[3],
                (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // Clears the tag that mapBindings used to locate this view.
        cslExtDialog.setTag(null);
        // Stores this binding on the root so later lookups from the view return it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from invalidateAll until executeBindings resets the flags to zero.
        synchronized (this) {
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
          synchronized(this) {
                mDirtyFlags = 0;
          }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll immediately replaces this with
     * 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
