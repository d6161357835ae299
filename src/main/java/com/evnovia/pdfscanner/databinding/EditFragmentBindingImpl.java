/*
 * The concrete edit-screen binding. The constructor resolves seventeen slots from the inflated
 * tree, passes them in the superclass's parameter order, tags the root with this binding and marks
 * everything dirty. A dirty-flag word, guarded by this object's monitor, is set by invalidateAll
 * and by the toolbar change callback. hasPendingBindings tests it, and executeBindings clears it
 * and then runs the toolbar's bindings. The main view model comes in through setMainViewModel, or
 * setVariable with id 15, and is only stored.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.feature.drawable.DrawingView;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.MainViewModel;
import com.filter.base.GPUImageView;
import com.xiaopo.flying.sticker.StickerView;

public class EditFragmentBindingImpl extends EditFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen slots: slot 0 is the ConstraintLayout root, slot 1 the included toolbar
        // binding, and slots 2 to 16 the views with ids listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {1},
            new int[] {R.layout.toolbar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_detail, 2);
        sViewsWithIds.put(R.id.rl_content, 3);
        sViewsWithIds.put(R.id.img_to_filter, 4);
        sViewsWithIds.put(R.id.img_to_draw, 5);
        sViewsWithIds.put(R.id.img_edit, 6);
        sViewsWithIds.put(R.id.fragment_edit_container, 7);
        sViewsWithIds.put(R.id.widget_wrapper, 8);
        sViewsWithIds.put(R.id.btn_crop, 9);
        sViewsWithIds.put(R.id.img_crop, 10);
        sViewsWithIds.put(R.id.tv_crop, 11);
        sViewsWithIds.put(R.id.btn_filter, 12);
        sViewsWithIds.put(R.id.btn_draw, 13);
        sViewsWithIds.put(R.id.btn_text, 14);
        sViewsWithIds.put(R.id.btn_sticker, 15);
        sViewsWithIds.put(R.id.btn_save, 16);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public EditFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private EditFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's argument order, not slot order; for example btnCrop
        // is slot 9, btnDraw slot 13 and btnFilter slot 12.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[12]
            , (AppCompatButton) bindings[16]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[14]
            , (ConstraintLayout) bindings[0]
            , (FrameLayout) bindings[7]
            , (AppCompatImageView) bindings[10]
            , (StickerView) bindings[6]
            , (DrawingView) bindings[5]
            , (GPUImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (RelativeLayout) bindings[2]
            , (ToolbarBinding) bindings[1]
            , (AppCompatTextView) bindings[11]
            , (LinearLayout) bindings[8]
            );
        // Clears the root's layout tag after mapping has used it.
        this.containerEdit.setTag(null);
        setContainedBinding(this.toolbarEdit);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this method writes 0x4, and only toolbar changes set 0x1. For example, a
                // toolbar change on a clean binding leaves the flags at 0x1, which
                // hasPendingBindings reports as pending.
                mDirtyFlags = 0x4L;
        }
        toolbarEdit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar makes the whole binding pending, even when its own flags are 0.
        if (toolbarEdit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 15 is the only variable accepted. Any other id returns false and leaves the model
        // untouched.
        if (15 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        // Stores the reference only: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads the field.
        this.mMainViewModel = MainViewModel;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner on, so the included toolbar observes the same lifecycle.
        toolbarEdit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar binding, is observed, which matches the count of 1
        // passed to the superclass.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbarEdit((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbarEdit(ToolbarBinding ToolbarEdit, int fieldId) {
        // Field id 0 sets bit 0x1. Any other field id is ignored and reported as unhandled by
        // returning false.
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
            // Clearing before the toolbar runs keeps any change reported during that run marked
            // for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbarEdit);
    }
}
