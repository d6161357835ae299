/*
 * Shows the user's saved document folders in a list and lets the user open, rename or delete each
 * one. It also hosts shortcut buttons that show an ad break before opening the scan, camera,
 * convert or PDF-maker screens. The list comes from a fragment-scoped MergeViewModel that initView
 * creates, and the LiveData observer in loadData feeds it into the adapter, so initView must run
 * before initData. A first-run walkthrough of three tooltips, each over a dimming overlay, is
 * driven by currentStep and a preference flag. The host MainActivity's isUpdateDocument flag is
 * cleared on create and checked when the edit screen returns, to decide whether to rebuild this
 * fragment.
 */
package com.evnovia.pdfscanner.fragments.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.AdapterFilesFolder;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.common.tooltip.ViewTooltip;
import com.evnovia.pdfscanner.convert.ConvertActivity;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.databinding.FragmentMyDocumentBinding;
import com.evnovia.pdfscanner.databinding.LayoutHomeTooltipBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.scanner.components.CameraActivity;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.evnovia.pdfscanner.screen.pdfmaker.MergeViewModel;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.search.SearchActivity;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.evnovia.pdfscanner.utility.PermissionUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Binds fragment_my_document and gets AllFileViewModel from the base class through getViewModel;
 * the list itself is fed by the separate mergeviewModel.
 */
public class MyDocumentFragment extends BaseBindingFragment<FragmentMyDocumentBinding, AllFileViewModel> {
    /**
     * Tag that marks the overlay inside the window's decor view, so showOverlay can see one is
     * already present and hideOverlay can find it to remove.
     */
    private static final String TAG_OVERLAY = "overlay";
    /**
     * Request code for the PDFMakerActivity launch in StartMergeActivity; onActivityResult matches
     * it to decide whether to reload.
     */
    public static final int RQS_EDIT_DOCUMENT = 10;
    /**
     * Last list handed to the adapter; set to an empty list rather than null when there are no
     * folders.
     */
    private List<FileFolder> items = null;
    /** The folders last observed, kept so that a refresh can stop observing them. */
    private LiveData<List<FileFolder>> dataFolder;
    private AdapterFilesFolder mAdapter;
    private MergeViewModel mergeviewModel;

    /**
     * Request code for a directory-tree pick; onActivityResult copies selectedFile into the chosen
     * tree when it sees this code.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;
    /**
     * Number of tooltip steps; reaching it ends the walkthrough, and it is also the page count of
     * the tooltip's step indicator.
     */
    private static final int MAX_STEP = 3;
    private MainActivity homeActivity;
    private ViewTooltip tooltip;
    /**
     * Starts at -1 so the first nextToolTip call increments it to step 0.
     */
    private int currentStep = -1;
    /**
     * File to copy into a picked directory; cleared after each copy attempt.
     */
    private File selectedFile;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host is not MainActivity; later code reads and calls
        // into homeActivity.
        homeActivity = (MainActivity) context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Clears the host flag, so onActivityResult rebuilds the list only if the flag is true
            // by the time the edit screen returns.
            homeActivity.isUpdateDocument = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Class<AllFileViewModel> getViewModel() {
        return AllFileViewModel.class;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        initTooltip();
        initFeatureBar();

        // Scoped to this fragment rather than the activity; loadData and the rename and delete
        // dialogs all go through this instance.
        mergeviewModel = new ViewModelProvider(MyDocumentFragment.this).get(MergeViewModel.class);
        binding.mainRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        binding.mainRecycleView.setHasFixedSize(true);
    }

    @Override
    protected void initData() {
        // Created with null data; loadData's observer supplies the real list through setData.
        mAdapter = new AdapterFilesFolder(requireContext(), null, requireActivity());
        mAdapter.setOnItemClickListener(new AdapterFilesFolder.IOnItemFileFolderClick() {
            @Override
            public void onItemClicked(int position, FileFolder fileFolder) {
                // handle the item click here
                StartMergeActivity("FILE_FOLDER", fileFolder);
            }

            @Override
            public void onEditClicked(int position, FileFolder fileFolder) {

                showCustomRenameDialog(fileFolder, position);
            }

            @Override
            public void onDeleteClicked(int position, FileFolder fileFolder) {
                showCustomDeleteDialog(fileFolder, position);
            }
        });

        binding.mainRecycleView.setAdapter(mAdapter);

        // Reloads 500 ms after a swipe; the spinner keeps turning until the observer calls
        // setRefreshing(false).
        binding.swiperefresh.setOnRefreshListener(() -> new Handler().postDelayed(this::loadData, 500));

        binding.toolbar.btnSearch.setOnClickListener(view ->
                InterAds.showAdsBreak(requireActivity(), () ->
                        startActivity(new Intent(requireContext(), SearchActivity.class))));

        loadData();
    }

