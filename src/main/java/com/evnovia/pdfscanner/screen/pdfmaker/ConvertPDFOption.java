/*
 * Collects the export options for turning the maker's current list of images or PDF pages into one
 * PDF, then starts the conversion and closes. After the view is created, initView binds the
 * widgets and initData fills in defaults and wires every button; pressing save passes the chosen
 * orientation, size, margin, compression, file name, optional password and page size to
 * ImageToPDFAsync. The page size is read from the view model's FileFolder. Picking a new one first
 * loads a preview of the first item off the main thread, then opens SelectPageSizeActivity for
 * result code 13. The result is written back to that FileFolder and read again. The field
 * disposable holds the pending preview load, and a refresh or the closing of the view cancels it.
 */
package com.evnovia.pdfscanner.screen.pdfmaker;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.pdfpagesize.PageSizeUtils;
import com.evnovia.pdfscanner.pdfpagesize.PdfPageSize;
import com.evnovia.pdfscanner.pdfpagesize.SelectPageSizeActivity;
import com.evnovia.pdfscanner.tasks.ImageToPDFAsync;
import com.evnovia.pdfscanner.utility.PDFDocument;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ConvertPDFOption extends BottomSheetDialogFragment {
    private Button btnOptionPageSize, btnOptionOrientation, btnOptionMargin,
            btnOptionCompression, btnOptionSelectPageSize;
    private CheckBox securePDF;
    private EditText edtPassword, edtFileName;
    /**
     * Set by setupSelectPageSize from the FileFolder's stored page size, and handed to the
     * converter on save.
     */
    private PdfPageSize pageSize;
    /**
     * Each holds the title of the chosen popup item, so the converter receives localized display
     * text rather than a code.
     */
    private String orientation, size, margin, compression;
    /**
     * The items to convert, shared by reference with the host screen rather than copied.
     */
    private ArrayList<PDFDocument> dataset;
    /**
     * The host screen; it gives access to the view model's FileFolder and is the context the
     * conversion runs under.
     */
    private PDFMakerActivity mergeActivity;

    /**
     * Keeps references to the list and screen; after a recreation these are rebuilt in
     * onViewCreated instead.
     */
    public ConvertPDFOption(ArrayList<PDFDocument> dataset, PDFMakerActivity mergeActivity) {
        this.dataset = dataset;
        this.mergeActivity = mergeActivity;
    }

    /**
     * The system recreates a shown sheet with this after a rotation or a process restore; the sheet
     * then works on the recreated screen and its list.
     */
    public ConvertPDFOption() {
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Forces the sheet fully open once shown, so the whole form is visible instead of the
        // collapsed peek height; design_bottom_sheet is the Material sheet container.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(dialog1 -> {
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((FrameLayout) dialog.findViewById(R.id.design_bottom_sheet));
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_convert_pdf_option, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A sheet rebuilt through the no-argument constructor has no screen or list yet, so both
        // come from the host activity, which must be a PDFMakerActivity or the cast throws.
        if (mergeActivity == null) {
            mergeActivity = (PDFMakerActivity) requireActivity();
            dataset = mergeActivity.dataset;
        }
        initView(view);
        initData(view);
    }

    @Override
    public void onDestroyView() {
        // Cancels a preview still loading, so its callback cannot open the page-size screen
        // through requireContext once this view is gone.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns no intent, and the stored page size is then left as it was.
        if (data == null) {
            return;
        }
        // 13 is the request code used by both launches in setupSelectPageSize.
        if (requestCode == 13 && resultCode == Activity.RESULT_OK) {
            String pdfPageSize = data.getStringExtra("pdf_page_size");
            // The FileFolder stores the chosen size; setupSelectPageSize reads it back into
            // pageSize and the button title.
            mergeActivity.viewModel.getFileFolder().setPageSize(pdfPageSize);
            setupSelectPageSize();
        }
    }

    private void initView(View view) {
        edtFileName = view.findViewById(R.id.editText2);
        edtPassword = view.findViewById(R.id.password);
        btnOptionOrientation = view.findViewById(R.id.btn_option_orientation);
        btnOptionPageSize = view.findViewById(R.id.btn_option_page_size);
        btnOptionSelectPageSize = view.findViewById(R.id.btn_option_select_page_size);
        btnOptionMargin = view.findViewById(R.id.btn_option_margin);
        btnOptionCompression = view.findViewById(R.id.btn_option_compression);
        View editText = view.findViewById(R.id.editTextPassword);
        securePDF = view.findViewById(R.id.securePDF);
        // The password field is shown only while the secure box is checked.
        securePDF.setOnCheckedChangeListener((compoundButton, b) -> editText.setVisibility(b ? View.VISIBLE : View.GONE));
    }

    private void initData(View view) {
        //at least one image is needed
        if (dataset.size() < 1) {
            // With an empty list none of the listeners below are attached, so close, save and
            // every option button do nothing.
            Toast.makeText(requireContext(), requireContext().getResources().getString(
                    R.string.at_least_1_image), Toast.LENGTH_LONG).show();
        } else {
            setupSelectPageSize();

            //set listener for dropdown menu
            String[] orientationList = {getString(R.string.portrait), getString(R.string.landscape)};
            String[] pagesList = {getString(R.string.fit), getString(R.string.a4), getString(R.string.us_letter)};
            String[] marginList = {getString(R.string.no_margin), getString(R.string.small), getString(R.string.big)};
            String[] compressionList = {getString(R.string.low), getString(R.string.medium), getString(R.string.high)};

            // Each option starts at the first entry of its popup list.
            orientation = getString(R.string.portrait);
            btnOptionOrientation.setText(orientation);

            size = getString(R.string.fit);
            btnOptionPageSize.setText(size);

            margin = getString(R.string.no_margin);
            btnOptionMargin.setText(margin);

            compression = getString(R.string.low);
            btnOptionCompression.setText(compression);

            btnOptionOrientation.setOnClickListener(v ->
                    showPopup(v, orientationList, item -> {
                        orientation = item.getTitle().toString();
                        btnOptionOrientation.setText(orientation);
                        return true;
                    }));

            btnOptionPageSize.setOnClickListener(v ->
                    showPopup(v, pagesList, item -> {
                        size = item.getTitle().toString();
                        btnOptionPageSize.setText(size);
                        return true;
                    }));

            btnOptionMargin.setOnClickListener(v ->
                    showPopup(v, marginList, item -> {
                        margin = item.getTitle().toString();
                        btnOptionMargin.setText(margin);
                        return true;
                    }));

            btnOptionCompression.setOnClickListener(v ->
                    showPopup(v, compressionList, item -> {
                        compression = item.getTitle().toString();
                        btnOptionCompression.setText(compression);
                        return true;
                    }));

            //set date default for file name
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH.mm.ss", Locale.getDefault());
            Date resultdate = new Date(System.currentTimeMillis());
            String FolderName = requireContext().getResources().getString(
                    R.string.app_name) + " " + sdf.format(resultdate);
            edtFileName.setText(FolderName);
            // The Search or Done key hides the keyboard and consumes the action; any other action
            // returns false so the default handling runs.
            edtFileName.setOnEditorActionListener((v, actionId, event) -> {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_DONE) {
                    try {
                        InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(edtFileName.getWindowToken(), 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    handled = true;
                }
                return handled;
            });

            //set listener to close
            View btnClose = view.findViewById(R.id.bt_close);
            btnClose.setOnClickListener(v -> dismiss());

            //set listener to continue
            View btnSave = view.findViewById(R.id.bt_save);
            btnSave.setOnClickListener(v -> {
                // The name is trimmed, so a name of only spaces counts as empty and takes the
                // branch that refocuses the field with a toast.
                String Name = edtFileName.getText().toString().trim();
                if (!Name.equals("")) {
                    // The conversion gets the host screen, not this sheet, since the sheet is
                    // dismissed right after it starts.
                    ImageToPDFAsync imageToPDFAsync = new ImageToPDFAsync(mergeActivity, dataset, Name + ".pdf", null);
                    // The password is set only while the box is checked, even when the typed text
                    // is empty.
                    if (securePDF.isChecked()) {
                        imageToPDFAsync.setPassword(edtPassword.getText().toString());
                    }
                    imageToPDFAsync.setPdfPageSize(pageSize);
                    imageToPDFAsync.setPageOrientation(orientation);
                    imageToPDFAsync.setPageSize(size);
                    imageToPDFAsync.setPageMargin(margin);
                    imageToPDFAsync.setCompression(compression);
                    // The conversion starts and the sheet closes without waiting for it to finish.
                    imageToPDFAsync.execute();
                    dismiss();
                } else {
                    edtFileName.requestFocus();
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(edtFileName, InputMethodManager.SHOW_IMPLICIT);
                    Toast.makeText(mergeActivity, R.string.file_not_empty, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Holds the latest preview load, so a later refresh or closing the sheet can cancel it.
     */
    @Nullable
    Disposable disposable;

    private void setupSelectPageSize() {
        // Drops any earlier preview load before a fresh listener replaces the old one.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        pageSize = PageSizeUtils.getPageSizeFromFileFolder(mergeActivity.viewModel.getFileFolder());
        btnOptionSelectPageSize.setText(pageSize.getTitleWithOrientation());
        // Uses the first item as the preview. The list is non-empty here because initData checks
        // its size first; the load runs on the io scheduler because it blocks, and the result
        // comes back on the main thread to start the activity.
        btnOptionSelectPageSize.setOnClickListener(v -> getBitmapPreview(dataset.get(0))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Bitmap>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {
                        // Kept so onDestroyView or the next refresh can cancel this load.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(@NonNull Bitmap bitmap) {
                        Intent intent = SelectPageSizeActivity.newIntent(requireContext(), bitmap);
                        startActivityForResult(intent, 13);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // If the preview fails, the picker still opens, only without an image.
                        Intent intent = SelectPageSizeActivity.newIntent(requireContext(), null);
                        startActivityForResult(intent, 13);
                    }
                }));
    }

    private Single<Bitmap> getBitmapPreview(PDFDocument pdf) {
        // Inside Single.create, an exception from the blocking Glide get reaches the observer's
        // onError, which opens the picker without a preview.
        return Single.create(emitter -> {
            // Skips the load entirely if the subscription was already cancelled.
            if (emitter.isDisposed()) return;
            Bitmap bitmap;
            // A PDF page is rendered from its page object. Otherwise Glide loads the PDF file if
            // one is set, or else the image file, and the load blocks until the bitmap is decoded.
            if (pdf.getPdfPage() != null) {
                bitmap = pdf.getPdfPage().getBitmap();
            } else {
                bitmap = Glide.with(App.getMyApp())
                        .asBitmap()
                        .load(pdf.getPDFFile() != null ? (Object) pdf.getPDFFile() : (Object) pdf.getFile())
                        .submit()
                        .get();
            }
            emitter.onSuccess(bitmap);
        });
    }

    private void showPopup(View v, String[] dataset, PopupMenu.OnMenuItemClickListener listener) {
        // Anchors the menu to the tapped button, aligned to its end, with the popup style; the
        // dataset parameter here hides the field of the same name.
        PopupMenu popup = new PopupMenu(v.getContext(), v, Gravity.END, 0, R.style.ConvertPdfOptionPopupMenu);
        popup.setOnMenuItemClickListener(listener);
        // Items appear in array order, and the click listener reads the picked item's title.
        for (String item : dataset) {
            popup.getMenu().add(item);
        }
        popup.show();
    }
}
