/*
 * Binds the tools screen: a ScrollView root holds two FlexboxLayout groups, which include eighteen
 * copies of the layout_button_tools layout (ten in the first group, eight in the second), each
 * wrapped in its own LayoutButtonToolsBinding. The constructor maps the inflated views into a
 * 21-slot array, passes the child bindings to the superclass and registers them as contained
 * bindings. A 64-bit dirty mask, read and written under the instance lock, records what needs
 * rebinding: bits 0 to 17 mark a change reported by one child, and bit 18 (0x40000) asks for every
 * child's icon and title to be set. invalidateAll sets bit 18 and requestRebind schedules
 * executeBindings, which takes the mask, assigns drawables and strings when bit 18 is set, and
 * then runs each child's pending bindings.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

/**
 * Icons and titles come from fixed resource ids, not from a bound variable; what changes at run
 * time is the dirty mask, fed by invalidateAll and by change reports from the child bindings.
 */
public class FragmentToolsBindingImpl extends FragmentToolsBinding {

    /**
     * Describes the included layouts for mapBindings: the 21 passed below is the size of the
     * bindings array, and each setIncludes call gives the parent slot, the layout names, the slots
     * the child bindings are stored in, and their layout resource ids.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        // Slot 1 (the first FlexboxLayout) includes ten button layouts whose bindings go into
        // slots 3 to 12; the three arrays must keep the same length and order, since entry i of
        // each describes the same include.
        sIncludes.setIncludes(1, 
            new String[] {"layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools"},
            new int[] {3, 4, 5, 6, 7, 8, 9, 10, 11, 12},
            new int[] {com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools,
                com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools,
                com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools,
                com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools,
                com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools});
        // Slot 2 (the second FlexboxLayout) includes the other eight, into slots 13 to 20, so
        // slots 0 to 20 are all used: 0 is the ScrollView, 1 and 2 the groups, 3 to 20 the
        // eighteen buttons.
        sIncludes.setIncludes(2, 
            new String[] {"layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools", "layout_button_tools"},
            new int[] {13, 14, 15, 16, 17, 18, 19, 20},
            new int[] {com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools,
                com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools,
                com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools,
                com.evnovia.pdfscanner.R.layout.layout_button_tools, com.evnovia.pdfscanner.R.layout.layout_button_tools});
        // No views outside the includes are looked up by id, so mapBindings gets null for that
        // table.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView1;
    /**
     * mboundView1 and mboundView2 keep the two FlexboxLayout groups from slots 1 and 2; the
     * superclass constructor receives only the ScrollView and the child bindings, so the groups
     * are held here.
     */
    @NonNull
    private final com.google.android.flexbox.FlexboxLayout mboundView2;

