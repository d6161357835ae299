/*
 * Shows a scrollable grid of PDF tool buttons. Each click logs a tracking event, shows an ad break
 * through the host activity, and then starts one of three screens: PDFMakerActivity with an action
 * string, SinglePDFPickerActivity with a boolean extra named after the tool, or ConvertActivity
 * with a ConvertType. The host must be MainActivity; it is cast in onAttach and used both as the
 * ad host and as the intent context.
 */
package com.evnovia.pdfscanner.fragments.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.convert.ConvertActivity;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.databinding.FragmentToolsBinding;
import com.evnovia.pdfscanner.databinding.LayoutButtonToolsBinding;
import com.evnovia.pdfscanner.filePicker.view.SinglePDFPickerActivity;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

/**
 * Uses the plain BaseViewModel, since this screen only launches other screens.
 */
public class ToolFragment extends BaseBindingFragment<FragmentToolsBinding, BaseViewModel> {
    private MainActivity mHomeActivity;

    public ToolFragment() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not MainActivity; every launch helper builds
        // its intent from mHomeActivity.
        mHomeActivity = (MainActivity) context;
    }

    @Override
    protected Class<BaseViewModel> getViewModel() {
        return BaseViewModel.class;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Adds an overscroll bounce effect to the tool list's scroll view.
        OverScrollDecoratorHelper.setUpOverScroll(binding.scrollView);

    }

    @Override
    protected void initData() {
        setOnClickListener(binding.layoutImageToPdf, () -> {
            App.trackingEvent("btnImageToPdf");
            // Logs two events, btnImageToPdf here and "CloudFileSearch" inside StartMergeActivity.
            InterAds.showAdsBreak(mHomeActivity, () -> StartMergeActivity("CloudFileSearch"));
        });

        setOnClickListener(binding.layoutWebToPdf, () -> {
            App.trackingEvent("btnWebToPdf");
            InterAds.showAdsBreak(mHomeActivity, () -> StartMergeActivity("HtmlActivity"));
        });

        setOnClickListener(binding.layoutTextToPdf, () -> {
            App.trackingEvent("btnTextToPdf");
            InterAds.showAdsBreak(mHomeActivity, () -> StartMergeActivity("TextToPDFActivity"));
        });

        setOnClickListener(binding.layoutPdfToImg, () -> {
            App.trackingEvent("btnPdfToImg");
            InterAds.showAdsBreak(mHomeActivity, () -> performFileSearch("pdf_2_image"));
        });

        setOnClickListener(binding.layoutDocx2Pdf, () -> {
            App.trackingEvent("layoutDocx2Pdf");
            InterAds.showAdsBreak(mHomeActivity, () -> convertFile(ConvertType.DOC_TO_PDF));
        });

        setOnClickListener(binding.layoutXls2Pdf, () -> {
            App.trackingEvent("layoutXls2Pdf");
            InterAds.showAdsBreak(mHomeActivity, () -> convertFile(ConvertType.XLS_TO_PDF));
        });

        setOnClickListener(binding.layoutPpt2Pdf, () -> {
            App.trackingEvent("layoutPpt2Pdf");
            InterAds.showAdsBreak(mHomeActivity, () -> convertFile(ConvertType.PPT_TO_PDF));
        });

        setOnClickListener(binding.layoutPdf2Docx, () -> {
            App.trackingEvent("layoutPdf2Docx");
            InterAds.showAdsBreak(mHomeActivity, () -> convertFile(ConvertType.PDF_TO_DOC));
        });

        setOnClickListener(binding.layoutImage2Doc, () -> {
            App.trackingEvent("layoutImage2Doc");
            InterAds.showAdsBreak(mHomeActivity, () -> convertFile(ConvertType.IMG_TO_DOC));
        });

        setOnClickListener(binding.layoutImage2Xls, () -> {
            App.trackingEvent("layoutImage2Xls");
            InterAds.showAdsBreak(mHomeActivity, () -> convertFile(ConvertType.IMG_TO_XLS));
        });

        setOnClickListener(binding.layoutMergePdf, () -> {
            App.trackingEvent("btnMergePdf");
            InterAds.showAdsBreak(mHomeActivity, () -> StartMergeActivity("FileSearch"));
        });

        setOnClickListener(binding.layoutSplitPdf, () -> {
            App.trackingEvent("btnSplitPdf");
            InterAds.showAdsBreak(mHomeActivity, () -> StartPickSingleFile("FileSearch"));
        });

        setOnClickListener(binding.layoutEditPdf, () -> {
            App.trackingEvent("btnEditPdf");
            // Starts the same single-file PDFMakerActivity request as the split button.
            InterAds.showAdsBreak(mHomeActivity, () -> StartPickSingleFile("FileSearch"));
        });

        setOnClickListener(binding.layoutPrintPdf, () -> {
            App.trackingEvent("btnPrintPdf");
            InterAds.showAdsBreak(mHomeActivity, () -> performFileSearch("print_pdf"));
        });

        setOnClickListener(binding.layoutWaterMarkPdf, () -> {
            App.trackingEvent("btnAddWatermark");
            InterAds.showAdsBreak(mHomeActivity, () -> performFileSearch("water_mark"));
        });
        setOnClickListener(binding.layoutSignaturePdf, () -> {
            App.trackingEvent("btnSignPdf");
            InterAds.showAdsBreak(mHomeActivity, () -> performFileSearch("sign_pdf"));
        });
        setOnClickListener(binding.layoutLockPdf, () -> {
            App.trackingEvent("btnLockPdf");
            InterAds.showAdsBreak(mHomeActivity, () -> performFileSearch("lock_pdf"));
        });
        setOnClickListener(binding.layoutUnlockPdf, () -> {
            App.trackingEvent("btnUnlockPdf");
            InterAds.showAdsBreak(mHomeActivity, () -> performFileSearch("unlock_pdf"));
        });
    }

    /**
     * Attaches the action to the included layout's image view only, so taps elsewhere on the tool
     * row do nothing.
     */
    private void setOnClickListener(LayoutButtonToolsBinding linearLayout, Runnable runnable) {
        linearLayout.image.setOnClickListener(v -> runnable.run());
    }

    /**
     * Logs the action name itself as a tracking event, then opens PDFMakerActivity with it as
     * "ActivityAction".
     */
    public void StartMergeActivity(String act) {
        App.trackingEvent(act);
        Intent intent = new Intent(mHomeActivity, PDFMakerActivity.class);
        intent.putExtra("ActivityAction", act);
        startActivity(intent);
    }

    /**
     * Like StartMergeActivity but adds single_file=true and logs no event of its own.
     */
    public void StartPickSingleFile(String act) {
        Intent intent = new Intent(mHomeActivity, PDFMakerActivity.class);
        intent.putExtra("ActivityAction", act);
        intent.putExtra("single_file", true);
        startActivity(intent);
    }

    /**
     * The tool is passed only as the extra's key; for example, "lock_pdf" becomes the extra
     * lock_pdf=true.
     */
    public void performFileSearch(String act) {
        App.trackingEvent("PICK_FILE");
        Intent openFileIntent = new Intent(mHomeActivity, SinglePDFPickerActivity.class);
        openFileIntent.putExtra(act, true);

        startActivity(openFileIntent);
    }

    /**
     * ConvertActivity builds its own intent for the given conversion type.
     */
    private void convertFile(ConvertType convertType) {
        startActivity(ConvertActivity.newIntent(requireContext(), convertType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tools;
    }
}
