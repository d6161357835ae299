/*
 * Concrete binding for fragment_my_document that gives the seven feature buttons their icons and
 * titles and keeps them in step with this binding. The constructor maps thirteen view slots, wraps
 * slots 3 to 9 as included button bindings and slot 2 as the toolbar binding, registers the
 * buttons as contained bindings and calls invalidateAll. A change reported by a button sets that
 * button's dirty bit. executeBindings applies the constant resources only when bit 0x80 is set,
 * then flushes every button. invalidateAll, hasPendingBindings and setLifecycleOwner reach the
 * seven buttons but not the toolbar.
 */
package com.evnovia.pdfscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.evnovia.pdfscanner.R;

public class FragmentMyDocumentBindingImpl extends FragmentMyDocumentBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  static {
    // Thirteen slots in all; setIncludes says the view at slot 1 holds seven copies of
    // layout_button_home_feature, placed in slots 3 to 9.
    sIncludes = new ViewDataBinding.IncludedLayouts(13);
    sIncludes.setIncludes(1, 
            new String[] {"layout_button_home_feature", "layout_button_home_feature", "layout_button_home_feature", "layout_button_home_feature", "layout_button_home_feature", "layout_button_home_feature", "layout_button_home_feature"},
            new int[] {3, 4, 5, 6, 7, 8, 9},
            new int[] {R.layout.layout_button_home_feature,
            R.layout.layout_button_home_feature,
            R.layout.layout_button_home_feature,
            R.layout.layout_button_home_feature,
            R.layout.layout_button_home_feature,
            R.layout.layout_button_home_feature,
            R.layout.layout_button_home_feature});
  }
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with ids outside the includes; slot 0 is the root and slot 1 the inner container, and
    // neither has an entry here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.swiperefresh, 10);
    sViewsWithIds.put(R.id.toDoEmptyView, 11);
    sViewsWithIds.put(R.id.mainRecycleView, 12);
  }
  // views
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
  @NonNull
  private final androidx.appcompat.widget.LinearLayoutCompat mboundView1;

  public FragmentMyDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the tree and returns a thirteen-element array indexed by these slot
    // numbers, creating the included bindings for slots 3 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }
  private FragmentMyDocumentBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Seven observable local fields, one per feature button, matching ids 0 to 6 in onFieldChange.
    // Slots follow the layout, not the parameter list: scan image is 3, split 4, doc 5, xls 6, ppt
    // 7, OCR 8 and QR 9. The toolbar slot is wrapped with bind only when a view was found;
    // otherwise null is passed.
    super(bindingComponent, root, 7
      , (com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) bindings[5]
      , (com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) bindings[8]
      , (com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) bindings[7]
      , (com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) bindings[3]
      , (com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) bindings[9]
      , (com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) bindings[4]
      , (com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[12]
      , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (bindings[2]!=null) ? com.evnovia.pdfscanner.databinding.LayoutToolbarHomeBinding.bind((android.view.View) bindings[2]) : null
      );
    // Makes this binding the container of each button binding, so their rebind requests are
    // handled through this one.
    setContainedBinding(this.btnDocToPdf);
    setContainedBinding(this.btnOcrText);
    setContainedBinding(this.btnPptToPdf);
    setContainedBinding(this.btnScanImage);
    setContainedBinding(this.btnScanQr);
    setContainedBinding(this.btnSplitPdf);
    setContainedBinding(this.btnXlsToPdf);
    // The root and the inner container are kept privately, and their tags are cleared once mapping
    // is done.
    this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[1];
    this.mboundView1.setTag(null);
    // Stores this binding on the root so a later bind on the same view can find it.
    setRootTag(root);
    // Marks everything dirty so the first pass sets all icons and titles.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x80 is set, and that is the bit that triggers the resource block in
        // executeBindings; the per-button bits start clear.
        mDirtyFlags = 0x80L;
    }
    // Each child is invalidated too, so a full rebind also reapplies the buttons' own bindings.
    btnScanImage.invalidateAll();
    btnSplitPdf.invalidateAll();
    btnDocToPdf.invalidateAll();
    btnXlsToPdf.invalidateAll();
    btnPptToPdf.invalidateAll();
    btnOcrText.invalidateAll();
    btnScanQr.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checks the buttons in a fixed order and stops at the first one with pending work; the
    // toolbar is not checked.
    if (btnScanImage.hasPendingBindings()) {
        return true;
    }
    if (btnSplitPdf.hasPendingBindings()) {
        return true;
    }
    if (btnDocToPdf.hasPendingBindings()) {
        return true;
    }
    if (btnXlsToPdf.hasPendingBindings()) {
        return true;
    }
    if (btnPptToPdf.hasPendingBindings()) {
        return true;
    }
    if (btnOcrText.hasPendingBindings()) {
        return true;
    }
    if (btnScanQr.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables, so any id is accepted, nothing is stored and true is
    // returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Passes the owner to every feature button so their observers follow the same lifecycle; the
    // toolbar binding is not given it.
    super.setLifecycleOwner(lifecycleOwner);
    btnScanImage.setLifecycleOwner(lifecycleOwner);
    btnSplitPdf.setLifecycleOwner(lifecycleOwner);
    btnDocToPdf.setLifecycleOwner(lifecycleOwner);
    btnXlsToPdf.setLifecycleOwner(lifecycleOwner);
    btnPptToPdf.setLifecycleOwner(lifecycleOwner);
    btnOcrText.setLifecycleOwner(lifecycleOwner);
    btnScanQr.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the observed slot of a button, in the order QR, doc, xls, split, OCR, ppt,
    // scan image; any other id reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeBtnScanQr((com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) object, fieldId);
      case 1 :
        return onChangeBtnDocToPdf((com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) object, fieldId);
      case 2 :
        return onChangeBtnXlsToPdf((com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) object, fieldId);
      case 3 :
        return onChangeBtnSplitPdf((com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) object, fieldId);
      case 4 :
        return onChangeBtnOcrText((com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) object, fieldId);
      case 5 :
        return onChangeBtnPptToPdf((com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) object, fieldId);
      case 6 :
        return onChangeBtnScanImage((com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding) object, fieldId);
    }
    return false;
  }
  // fieldId 0 means any property of the included binding changed
  private boolean onChangeBtnScanQr(com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding BtnScanQr, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBtnDocToPdf(com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding BtnDocToPdf, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBtnXlsToPdf(com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding BtnXlsToPdf, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBtnSplitPdf(com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding BtnSplitPdf, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBtnOcrText(com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding BtnOcrText, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBtnPptToPdf(com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding BtnPptToPdf, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBtnScanImage(com.evnovia.pdfscanner.databinding.LayoutButtonHomeFeatureBinding BtnScanImage, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing the flags under the lock means changes that arrive during the pass set
    // fresh bits for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Only bit 0x80 reloads the icons and titles; the bits 0x1 to 0x40 set by button changes skip
    // this block. For example, after a change in the OCR button the flags are 0x10, so no
    // resources are reloaded, but that button is still flushed below.
    if ((dirtyFlags & 0x80L) != 0) {
      // Drawables are loaded through AppCompatResources with the root's context, and titles come
      // from the root's resources.
      this.btnDocToPdf.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fragment_my_doc_ic_doc_to_pdf));
      this.btnDocToPdf.setTitle(getRoot().getResources().getString(R.string.fragment_my_docs_to_pdf));
      this.btnOcrText.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fragment_my_doc_ic_ocr));
      this.btnOcrText.setTitle(getRoot().getResources().getString(R.string.fragment_my_docs_ocr_text));
      this.btnPptToPdf.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fragment_my_doc_ic_ppt_to_pdf));
      this.btnPptToPdf.setTitle(getRoot().getResources().getString(R.string.fragment_my_ppt_to_pdf));
      this.btnScanImage.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fragment_my_doc_ic_scan_image));
      this.btnScanImage.setTitle(getRoot().getResources().getString(R.string.fragment_my_docs_scan_image));
      this.btnScanQr.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fragment_my_doc_ic_qr_code));
      this.btnScanQr.setTitle(getRoot().getResources().getString(R.string.fragment_my_docs_scan_qr));
      this.btnSplitPdf.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fragment_my_doc_ic_split_pdf));
      this.btnSplitPdf.setTitle(getRoot().getResources().getString(R.string.fragment_my_docs_split_pdf));
      this.btnXlsToPdf.setImage(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.fragment_my_doc_ic_xls_to_pdf));
      this.btnXlsToPdf.setTitle(getRoot().getResources().getString(R.string.fragment_my_xls_to_pdf));
    }
    // Every button runs its own pending bindings on each pass, whatever bits were set here, and
    // always after the resource block above.
    executeBindingsOn(btnScanImage);
    executeBindingsOn(btnSplitPdf);
    executeBindingsOn(btnDocToPdf);
    executeBindingsOn(btnXlsToPdf);
    executeBindingsOn(btnPptToPdf);
    executeBindingsOn(btnOcrText);
    executeBindingsOn(btnScanQr);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): btnScanQr
      flag 1 (0x2L): btnDocToPdf
      flag 2 (0x4L): btnXlsToPdf
      flag 3 (0x8L): btnSplitPdf
      flag 4 (0x10L): btnOcrText
      flag 5 (0x20L): btnPptToPdf
      flag 6 (0x40L): btnScanImage
      flag 7 (0x80L): null
    flag mapping end*/
}