    /**
     * mapBindings walks root and fills a 21-element array, matching the count given to
     * IncludedLayouts, before the private constructor unpacks it.
     */
    public FragmentToolsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentToolsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 18 is the number of local fields that can report changes, one per child binding,
        // matching localFieldId 0 to 17 in onFieldChange; the casts take slots 3 to 20 in the
        // order the superclass constructor declares its parameters, so reordering either side
        // swaps which button a field refers to, and bindings[0] is the root ScrollView.
        super(bindingComponent, root, 18
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[7]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[15]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[11]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[12]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[3]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[19]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[13]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[10]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[6]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[9]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[16]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[18]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[14]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[5]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[20]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[17]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[4]
            , (com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            );
        // Marks each child as contained in this binding, so a child's rebind request is routed
        // through this binding instead of being scheduled on its own.
        setContainedBinding(this.layoutDocx2Pdf);
        setContainedBinding(this.layoutEditPdf);
        setContainedBinding(this.layoutImage2Doc);
        setContainedBinding(this.layoutImage2Xls);
        setContainedBinding(this.layoutImageToPdf);
        setContainedBinding(this.layoutLockPdf);
        setContainedBinding(this.layoutMergePdf);
        setContainedBinding(this.layoutPdf2Docx);
        setContainedBinding(this.layoutPdfToImg);
        setContainedBinding(this.layoutPpt2Pdf);
        setContainedBinding(this.layoutPrintPdf);
        setContainedBinding(this.layoutSignaturePdf);
        setContainedBinding(this.layoutSplitPdf);
        setContainedBinding(this.layoutTextToPdf);
        setContainedBinding(this.layoutUnlockPdf);
        setContainedBinding(this.layoutWaterMarkPdf);
        setContainedBinding(this.layoutWebToPdf);
        setContainedBinding(this.layoutXls2Pdf);
        this.mboundView1 = (com.google.android.flexbox.FlexboxLayout) bindings[1];
        // Clearing the tag removes the binding tag mapBindings used to find the view, leaving
        // View.getTag free for other code; the same is done for the second group below.
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.flexbox.FlexboxLayout) bindings[2];
        this.mboundView2.setTag(null);
        // The root ScrollView's tag is cleared the same way; setRootTag then records this binding
        // on root so it can be looked up from the view later.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Starts the first bind; without it no icon or title would be set until something else
        // invalidated the binding.
        invalidateAll();
    }

    /**
     * mDirtyFlags starts as all ones from its field initializer, but the constructor's call to
     * this method narrows it to bit 18 before any bind runs.
     */
    @Override
    public void invalidateAll() {
        // Assignment, not OR: child bits already set are dropped, since every child is invalidated
        // below anyway, and only bit 18 (0x40000) remains, which executeBindings reads as set
        // every icon and title.
        synchronized(this) {
                mDirtyFlags = 0x40000L;
        }
        // Each child marks itself fully dirty too, so executeBindingsOn later rebinds its views
        // with the values assigned in executeBindings.
        layoutImageToPdf.invalidateAll();
        layoutWebToPdf.invalidateAll();
        layoutTextToPdf.invalidateAll();
        layoutPdfToImg.invalidateAll();
        layoutDocx2Pdf.invalidateAll();
        layoutXls2Pdf.invalidateAll();
        layoutPpt2Pdf.invalidateAll();
        layoutPdf2Docx.invalidateAll();
        layoutImage2Doc.invalidateAll();
        layoutImage2Xls.invalidateAll();
        layoutMergePdf.invalidateAll();
        layoutSplitPdf.invalidateAll();
        layoutEditPdf.invalidateAll();
        layoutPrintPdf.invalidateAll();
        layoutWaterMarkPdf.invalidateAll();
        layoutSignaturePdf.invalidateAll();
        layoutLockPdf.invalidateAll();
        layoutUnlockPdf.invalidateAll();
        // Schedules executeBindings rather than running it now, so several invalidations before
        // the next frame fold into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own mask under the same lock its writers use, then asks each child
        // in turn; the first child with pending work ends the search, and false means neither this
        // binding nor any of the eighteen children has anything to apply.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutImageToPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutWebToPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutTextToPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutPdfToImg.hasPendingBindings()) {
            return true;
        }
        if (layoutDocx2Pdf.hasPendingBindings()) {
            return true;
        }
        if (layoutXls2Pdf.hasPendingBindings()) {
            return true;
        }
        if (layoutPpt2Pdf.hasPendingBindings()) {
            return true;
        }
        if (layoutPdf2Docx.hasPendingBindings()) {
            return true;
        }
        if (layoutImage2Doc.hasPendingBindings()) {
            return true;
        }
        if (layoutImage2Xls.hasPendingBindings()) {
            return true;
        }
        if (layoutMergePdf.hasPendingBindings()) {
            return true;
        }
        if (layoutSplitPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutEditPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutPrintPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutWaterMarkPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutSignaturePdf.hasPendingBindings()) {
            return true;
        }
        if (layoutLockPdf.hasPendingBindings()) {
            return true;
        }
        if (layoutUnlockPdf.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value, stores nothing, and reports true, so a caller of
        // setVariable never sees a rejection from this binding.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner goes to every child as well as to the superclass, so each included button
        // observes with the same lifecycle as the screen.
        super.setLifecycleOwner(lifecycleOwner);
        layoutImageToPdf.setLifecycleOwner(lifecycleOwner);
        layoutWebToPdf.setLifecycleOwner(lifecycleOwner);
        layoutTextToPdf.setLifecycleOwner(lifecycleOwner);
        layoutPdfToImg.setLifecycleOwner(lifecycleOwner);
        layoutDocx2Pdf.setLifecycleOwner(lifecycleOwner);
        layoutXls2Pdf.setLifecycleOwner(lifecycleOwner);
        layoutPpt2Pdf.setLifecycleOwner(lifecycleOwner);
        layoutPdf2Docx.setLifecycleOwner(lifecycleOwner);
        layoutImage2Doc.setLifecycleOwner(lifecycleOwner);
        layoutImage2Xls.setLifecycleOwner(lifecycleOwner);
        layoutMergePdf.setLifecycleOwner(lifecycleOwner);
        layoutSplitPdf.setLifecycleOwner(lifecycleOwner);
        layoutEditPdf.setLifecycleOwner(lifecycleOwner);
        layoutPrintPdf.setLifecycleOwner(lifecycleOwner);
        layoutWaterMarkPdf.setLifecycleOwner(lifecycleOwner);
        layoutSignaturePdf.setLifecycleOwner(lifecycleOwner);
        layoutLockPdf.setLifecycleOwner(lifecycleOwner);
        layoutUnlockPdf.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId says which child reported a change; ids 0 to 17 match the 18 local fields
        // given to the superclass, and any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            // Example: localFieldId 5 routes to onChangeLayoutLockPdf, which sets bit 5 (0x20)
            // when fieldId is 0.
            case 0 :
                return onChangeLayoutImage2Xls((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 1 :
                return onChangeLayoutTextToPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 2 :
                return onChangeLayoutWebToPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 3 :
                return onChangeLayoutImage2Doc((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 4 :
                return onChangeLayoutWaterMarkPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 5 :
                return onChangeLayoutLockPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 6 :
                return onChangeLayoutSignaturePdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 7 :
                return onChangeLayoutSplitPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 8 :
                return onChangeLayoutEditPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 9 :
                return onChangeLayoutMergePdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 10 :
                return onChangeLayoutPdf2Docx((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 11 :
                return onChangeLayoutPrintPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 12 :
                return onChangeLayoutPdfToImg((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 13 :
                return onChangeLayoutXls2Pdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 14 :
                return onChangeLayoutDocx2Pdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 15 :
                return onChangeLayoutImageToPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 16 :
                return onChangeLayoutPpt2Pdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
            case 17 :
                return onChangeLayoutUnlockPdf((com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these handlers reacts only to fieldId 0, the id data binding uses for a change to
     * the whole object; it ORs in the child's bit under the lock and returns true to ask for a
     * rebind, while any other fieldId returns false and leaves the mask untouched.
     */
    private boolean onChangeLayoutImage2Xls(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutImage2Xls, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // The bit position equals the localFieldId that dispatched here, so case 0
                    // gives 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutTextToPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutTextToPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutWebToPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutWebToPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutImage2Doc(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutImage2Doc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutWaterMarkPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutWaterMarkPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutLockPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutLockPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSignaturePdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutSignaturePdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutSplitPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutSplitPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutEditPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutEditPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutMergePdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutMergePdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x200 is 1 << 9, matching case 9 in onFieldChange.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPdf2Docx(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutPdf2Docx, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPrintPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutPrintPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPdfToImg(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutPdfToImg, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutXls2Pdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutXls2Pdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutDocx2Pdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutDocx2Pdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutImageToPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutImageToPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutPpt2Pdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutPpt2Pdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutUnlockPdf(com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding LayoutUnlockPdf, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 17 (0x20000) is the highest child bit, so child bits never overlap bit
                    // 18, the full refresh set by invalidateAll.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the mask in one locked step, so a change arriving while bindings run
        // sets fresh bits for the next pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 18 triggers the resource assignments: a mask of 0x20 from the lock button alone
        // gives 0x20 & 0x40000 = 0, so nothing is reassigned here and only the child passes below
        // run.
        if ((dirtyFlags & 0x40000L) != 0) {
                // Drawables go through AppCompatResources so vector icons load on older platform
                // versions, and strings come from the root's resources, so both follow the current
                // configuration.
                layoutImageToPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_img_to_pdf));
                layoutImageToPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.image_to_pdf));
                layoutWebToPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_web_to_pdf));
                layoutWebToPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.web_to_pdf));
                layoutTextToPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_txt_to_pdf));
                layoutTextToPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.text_to_pdf));
                layoutPdfToImg.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_pdf_to_image));
                layoutPdfToImg.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.pdf_2_image));
                layoutDocx2Pdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_doc_to_pdf));
                layoutDocx2Pdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.docx_2_pdf));
                layoutXls2Pdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_xls_to_pdf));
                layoutXls2Pdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.xls_2_pdf));
                layoutPpt2Pdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_ppt_to_pdf));
                layoutPpt2Pdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.ppt_2_pdf));
                layoutPdf2Docx.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_pdf_to_doc));
                layoutPdf2Docx.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.pdf_2_docx));
                layoutImage2Doc.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_img_to_doc));
                layoutImage2Doc.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.img_2_docx));
                layoutImage2Xls.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_img_to_xls));
                layoutImage2Xls.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.img_2_xls));
                layoutMergePdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_merge));
                layoutMergePdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.merge_pdf));
                layoutSplitPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_split));
                layoutSplitPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.split_pdf));
                layoutEditPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_edit));
                layoutEditPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.edit_pdf));
                layoutPrintPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_print));
                layoutPrintPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.print));
                layoutWaterMarkPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_watermark));
                layoutWaterMarkPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.add_water_mark));
                layoutSignaturePdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_sign));
                layoutSignaturePdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.signature));
                layoutLockPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_lock));
                layoutLockPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.lock_pdf));
                layoutUnlockPdf.setImage(AppCompatResources.getDrawable(getRoot().getContext(), com.evnovia.pdfscanner.R.drawable.fragment_tool_ic_unlock));
                layoutUnlockPdf.setTitle(getRoot().getResources().getString(com.evnovia.pdfscanner.R.string.unlock_pdf));
        }
        // Children run after their image and title are set above, so each child's own bind picks
        // up the new values in the same pass.
        executeBindingsOn(layoutImageToPdf);
        executeBindingsOn(layoutWebToPdf);
        executeBindingsOn(layoutTextToPdf);
        executeBindingsOn(layoutPdfToImg);
        executeBindingsOn(layoutDocx2Pdf);
        executeBindingsOn(layoutXls2Pdf);
        executeBindingsOn(layoutPpt2Pdf);
        executeBindingsOn(layoutPdf2Docx);
        executeBindingsOn(layoutImage2Doc);
        executeBindingsOn(layoutImage2Xls);
        executeBindingsOn(layoutMergePdf);
        executeBindingsOn(layoutSplitPdf);
        executeBindingsOn(layoutEditPdf);
        executeBindingsOn(layoutPrintPdf);
        executeBindingsOn(layoutWaterMarkPdf);
        executeBindingsOn(layoutSignaturePdf);
        executeBindingsOn(layoutLockPdf);
        executeBindingsOn(layoutUnlockPdf);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutImage2Xls
        flag 1 (0x2L): layoutTextToPdf
        flag 2 (0x4L): layoutWebToPdf
        flag 3 (0x8L): layoutImage2Doc
        flag 4 (0x10L): layoutWaterMarkPdf
        flag 5 (0x20L): layoutLockPdf
        flag 6 (0x40L): layoutSignaturePdf
        flag 7 (0x80L): layoutSplitPdf
        flag 8 (0x100L): layoutEditPdf
        flag 9 (0x200L): layoutMergePdf
        flag 10 (0x400L): layoutPdf2Docx
        flag 11 (0x800L): layoutPrintPdf
        flag 12 (0x1000L): layoutPdfToImg
        flag 13 (0x2000L): layoutXls2Pdf
        flag 14 (0x4000L): layoutDocx2Pdf
        flag 15 (0x8000L): layoutImageToPdf
        flag 16 (0x10000L): layoutPpt2Pdf
        flag 17 (0x20000L): layoutUnlockPdf
        flag 18 (0x40000L): null
    flag mapping end*/
}
