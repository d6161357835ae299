/*
 * Shows a bottom sheet of PDF tools for one file and routes each tap. Most tools log an event,
 * start their own activity with the file path passed on under "file_path", and then dismiss the
 * sheet. Page organizing instead calls back into the host through IOnMenuCratePDFClick. The path
 * comes from the fragment arguments, so the sheet must be created with a bundle holding that key.
 */
package com.evnovia.pdfscanner.pdfviewer;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.pagetoimage.PageToImageActivity;
import com.evnovia.pdfscanner.passwordprotect.PasswordProtectActivity;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.removepassword.RemovePasswordActivity;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.textwatermark.TextWatermarkActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class BottomSheetDialogEditPDF extends BottomSheetDialogFragment {

    /**
     * Tool rows are looked up in initView; the shared click listener tells them apart by
     * reference.
     */
    private View lnlEditPdf;
    private View lnlSplitPdf;
    private View lnlSignPdf;
    private View lnlLockPDF;
    private View lnlUnlockPdf;
    private View lnlAddWatermark;
    private View lnlPdfToImage;
    private View lnlOrganizePage;

    /**
     * Optional host callback used only by the organize row; set it before that row can be tapped,
     * or the tap only logs and dismisses.
     */
    private IOnMenuCratePDFClick iOnMenuCratePDFClick;

    public void setOnMenuCratePDFClick(IOnMenuCratePDFClick iOnMenuCratePDFClick) {
        this.iOnMenuCratePDFClick = iOnMenuCratePDFClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog mDialog = super.onCreateDialog(savedInstanceState);
        // Expands the sheet each time it is shown, so the full menu is visible without a drag;
        // design_bottom_sheet is the Material container that holds the content.
        mDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout mBottomSheet = (FrameLayout) mDialog
                        .findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(mBottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });
        return mDialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_edit_pdf, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments() returns null when no bundle was set, which throws here; a bundle without
        // the key gives a null path that is still passed on to each tool.
        String path = getArguments().getString("file_path");

        // Must run before the listeners are attached below, since it fills the fields they use.
        initView(view);

        // One listener serves all rows; each branch compares the tapped view by identity, and the
        // one that matches logs, acts and dismisses.
        View.OnClickListener callback = v -> {
            if (lnlEditPdf == v) {
                App.trackingEvent("edit_pdf2");
                Intent intent = new Intent(requireContext(), PDFMakerActivity.class);
                intent.putExtra("file_path", path);
                startActivity(intent);
                dismiss();
            }

            // Splitting opens the same editor activity with the same extra as editing, so the two
            // rows differ only in the logged event.
            if (lnlSplitPdf == v) {
                App.trackingEvent("split_pdf2");
                Intent intent = new Intent(requireContext(), PDFMakerActivity.class);
                intent.putExtra("file_path", path);
                startActivity(intent);
                dismiss();
            }

            if (lnlSignPdf == v) {
                App.trackingEvent("sign_pdf2");
                Intent intent = new Intent(requireContext(), DigitalSignatureActivity.class);
                intent.putExtra("file_path", path);
                startActivity(intent);
                dismiss();
            }

            if (lnlLockPDF == v) {
                App.trackingEvent("lock_pdf2");
                Intent intent = new Intent(requireContext(), PasswordProtectActivity.class);
                intent.putExtra("file_path", path);
                startActivity(intent);
                dismiss();
            }

            if (lnlUnlockPdf == v) {
                App.trackingEvent("unlock_pdf2");
                Intent intent = new Intent(requireContext(), RemovePasswordActivity.class);
                intent.putExtra("file_path", path);
                startActivity(intent);
                dismiss();
            }

            if (lnlAddWatermark == v) {
                App.trackingEvent("watermark_pdf2");
                Intent intent = new Intent(requireContext(), TextWatermarkActivity.class);
                intent.putExtra("file_path", path);
                startActivity(intent);
                dismiss();
            }

            if (lnlPdfToImage == v) {
                App.trackingEvent("pdf_2_image2");
                Intent intent = new Intent(requireContext(), PageToImageActivity.class);
                intent.putExtra("file_path", path);
                startActivity(intent);
                dismiss();
            }

            // No activity is started here; the host does the work, and with no callback set the
            // tap only logs and dismisses.
            if (lnlOrganizePage == v) {
                App.trackingEvent("organize_pdf2");
                if (iOnMenuCratePDFClick != null) {
                    iOnMenuCratePDFClick.onOrganizePage();
                }
                dismiss();
            }
        };

        lnlEditPdf.setOnClickListener(callback);
        lnlSplitPdf.setOnClickListener(callback);
        lnlSignPdf.setOnClickListener(callback);
        lnlLockPDF.setOnClickListener(callback);
        lnlUnlockPdf.setOnClickListener(callback);
        lnlAddWatermark.setOnClickListener(callback);
        lnlPdfToImage.setOnClickListener(callback);
        lnlOrganizePage.setOnClickListener(callback);
    }

    /**
     * Fills every field the listener needs; an id missing from the layout leaves a null field, and
     * the setOnClickListener calls above would then throw.
     */
    private void initView(View view) {
        this.lnlEditPdf = view.findViewById(R.id.lnl_edit_pdf);
        this.lnlSignPdf = view.findViewById(R.id.lnl_sign_pdf);
        this.lnlOrganizePage = view.findViewById(R.id.lnl_organize_page);
        this.lnlAddWatermark = view.findViewById(R.id.lnl_add_watermark);
        this.lnlPdfToImage = view.findViewById(R.id.lnl_pdf_to_image);
        this.lnlSplitPdf = view.findViewById(R.id.lnl_split_pdf);
        this.lnlLockPDF = view.findViewById(R.id.lnl_lock_pdf);
        this.lnlUnlockPdf = view.findViewById(R.id.lnl_unlock_pdf);
    }

    /**
     * Host-side hook fired only by the organize row.
     */
    public interface IOnMenuCratePDFClick {
        void onOrganizePage();
    }
}
