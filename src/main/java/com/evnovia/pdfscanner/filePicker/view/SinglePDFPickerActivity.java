/*
 * Shows a list of PDF files and hands the one the user taps to a tool screen, or returns the paths
 * of several selected files to the caller. The tool is chosen by boolean intent extras: sign,
 * print, lock, unlock, watermark or page-to-image. setUpView reads those flags, builds the
 * adapter, and wires the search box and the list observer. It then asks for storage permission: on
 * grant it loads the files, on denial it finishes. setUpData sets the bar colours and attaches the
 * click handlers. The adapter holds the selection state, and the action mode title and the OK card
 * reflect it.
 */
package com.evnovia.pdfscanner.filePicker.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.print.PrintManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.PickFileRecyclerViewAdapter;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.databinding.ActivityPdfpickerBinding;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.pagetoimage.PageToImageActivity;
import com.evnovia.pdfscanner.passwordprotect.PasswordProtectActivity;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfviewer.PdfDocumentAdapter;
import com.evnovia.pdfscanner.removepassword.RemovePasswordActivity;
import com.evnovia.pdfscanner.textwatermark.TextWatermarkActivity;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.ItemTouchHelperClass;
import com.evnovia.pdfscanner.utility.PermissionUtils;
import com.evnovia.pdfscanner.utility.Utils;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fields binding and viewModel, and the permission helpers and request codes, come from
 * BaseBindingActivity, typed here with the picker layout binding and PDFPickerViewModel.
 */
public class SinglePDFPickerActivity extends BaseBindingActivity<ActivityPdfpickerBinding, PDFPickerViewModel> {

    private PickFileRecyclerViewAdapter adapter;
    private PrintManager mgr;
    /**
     * Each mode flag stays false unless the matching extra is true. onItemClick tests them in a
     * fixed order (sign, print, lock, unlock, watermark, page-to-image), so if several are set the
     * first wins. If none is set, a tap does nothing.
     */
    private boolean sign_pdf = false;
    private boolean print_pdf = false;
    private boolean lock_pdf = false;
    private boolean unlock_pdf = false;
    /**
     * Overwritten on every print attempt in printDocument; it only carries the result of the
     * latest check.
     */
    private boolean needPassword = false;
    private boolean water_mark = false;
    private boolean pdf_2_image = false;


