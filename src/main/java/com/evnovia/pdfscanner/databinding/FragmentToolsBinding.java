package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evnovia.pdfscanner.R;

/**
 * Binding for fragment_tools, the tools tab: a scroll view holding the 18 included tool buttons
 * (layout_button_tools), whose icons and titles FragmentToolsBindingImpl sets.
 */
public abstract class FragmentToolsBinding extends ViewDataBinding {
    /** Tool button "Word to PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutDocx2Pdf;

    /** Tool button "Edit PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutEditPdf;

    /** Tool button "Image to Word". */
    @NonNull
    public final LayoutButtonToolsBinding layoutImage2Doc;

    /** Tool button "Image to Excel". */
    @NonNull
    public final LayoutButtonToolsBinding layoutImage2Xls;

    /** Tool button "Image to PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutImageToPdf;

    /** Tool button "Lock PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutLockPdf;

    /** Tool button "Merge PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutMergePdf;

    /** Tool button "PDF to Word". */
    @NonNull
    public final LayoutButtonToolsBinding layoutPdf2Docx;

    /** Tool button "PDF to image". */
    @NonNull
    public final LayoutButtonToolsBinding layoutPdfToImg;

    /** Tool button "PPT to PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutPpt2Pdf;

    /** Tool button "Print". */
    @NonNull
    public final LayoutButtonToolsBinding layoutPrintPdf;

    /** Tool button "Signature". */
    @NonNull
    public final LayoutButtonToolsBinding layoutSignaturePdf;

    /** Tool button "Split PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutSplitPdf;

    /** Tool button "Text to PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutTextToPdf;

    /** Tool button "Unlock PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutUnlockPdf;

    /** Tool button "Add watermark". */
    @NonNull
    public final LayoutButtonToolsBinding layoutWaterMarkPdf;

    /** Tool button "Web to PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutWebToPdf;

    /** Tool button "Excel to PDF". */
    @NonNull
    public final LayoutButtonToolsBinding layoutXls2Pdf;

    /** The scrolling root (slot 0); gets the over-scroll effect. */
    @NonNull
    public final ScrollView scrollView;

    /**
     * Takes the views in field order; FragmentToolsBindingImpl fills them from the slots its
     * mapBindings call fills, so a change here must be made there too.
     */
    protected FragmentToolsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LayoutButtonToolsBinding layoutDocx2Pdf, LayoutButtonToolsBinding layoutEditPdf,
            LayoutButtonToolsBinding layoutImage2Doc, LayoutButtonToolsBinding layoutImage2Xls,
            LayoutButtonToolsBinding layoutImageToPdf, LayoutButtonToolsBinding layoutLockPdf,
            LayoutButtonToolsBinding layoutMergePdf, LayoutButtonToolsBinding layoutPdf2Docx,
            LayoutButtonToolsBinding layoutPdfToImg, LayoutButtonToolsBinding layoutPpt2Pdf,
            LayoutButtonToolsBinding layoutPrintPdf, LayoutButtonToolsBinding layoutSignaturePdf,
            LayoutButtonToolsBinding layoutSplitPdf, LayoutButtonToolsBinding layoutTextToPdf,
            LayoutButtonToolsBinding layoutUnlockPdf, LayoutButtonToolsBinding layoutWaterMarkPdf,
            LayoutButtonToolsBinding layoutWebToPdf, LayoutButtonToolsBinding layoutXls2Pdf,
            ScrollView scrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutDocx2Pdf = layoutDocx2Pdf;
        this.layoutEditPdf = layoutEditPdf;
        this.layoutImage2Doc = layoutImage2Doc;
        this.layoutImage2Xls = layoutImage2Xls;
        this.layoutImageToPdf = layoutImageToPdf;
        this.layoutLockPdf = layoutLockPdf;
        this.layoutMergePdf = layoutMergePdf;
        this.layoutPdf2Docx = layoutPdf2Docx;
        this.layoutPdfToImg = layoutPdfToImg;
        this.layoutPpt2Pdf = layoutPpt2Pdf;
        this.layoutPrintPdf = layoutPrintPdf;
        this.layoutSignaturePdf = layoutSignaturePdf;
        this.layoutSplitPdf = layoutSplitPdf;
        this.layoutTextToPdf = layoutTextToPdf;
        this.layoutUnlockPdf = layoutUnlockPdf;
        this.layoutWaterMarkPdf = layoutWaterMarkPdf;
        this.layoutWebToPdf = layoutWebToPdf;
        this.layoutXls2Pdf = layoutXls2Pdf;
        this.scrollView = scrollView;
    }

    /** Inflates fragment_tools with the default component; attachToRoot adds it to root. */
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_tools with the given component (kept for the generated API). */
    @NonNull
    @Deprecated
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, root,
                attachToRoot, component);
    }

    /** Inflates fragment_tools without a parent, with the default component. */
    @NonNull
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /** Inflates fragment_tools without a parent, with the given component. */
    @NonNull
    @Deprecated
    public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentToolsBinding>inflateInternal(inflater, R.layout.fragment_tools, null,
                false, component);
    }

    /** Binds a view that is the root of an inflated fragment_tools (its tag names the layout). */
    @NonNull
    public static FragmentToolsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /** Binds the root of an inflated fragment_tools with the given component. */
    @NonNull
    @Deprecated
    public static FragmentToolsBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentToolsBinding) bind(component, view, R.layout.fragment_tools);
    }
}