    /**
     * Detaches observers from the previous LiveData before fetching a new one, so repeated
     * refreshes leave one observer feeding the adapter, with the fragment as lifecycle owner.
     */
    private void loadData() {
        if (dataFolder != null) {
            dataFolder.removeObservers(this);
        }
        dataFolder = mergeviewModel.getDataFolder();
        dataFolder.observe(this, fileFolders -> {
            if (fileFolders != null && fileFolders.size() > 0) {
                items = fileFolders;
                binding.toDoEmptyView.setVisibility(View.GONE);

            } else {
                items = new ArrayList<>();
                binding.toDoEmptyView.setVisibility(View.VISIBLE);
            }

            binding.swiperefresh.setRefreshing(false);

            // Replaces the whole list and redraws every row, not just the changed ones.
            mAdapter.setData(items);
            mAdapter.notifyDataSetChanged();

        });
    }

    /**
     * Asks for a new name and renames the folder in place, without reloading the list.
     */
    public void showCustomRenameDialog(FileFolder fileFolder, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        View dialogLayout = getLayoutInflater().inflate(R.layout.rename_layout, null);
        builder.setView(dialogLayout);

        EditText renameEditText = dialogLayout.findViewById(R.id.renameEditText2);

        builder.setTitle("Rename");
        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Trimmed first, so an input of only spaces counts as empty.
                String newName = renameEditText.getText().toString().trim();

                // Handle renaming logic here
                if (TextUtils.isEmpty(newName)) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    // An empty name shows a toast and leaves the folder unchanged.
                    return;
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Changes the same object the adapter holds, so notifyItemChanged(position)
                // redraws the new name while the view model stores the change.
                fileFolder.setFolderName(newName);
                mergeviewModel.updateFileFolder(fileFolder);
                mAdapter.notifyItemChanged(position);

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Handle cancel button click (optional)
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirms, then removes the row from the adapter and deletes the folder through the view
     * model, in that order.
     */
    public void showCustomDeleteDialog(FileFolder currentFile, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setMessage("Are you sure want to delete this file?");

        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // An exception from either call is printed and swallowed, so the user sees no
                    // error message.
                    mAdapter.removeItem(position);
                    mergeviewModel.deleteFileFolder(currentFile);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Handle cancel button click (optional)
            }
        });

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Every button follows the same pattern: it logs a tracking event, then runs its launch as the
     * callback of InterAds.showAdsBreak.
     */
    private void initFeatureBar() {
        // Scan
        binding.btnScanImage.image.setOnClickListener(v -> {
            App.trackingEvent("btnScanImage");
            // Starts PDFMakerActivity with action "CloudFileSearch" and a null folder.
            InterAds.showAdsBreak(requireActivity(), () -> StartMergeActivity("CloudFileSearch", null));
        });
        binding.btnScanQr.image.setOnClickListener(v -> {
            App.trackingEvent("btnScanQr");
            InterAds.showAdsBreak(requireActivity(), () -> {
                // Passes camera mode 1; the OCR button below passes 2.
                StartCameraActivity(1);
            });

        });
        binding.btnOcrText.image.setOnClickListener(v -> {
            App.trackingEvent("btnOcrText");
            InterAds.showAdsBreak(requireActivity(), () -> StartCameraActivity(2));
        });
        binding.btnSplitPdf.image.setOnClickListener(v -> {
            App.trackingEvent("btnSplitPdf");
            InterAds.showAdsBreak(requireActivity(), () -> StartPickSingleFile("FileSearch"));
        });

        // Convert
        binding.btnDocToPdf.image.setOnClickListener(v -> {
            App.trackingEvent("btnDocToPdf");
            InterAds.showAdsBreak(requireActivity(), () ->
                    StartConvertFile(ConvertType.DOC_TO_PDF));
        });
        binding.btnXlsToPdf.image.setOnClickListener(v -> {
            App.trackingEvent("btnXlsToPdf");
            InterAds.showAdsBreak(requireActivity(), () ->
                    StartConvertFile(ConvertType.XLS_TO_PDF));
        });
        binding.btnPptToPdf.image.setOnClickListener(v -> {
            App.trackingEvent("btnPptToPdf");
            InterAds.showAdsBreak(requireActivity(), () ->
                    StartConvertFile(ConvertType.PPT_TO_PDF));
        });
    }

    /**
     * Opens CameraActivity only if every requested permission is granted; on any denial nothing
     * happens.
     */
    public void StartCameraActivity(int typeCamera) {
        PermissionUtils.requestCameraPermission(requireActivity(), (allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                Intent intent = new Intent(requireContext(), CameraActivity.class);
                intent.putExtra("CameraActivityMode", typeCamera);
                startActivity(intent);
            }
        });
    }

    /**
     * Opens PDFMakerActivity with the given action and single_file set to true.
     */
    public void StartPickSingleFile(String act) {
        Intent intent = new Intent(requireContext(), PDFMakerActivity.class);
        intent.putExtra("ActivityAction", act);
        intent.putExtra("single_file", true);
        startActivity(intent);
    }


    /**
     * The folder, possibly null, travels as a Serializable inside a nested bundle under
     * "bundle_file"; the screen is started for a result so onActivityResult can reload.
     */
    public void StartMergeActivity(String act, FileFolder fileFolder) {
        Intent intent = new Intent(requireContext(), PDFMakerActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("file_folder", fileFolder);
        intent.putExtra("ActivityAction", act);
        intent.putExtra("bundle_file", bundle);
        startActivityForResult(intent, RQS_EDIT_DOCUMENT);
    }

    public void StartConvertFile(ConvertType convertType) {
        startActivity(ConvertActivity.newIntent(requireContext(), convertType));
    }

    /**
     * Reads "tooltip_first" from the activity's private preferences, true by default; if there is
     * no activity the flag stays false and no tooltips are shown.
     */
    private void initTooltip() {
        boolean isFirstTime = false;

        if (getActivity() != null) {
            isFirstTime =
                    getActivity().getPreferences(Context.MODE_PRIVATE).getBoolean("tooltip_first", true);
        }

        if (isFirstTime) {
            nextToolTip();
        }
    }

    /**
     * Closes the current tooltip and overlay, then shows the next one. Trace: -1 becomes 0
     * (search), then 1 (scan image), 2 (main FAB), and at 3 the flag is saved as false and the
     * walkthrough stops.
     */
    private void nextToolTip() {
        if (tooltip != null) {
            tooltip.close();
            hideOverlay();
        }

        currentStep++;

        View anchor;
        ViewTooltip.ALIGN align;
        ViewTooltip.Position position;
        String title;
        String description;

        // The flag is saved only here, so a walkthrough left unfinished runs again from step 0 the
        // next time this fragment is created.
        if (currentStep == MAX_STEP) {
            if (getActivity() != null) {
                getActivity().getPreferences(Context.MODE_PRIVATE)
                        .edit()
                        .putBoolean("tooltip_first", false)
                        .apply();
            }

            return;
        }

        switch (currentStep) {
            case 0:
                title = "Search documents";
                description = "The search for is carried out by the name";
                anchor = binding.toolbar.btnSearch;
                align = ViewTooltip.ALIGN.END;
                position = ViewTooltip.Position.BOTTOM;
                break;

            case 1:
                title = "Scan image";
                description = "You can import images from your mobile gallery";
                anchor = binding.btnScanImage.image;
                align = ViewTooltip.ALIGN.START;
                position = ViewTooltip.Position.BOTTOM;
                break;

            case 2:
                title = "Tap to scan";
                description = "Use your camera to scan documents";
                // The FAB belongs to the activity layout; if it is not found, the walkthrough
                // stops at this step without saving the flag.
                anchor = requireActivity().findViewById(R.id.btn_fab_main);

                if (anchor == null) {
                    return;
                }

                align = ViewTooltip.ALIGN.CENTER;
                position = ViewTooltip.Position.TOP;
                break;

            default:
                title = "Tap to scan";
                description = "Use your camera to scan documents";
                anchor = requireActivity().findViewById(R.id.btn_fab_main);

                if (anchor == null) {
                    return;
                }

                align = ViewTooltip.ALIGN.CENTER;
                position = ViewTooltip.Position.TOP;
                break;
        }

        showToolTip(title, description, currentStep, anchor, align, position);
    }

    /**
     * Builds the tooltip content with its step indicator and close button, anchors it with
     * autoHide off so it stays until advanced, then dims the screen.
     */
    private void showToolTip(
            String title,
            String desc,
            int currentStep,
            View anchor,
            ViewTooltip.ALIGN align,
            ViewTooltip.Position position
    ) {
        // Stops if the fragment is detached, since the inflater, resources and context below need
        // a host.
        if (!isAdded()) {
            return;
        }

        // This local binding hides the fragment's binding field inside this method.
        LayoutHomeTooltipBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_home_tooltip, null, false);
        binding.title.setText(title);
        binding.description.setText(desc);

        binding.indicator.setSliderHeight(getResources().getDimension(R.dimen._2sdp));
        binding.indicator.setSliderWidth(getResources().getDimension(R.dimen._16sdp));
        binding.indicator.setPageSize(MAX_STEP);
        binding.indicator.setCurrentPosition(currentStep);

        // Close advances the walkthrough; the overlay's click listener does the same.
        binding.imgClose.setOnClickListener(v -> nextToolTip());

        tooltip = ViewTooltip
                .on(this, anchor)
                .corner(48)
                .align(align)
                .position(position)
                .autoHide(false, 0L)
                .padding(24, 24, 24, 24)
                .color(ContextCompat.getColor(requireContext(), R.color.colorOnBackground))
                .customView(binding.getRoot());

        tooltip.show();

        showOverlay();
    }

    /**
     * Adds a semi-transparent black view filling the window; the tag check stops overlays from
     * stacking across steps.
     */
    private void showOverlay() {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().getWindow().getDecorView() instanceof ViewGroup) {
            ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();

            if (decor.findViewWithTag(TAG_OVERLAY) != null) {
                return;
            }

            View overlay = new View(getContext());
            overlay.setTag(TAG_OVERLAY);
            overlay.setBackgroundColor(Color.parseColor("#cc000000"));
            overlay.setOnClickListener(v -> nextToolTip());

            decor.addView(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Removes the tagged overlay if present; does nothing if the activity or the overlay is
     * missing.
     */
    private void hideOverlay() {
        if (getActivity() == null) {
            return;
        }

        if (getActivity().getWindow().getDecorView() instanceof ViewGroup) {
            ViewGroup decor = (ViewGroup) getActivity().getWindow().getDecorView();
            View overlay = decor.findViewWithTag(TAG_OVERLAY);

            if (overlay == null) {
                return;
            }

            decor.removeView(overlay);
        }
    }

    /**
     * Handles two requests: copying selectedFile into a picked directory tree, then rebuilding
     * this fragment after the edit screen returns.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The copy branch runs only for an OK result with data on the tree request code.
        if (resultCode == Activity.RESULT_OK && requestCode == RQS_OPEN_DOCUMENT_TREE && data != null) {
            try {
                Uri treeUri = data.getData();
                DocumentFile pickedDir =
                        DocumentFile.fromTreeUri(requireContext(), treeUri);

                if (pickedDir != null) {
                    if (selectedFile != null) {
                        DocumentFile newFile =
                                pickedDir.createFile("application/pdf", selectedFile.getName());

                        try {
                            FileUtils.copy(selectedFile, newFile, requireContext());

                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.copied) + pickedDir.getName(),
                                    Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(
                                    requireContext(),
                                    getString(R.string.unknow_err_copy) + pickedDir.getName(),
                                    Toast.LENGTH_LONG).show();
                        }

                        // Cleared whether the copy succeeded or failed.
                        selectedFile = null;
                    } else {
                        Toast.makeText(
                                requireContext(),
                                getString(R.string.unknow_err_copy) + pickedDir.getName(),
                                Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any other exception in the copy branch is printed, and the method returns before
                // the reload check.
                return;
            }
        }

        try {
            // The result code is not checked here; only the host flag decides whether a new
            // MyDocumentFragment replaces this one.
            if (requestCode == RQS_EDIT_DOCUMENT) {
                if (homeActivity.isUpdateDocument) {
                    // Reload the fragment to refresh the document list
                    homeActivity.replaceFragment(R.id.layout_fragment_container, new MyDocumentFragment(), "");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the main thread and asks AllFileViewModel to reload from the app's internal files
     * directory; this goes through viewModel, not the mergeviewModel that feeds this list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateFileEvent event) {

        if (viewModel != null) {
            File file = new File(requireContext().getFilesDir().getAbsolutePath());
            viewModel.loadMyDocumentFiles(file);
        }
    }

    /**
     * androidx Fragment's onAttach(Context) forwards to this overload when an activity hosts it,
     * so registration happens once per attach and is undone in onDetach.
     */
    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }


    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_document;
    }
}