    @Override
    public Class<PDFPickerViewModel> getViewModel() {
        return PDFPickerViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        // Kept for printDocument, which sends the chosen file to the system print service.
        mgr = (PrintManager) getSystemService(Context.PRINT_SERVICE);
        if (getIntent().hasExtra("sign_pdf")) {
            sign_pdf = getIntent().getBooleanExtra("sign_pdf", false);
        }
        if (getIntent().hasExtra("print_pdf")) {
            print_pdf = getIntent().getBooleanExtra("print_pdf", false);
        }
        if (getIntent().hasExtra("lock_pdf")) {
            lock_pdf = getIntent().getBooleanExtra("lock_pdf", false);
        }
        if (getIntent().hasExtra("unlock_pdf")) {
            unlock_pdf = getIntent().getBooleanExtra("unlock_pdf", false);
        }
        if (getIntent().hasExtra("water_mark")) {
            water_mark = getIntent().getBooleanExtra("water_mark", false);
        }
        if (getIntent().hasExtra("pdf_2_image")) {
            pdf_2_image = getIntent().getBooleanExtra("pdf_2_image", false);
        }
        // The adapter starts from whatever the LiveData holds now. The observer below replaces
        // that data through setData whenever the view model publishes a list.
        adapter = new PickFileRecyclerViewAdapter(viewModel.getListFiles().getValue(), this, lock_pdf);

        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Saved so the clear-icon click can tell whether there is anything to clear.
                textSearch = s.toString();
                // The filter is applied only when the adapter supplies one, so typing cannot throw
                // a null dereference.
                if (adapter.getFilter() != null) {
                    adapter.getFilter().filter(s);
                }
                // The clear icon is visible only while the query is non-empty. For example, typing
                // "a" shows it, and deleting back to "" hides it again.
                if (!TextUtils.isEmpty(s.toString())) {
                    binding.ivSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.ivSearchIcon.setOnClickListener(view -> {
            // Setting the text to "" runs afterTextChanged again, which re-filters with an empty
            // query and hides the icon.
            if (!TextUtils.isEmpty(textSearch)) {
                binding.etSearch.setText("");
            }
        });
        binding.recycleViewEditor.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.recycleViewEditor.setAdapter(adapter);
        // Each emission replaces the adapter data, caches the list, and hides the progress bar
        // that was shown before loading.
        viewModel.getListFiles().observe(this, new Observer<List<ModelFilesHolder>>() {
            @Override
            public void onChanged(List<ModelFilesHolder> modelFilesHolders) {
                adapter.setData(modelFilesHolders);
                mModelFilesHolders = modelFilesHolders;
                binding.editProgress.setVisibility(View.GONE);
            }
        });
        // Created before any selection can start, because enableActionMode passes it to
        // startSupportActionMode.
        actionModeCallback = new ActionModeCallback();
        // The spinner stays visible until the first list reaches the observer.
        binding.editProgress.setVisibility(View.VISIBLE);
        // Loading starts only after permission is granted; on denial the activity closes at once
        // rather than showing an empty list.
        PermissionUtils.requestStoragePermission(this, (granted, deniedList, permanentlyDeniedList) -> {
            if (granted) {
                viewModel.loadPdfFile();
            } else {
                finish();
            }
        });
    }

    @Override
    public void setUpData() {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this,R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this,R.color.colorOnBackground));
        setTitle(getResources().getString(R.string.pick_file));
        adapter.setOnClickListener(new PickFileRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, ModelFilesHolder obj, int pos) {
                // Each branch that opens a tool passes the tapped file's path as "file_path" and
                // then finishes. That way, going back from the tool skips this picker.
                if (sign_pdf) {
                    Intent intent = new Intent(SinglePDFPickerActivity.this, DigitalSignatureActivity.class);
                    intent.putExtra("file_path", obj.getFileUri());
                    startActivity(intent);
                    finish();
                } else if (print_pdf) {
                    // Printing does not finish the activity, so the user can print other files
                    // from the same list.
                    printDocument(obj.getFileUri());
                } else if (lock_pdf) {
                    Intent intent = new Intent(SinglePDFPickerActivity.this, PasswordProtectActivity.class);
                    intent.putExtra("file_path", obj.getFileUri());
                    startActivity(intent);
                    finish();
                } else if (unlock_pdf) {
                    // Only files that Utils reports as password protected are forwarded for
                    // removal; otherwise a toast is shown and the picker stays open.
                    if (Utils.isPdfPasswordProtected(getApplicationContext(), obj.getFileUri())) {
                        Intent intent = new Intent(SinglePDFPickerActivity.this, RemovePasswordActivity.class);
                        intent.putExtra("file_path", obj.getFileUri());
                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(SinglePDFPickerActivity.this, "This file is not locked", Toast.LENGTH_SHORT).show();
                    }
                } else if (water_mark) {
                    Intent intent = new Intent(SinglePDFPickerActivity.this, TextWatermarkActivity.class);
                    intent.putExtra("file_path", obj.getFileUri());
                    startActivity(intent);
                    finish();
                } else if (pdf_2_image) {
                    Intent intent = new Intent(SinglePDFPickerActivity.this, PageToImageActivity.class);
                    intent.putExtra("file_path", obj.getFileUri());
                    startActivity(intent);
                    finish();
                }
            }

            // Long press does nothing in this picker.
            @Override
            public void onItemLongClick(View view, ModelFilesHolder obj, int pos) {

            }

