package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnovia.pdfscanner.R;

/**
 * Concrete binding for fragment_document, written the way the data binding compiler writes it:
 * slot 0 is the root (tag "layout/fragment_document_0"), the other slots are the views found by
 * id. The home toolbar is a view-binding include found by its id and bound with its own bind().
 * The layout declares no variables, so executeBindings has nothing to apply.
 */
public class FragmentDocumentBindingImpl extends FragmentDocumentBinding {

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
        sViewsWithIds.put(R.id.tv_total_file, 2);
        sViewsWithIds.put(R.id.swiperefresh, 3);
        sViewsWithIds.put(R.id.rcv_file, 4);
        sViewsWithIds.put(R.id.toDoEmptyView, 5);
        sViewsWithIds.put(R.id.frame_required_permission, 6);
        sViewsWithIds.put(R.id.btn_grant_permission, 7);
    }

    /** The root LinearLayout, slot 0. */
    @NonNull
    private final LinearLayout mboundView0;

    /** Maps the inflated tree into 8 slots (0 = root) and hands them on. */
    public FragmentDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent,
            @NonNull View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    /**
     * Passes the slots to FragmentDocumentBinding in its field order, clears the layout tag of the
     * root and tags the root with this binding so DataBindingUtil.getBinding finds it.
     */
    private FragmentDocumentBindingImpl(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[7]
            , (LinearLayoutCompat) bindings[6]
            , (RecyclerView) bindings[4]
            , (SwipeRefreshLayout) bindings[3]
            , (LinearLayout) bindings[5]
            , (bindings[1] != null)
                    ? LayoutToolbarHomeBinding.bind((View) bindings[1]) : null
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
