/*
 * Lets the user pick one or more PDF files from a list loaded by PDFPickerViewModel, and returns
 * their URIs to the caller as a String array in the "file_picker" result extra. setUpView requests
 * storage permission, binds the adapter to the view model's LiveData and shows a progress bar
 * until a list arrives; setUpData wires item taps, the OK button and search filtering. When the
 * "single_file" extra is true, a tap returns that file at once. Otherwise taps run a support
 * action mode whose selection count drives its title, the "selected" label and the OK button's
 * visibility. A granted permission reported through either result callback reloads the list and
 * posts an UpdateFileEvent on EventBus.
 */
package com.evnovia.pdfscanner.filePicker.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.PickFileRecyclerViewAdapter;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityPdfpickerBinding;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.ItemTouchHelperClass;
import com.evnovia.pdfscanner.utility.PermissionUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class PDFPickerActivity extends BaseBindingActivity<ActivityPdfpickerBinding, PDFPickerViewModel> {
    /**
     * Created in setUpView and used by every listener in setUpData, so setUpData depends on
     * setUpView having run first.
     */
    private PickFileRecyclerViewAdapter adapter;
    /**
     * Non-null only while multi-select mode is showing; onDestroyActionMode resets it, so the next
     * tap starts a fresh action mode.
     */
    private ActionMode actionMode;
    private ActionModeCallback actionModeCallback;
    /**
     * Last text typed into the search box; the clear icon uses it to decide whether there is
     * anything to clear.
     */
    private String textSearch = "";
    /**
     * Stays false, meaning multi-select, unless the launching intent carries "single_file".
     */
    private boolean singlePickFile = false;

    @Override
    public Class<PDFPickerViewModel> getViewModel() {
        return PDFPickerViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdfpicker;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        // A granted request loads the PDF list, and a refusal closes the picker without returning
        // a result.
        PermissionUtils.requestStoragePermission(this, (granted, deniedList, permanentlyDeniedList) -> {
            if (granted) {
                viewModel.loadPdfFile();
            } else {
                finish();
            }
        });
        if (getIntent().hasExtra("single_file")) {
            singlePickFile = getIntent().getBooleanExtra("single_file", false);
        }
        // The LiveData may not hold a value yet, so the adapter can start out empty; the observer
        // below supplies the loaded list through setData.
        adapter = new PickFileRecyclerViewAdapter(viewModel.getListFiles().getValue(), this);

        binding.recycleViewEditor.setLayoutManager(new WrapContentLinearLayoutManager(this));
        binding.recycleViewEditor.setAdapter(adapter);
        viewModel.getListFiles().observe(this, new Observer<List<ModelFilesHolder>>() {
            @Override
            public void onChanged(List<ModelFilesHolder> modelFilesHolders) {
                // The data swap and the hiding of the progress bar are posted to the
                // RecyclerView's message queue instead of running directly inside the observer
                // callback.
                binding.recycleViewEditor.post(new Runnable() {
                    @Override
                    public void run() {
                        adapter.setData(modelFilesHolders);
                        binding.editProgress.setVisibility(View.GONE);
                    }
                });
            }
        });
        actionModeCallback = new ActionModeCallback();
        // Stays visible until the first list is delivered; a failed load never hides it.
        binding.editProgress.setVisibility(View.VISIBLE);
        BannerAds.initBannerAds(this);
    }

    @Override
    public void setUpData() {
        adapter.setOnClickListener(new PickFileRecyclerViewAdapter.OnClickListener() {

            @Override
            public void onItemLongClick(View view, ModelFilesHolder obj, int pos) {

            }

            @Override
            public void onItemClick(View view, ModelFilesHolder obj, int pos) {
                if (singlePickFile) {
                    // Even a single pick is wrapped in an array, so callers read the same extra
                    // type in both modes.
                    String[] listFilePath = new String[]{obj.getFileUri()};
                    Intent intent = new Intent();
                    intent.putExtra("file_picker", listFilePath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    // Multi-select mode: the first tap opens the action mode and every tap toggles
                    // that file's selection.
                    enableActionMode(obj);
                }

            }

            @Override
            public void onDeleteClick(int position) {

            }
        });
        binding.cvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<ModelFilesHolder> modelFilesHolders = adapter.getSelectedItems();
                // An empty or null selection leaves the picker open; the button is normally hidden
                // whenever the count is zero.
                if (modelFilesHolders != null && modelFilesHolders.size() > 0) {
                    String[] listFilePath = new String[modelFilesHolders.size()];
                    for (int i = 0; i < modelFilesHolders.size(); i++) {
                        listFilePath[i] = modelFilesHolders.get(i).getFileUri();
                    }

                    Intent intent = new Intent();
                    intent.putExtra("file_picker", listFilePath);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The Editable is passed straight to the adapter's filter; the clear icon is shown
                // only while the box holds text.
                textSearch = editable.toString();
                if (adapter.getFilter() != null)
                    adapter.getFilter().filter(editable);
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.ivSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchIcon.setVisibility(View.GONE);
                }
            }
        });
        binding.ivSearchIcon.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(textSearch)) {
                // Setting empty text fires afterTextChanged again, which resets the filter and
                // hides the icon.
                binding.etSearch.setText("");
            }
        });
    }

    /**
     * Used by the action mode's select_all item; the count comes back zero only when the list is
     * empty, and in that case the action mode is ended.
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
     * Starts the action mode only once and reuses it for later taps, so taps only toggle
     * selections.
     */
    private void enableActionMode(ModelFilesHolder item) {
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(item);
    }

    /**
     * Keeps the action mode title, the "selected (n)" label and the OK button in step with the
     * adapter's selection count. For example, tapping files A and B gives a count of 2 and shows
     * the button; tapping both again gives 0, which finishes the action mode.
     */
    private void toggleSelection(ModelFilesHolder fileInfo) {
        adapter.toggleSelection(fileInfo);
        // Swiping is switched off through the static flag for as long as a selection exists;
        // onDestroyActionMode switches it back on.
        ItemTouchHelperClass.isItemSwipe = false;
        int count = adapter.getSelectedItemCount();
        if (count == 0) {
            // Finishing triggers onDestroyActionMode, which clears the selections and sets
            // actionMode back to null.
            actionMode.finish();
            binding.cvOk.setVisibility(View.GONE);
        } else {
            actionMode.setTitle(String.valueOf(count));
            binding.tvSelected.setText(String.format("%s (%d)", getResources().getString(R.string.selected), count));
            actionMode.invalidate();
            binding.cvOk.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Inflates menu_pick_file for the action mode and handles only its select_all item; any other
     * item returns false.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_pick_file, menu);
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.select_all) {
                selectAll();
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs both when finish() is called and when the user dismisses the mode, so
            // selection, OK button and swipe state are reset on either path.
            adapter.clearSelections();
            actionMode = null;
            binding.cvOk.setVisibility(View.GONE);
            ItemTouchHelperClass.isItemSwipe = true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was left unchanged.
            return false;
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // REQUEST_PERMISSION comes from the base class. A grant shows the progress bar again,
        // reloads the list and posts UpdateFileEvent so EventBus subscribers can refresh; a denial
        // shows a snackbar that offers to ask again.
        if (requestCode == REQUEST_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.editProgress.setVisibility(View.VISIBLE);
                viewModel.loadPdfFile();
                App.trackingEvent("permission_ok");
                EventBus.getDefault().post(new UpdateFileEvent());
            } else {
                App.trackingEvent("permission_failed");
                showPermissionDeniedSnackBar(binding.recycleViewEditor);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This result carries no grant array, so access is checked again through
        // hasStoragePermission before the list is reloaded or the denial snackbar is shown.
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
        Snackbar snackbar =
                Snackbar.make(view,
                        "Permission denied, Please allow this app to read external storage.",
                        Snackbar.LENGTH_LONG).setAction("Allow", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The action asks again only if permission is still missing, so a
                        // permission granted in the meantime does not trigger a second request.
                        if (!hasStoragePermission()) {
                            checkStoragePermission();
                        }
                    }
                });

        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }
}