            // Deletion is not handled here; the callback is an empty stub.
            @Override
            public void onDeleteClick(int position) {

            }
        });
        binding.cvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the selected paths into a String[] and returns it under "file_picker"
                // with RESULT_OK. With nothing selected the click is ignored and the activity
                // stays open. For example, two selected files give an array of length 2 in
                // selection order.
                List<ModelFilesHolder> listPick = adapter.getSelectedItems();
                if (listPick != null && listPick.size() > 0) {
                    String[] files = new String[listPick.size()];
                    for (int i = 0; i < listPick.size(); i++) {
                        files[i] = listPick.get(i).getFileUri();
                    }
                    Intent intent = new Intent();
                    intent.putExtra("file_picker", files);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * Reached only from the action menu, so actionMode is non-null here. If the adapter has no
     * items the count stays 0 and the mode is closed instead of titled.
     */
    private void selectAll() {
        adapter.selectAll();
        int count = adapter.getSelectedItemCount();
        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            binding.tvSelected.setText(String.format("%s(%d)", getResources().getString(R.string.selected), count));
            actionMode.invalidate();
        }
    }

    /**
     * The action mode starts lazily on the first selection and is reused after that. For example,
     * the first call starts the mode, selects one file, and sets the title to "1".
     */
    private void enableActionMode(ModelFilesHolder obj) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(obj);
    }

    /**
     * A count of 0 ends the action mode. Its onDestroyActionMode then clears the selections, nulls
     * actionMode and turns swipe back on.
     */
    private void toggleSelection(ModelFilesHolder obj) {
        adapter.toggleSelection(obj);
        // A static flag shared with ItemTouchHelperClass; swipe gestures are disabled while any
        // item is selected.
        ItemTouchHelperClass.isItemSwipe = false;
        int count = adapter.getSelectedItemCount();

        if (count == 0) {
            actionMode.finish();
            binding.cvOk.setVisibility(View.GONE);
        } else {
            actionMode.setTitle(String.valueOf(count));
            binding.tvSelected.setText(String.format("%s (%d)", getResources().getString(R.string.selected), count));
            actionMode.invalidate();
            binding.cvOk.setVisibility(View.VISIBLE);
        }
    }

    private class ActionModeCallback implements ActionMode.Callback {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_pick_file, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed, so invalidate()
            // refreshes only what setTitle already changed.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.select_all) {
                selectAll();
                return true;
            }
            return false;
        }

        /**
         * Runs whether the mode ends through finish() or the back/close button, so selection and
         * UI are reset in every case.
         */
        @Override
        public void onDestroyActionMode(ActionMode mode) {
            adapter.clearSelections();
            actionMode = null;
            binding.cvOk.setVisibility(View.GONE);
            ItemTouchHelperClass.isItemSwipe = true;
        }
    }

    /**
     * Null whenever no selection mode is active; enableActionMode relies on this to decide whether
     * to start a new one.
     */
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback;
    private List<ModelFilesHolder> mModelFilesHolders = new ArrayList<>();
    /**
     * Mirrors the search box text; starts empty so the clear icon does nothing before any typing.
     */
    private String textSearch = "";

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow behaves exactly like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. On success the list is reloaded and an
        // UpdateFileEvent is posted so EventBus subscribers can refresh too.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.editProgress.setVisibility(View.VISIBLE);
                viewModel.loadPdfFile();
                EventBus.getDefault().post(new UpdateFileEvent());
                App.trackingEvent("permission_ok");
            } else {
                App.trackingEvent("permission_failed");
                showPermissionDeniedSnackBar(binding.recycleViewEditor);
            }
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For this request code, success is decided by re-checking hasStoragePermission, not by
        // resultCode.
        if (requestCode == REQUEST_PERMISSION_ANDROID_11) {
            if (!hasStoragePermission()) {
                App.trackingEvent("permission_failed");
                showPermissionDeniedSnackBar(binding.recycleViewEditor);
            } else {
                App.trackingEvent("permission_ok");
                binding.editProgress.setVisibility(View.VISIBLE);
                viewModel.loadPdfFile();
                EventBus.getDefault().post(new UpdateFileEvent());
            }
        }
    }

    private void showPermissionDeniedSnackBar(View view) {
        Snackbar snackbar = Snackbar
                .make(view, "Permission denied, Please allow this app to read external storage.", Snackbar.LENGTH_LONG)
                .setAction("Allow", view1 -> {
                    // The action re-requests permission only if it is still missing, so tapping
                    // "Allow" after a grant has no effect.
                    if (!hasStoragePermission()) {
                        checkStoragePermission();
                    }
                });
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    /**
     * A path that is not an existing regular file is ignored silently, with no message to the
     * user.
     */
    private void printDocument(String path) {
        Uri uri;
        File file = new File(path);
        if (!file.isFile()) {
            return;
        }
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
        } catch (Exception e) {
            e.printStackTrace();
            uri = Uri.fromFile(file);
        }
        // Password-protected PDFs are refused with a toast instead of being sent to the print
        // service.
        needPassword = Utils.isPdfPasswordProtected(getApplicationContext(), path);
        if (needPassword) {
            Toast.makeText(this, "Cannot print a password protected PDF file!", Toast.LENGTH_LONG).show();
        } else {
            // The job is named after the file, and the null attributes leave print options to the
            // system dialog.
            mgr.print(file.getName(), new PdfDocumentAdapter(this, uri), null);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdfpicker;
    }
}
