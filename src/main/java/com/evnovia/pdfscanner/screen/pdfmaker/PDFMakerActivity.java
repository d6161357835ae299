/*
 * Collects pages for one PDF as a two-column grid that the user can reorder, and then hands them
 * to the conversion dialog. Pages arrive from several places: an intent action chosen at startup,
 * the floating buttons, other screens whose results come back in onActivityResult, and the view
 * model's two LiveData streams observed in setUpData. Every source ends in the shared dataset
 * list, which the adapter holds by reference, so each change to it is followed by an adapter
 * notify call. When the screen was opened on a stored folder, the folder's item paths line up
 * index by index with dataset, so deletes and edits change both at the same position. Saving
 * reports progress through showBottomSheet, setProgress and runPostExecution, and the screen ends
 * in makeResult.
 */
package com.evnovia.pdfscanner.screen.pdfmaker;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.ActionMode;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.CustomRecyclerViewAdapter;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.TextToPDF.TextToPDF;
import com.evnovia.pdfscanner.WebViewActivity;
import com.evnovia.pdfscanner.adapters.SpacingItemDecoration;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.Callback;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.ActivityMergeBinding;
import com.evnovia.pdfscanner.editImage.activity.FilterImageActivity;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.EditImageFilterActivity;
import com.evnovia.pdfscanner.filePicker.view.PDFPickerActivity;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.model.UpdateFolder;
import com.evnovia.pdfscanner.pdfcollection.ImageDocument;
import com.evnovia.pdfscanner.pdfcollection.PdfCreater;
import com.evnovia.pdfscanner.pdfpagesize.SelectPageSizeActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.scanner.components.CameraActivity;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.evnovia.pdfscanner.utility.FileUtil;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.evnovia.pdfscanner.utility.ItemTouchHelperClass;
import com.evnovia.pdfscanner.utility.PDFDocument;
import com.evnovia.pdfscanner.utility.PermissionUtils;
import com.evnovia.pdfscanner.utility.RecyclerViewEmptySupport;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.theartofdev.edmodo.cropper.CropImage;

import gun0912.tedimagepicker.builder.TedImagePicker;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;

/**
 * binding and viewModel are inherited fields, typed by the two generic arguments and built from
 * getLayoutId and getViewModel.
 */
public class PDFMakerActivity extends BaseBindingActivity<ActivityMergeBinding, MergeViewModel> {
    /**
     * Request code for PDFPickerActivity, whose result carries the chosen paths as a string array
     * under "file_picker".
     */
    public static final int READ_REQUEST_CODE = 42;
    /**
     * Results for this code carry either clip data, when several items were picked, or a single
     * data URI, and onActivityResult handles both shapes.
     */
    public static final int PICK_SYSTEM_CODE = 11;
    /**
     * Shared by WebViewActivity and both TextToPDF launches, because each returns the created
     * file's path under "WebFileName" and is handled by one branch.
     */
    private static final int WEBVIEW_REQUEST_CODE = 2;
    /**
     * Used for PdfCreater after the both-sides flow, and a RESULT_OK for it closes this screen
     * through makeResult.
     */
    private static final int REQUEST_COLLAGE = 265;

    /**
     * Text views inside the progress bottom sheet, filled by setProgress.
     */
    private TextView progressBarPercentage, progressBarCount;

    private CustomRecyclerViewAdapter adapter;

    private RecyclerViewEmptySupport mRecyclerView;
    private ActionModeCallback actionModeCallback;
    /**
     * Non-null only while selection mode is active. onDestroyActionMode sets it back to null, and
     * dragging is refused while it is set.
     */
    private ActionMode actionMode;
    /**
     * Set only by the FILE_FOLDER action. Its item paths mirror dataset by position, and the
     * delete paths replace its list with the updated one.
     */
    private FileFolder mFileFolder;

    public ItemTouchHelper itemTouchHelper;

    /**
     * The same list object is given to the adapter, so adding to it or removing from it here must
     * be followed by a notify call.
     */
    ArrayList<PDFDocument> dataset;
    /**
     * Static, so it outlives this instance. It is replaced by an empty list each time
     * InitRecycleViewer runs, and it is filled only in the both-sides branch of the bitmap
     * observer.
     */
    public static ArrayList<ImageDocument> documents;
    public ProgressBar progressBar;
    BottomSheetDialog bottomSheetDialog;
    /**
     * Index of the last tapped item. The request-8 edit result is written back to this position in
     * dataset and in the folder paths.
     */
    private int currentPosition = 0;

    /**
     * Passed on to the PDF picker, and cleared after a picker result so later picks allow several
     * files.
     */
    boolean singleSelectFile = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_merge;
    }

    @Override
    public Class<MergeViewModel> getViewModel() {
        return MergeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        binding.toolbar.toolbarTitle.setText(R.string.app_name);
        binding.toolbar.imgIconBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.toolbar.btnSave.setOnClickListener(v -> {
            if (dataset.size() < 1) {
                Toast.makeText(this, getResources().getString(R.string.at_least_1_image), Toast.LENGTH_LONG).show();
            } else {
                new ConvertPDFOption(dataset, PDFMakerActivity.this).show(getSupportFragmentManager(), "convertPDFOption");
            }
        });

        // The grid must be built before the intent is read, because the ImageSend and FILE_FOLDER
        // actions add to dataset and notify the adapter, and both are created in
        // InitRecycleViewer.
        setUpFab();
        InitBottomSheetProgress();
        InitRecycleViewer();

        Intent intent = getIntent();

        if (intent.hasExtra("single_file")) {
            singleSelectFile = intent.getBooleanExtra("single_file", false);
        }

        // A single PDF path is turned into pages by the view model. The loading bar shown here is
        // hidden by the page observer in setUpData.
        if (intent.hasExtra("file_path")) {
            String filePath = intent.getStringExtra("file_path");
            binding.loadingBar.setVisibility(View.VISIBLE);
            ArrayList<String> filePaths = new ArrayList<>();
            filePaths.add(filePath);
            viewModel.getPagesPDF(filePaths);
        }

        if (intent.hasExtra("ActivityAction")) {
            // The both-sides flag is cleared for every action, so a flag left over from an earlier
            // session cannot send new bitmaps to the PdfCreater path in setUpData.
            SharedPrefUtils.saveData(this, "both_side", false);
            String input = intent.getStringExtra("ActivityAction");
            if (input.equals("FileSearch"))
                performFileSearch();
            else if (input.equals("CameraActivity"))
                StartCameraActivity();
            else if (input.equals("CloudFileSearch"))
                StartPicImageFromGallery();
            else if (input.equals("HtmlActivity")) {
                StartHtmlActivity();
            } else if (input.equals("TextToPDFActivity")) {
                StartTextActivity();
            } else if (input.equals("ImageSend")) {
                // Each shared image is appended one by one through addToDataStore, which notifies
                // a single inserted row each time.
                ArrayList<Uri> imageUris = intent.getParcelableArrayListExtra("image");
                if (imageUris != null) {
                    for (int i = 0; i < imageUris.size(); i++) {
                        Uri imageUri = imageUris.get(i);
                        PDFDocument pdfDocument = new PDFDocument(PDFMakerActivity.this, imageUri);
                        addToDataStore(pdfDocument);
                    }
                }
            } else if (input.equals("TextToPDF")) {
                String extractedText = intent.getStringExtra("text");
                // The text is forwarded to TextToPDF. Its result comes back through the
                // WEBVIEW_REQUEST_CODE branch, like an HTML conversion.
                Intent intentH = new Intent(this, TextToPDF.class);
                intentH.putExtra("text", extractedText);
                startActivityForResult(intentH, WEBVIEW_REQUEST_CODE);
            } else if (input.equals("FILE_FOLDER")) {
                Bundle bundle = intent.getBundleExtra("bundle_file");
                mFileFolder = (FileFolder) bundle.getSerializable("file_folder");

                if (mFileFolder != null) {
                    // The view model gets the folder first, so the later page-size and filter
                    // steps read and store its page size.
                    viewModel.setFileFolder(mFileFolder);
                    setTitle(mFileFolder.getFolderName());
                    if (mFileFolder.getItemPaths() != null && mFileFolder.getItemPaths().size() > 0) {
                        // Paths are added in stored order, which keeps dataset index i matched to
                        // folder path i. One notifyDataSetChanged follows the whole loop.
                        for (int i = 0; i < mFileFolder.getItemPaths().size(); i++) {
                            PDFDocument pdfDocument = new PDFDocument(PDFMakerActivity.this, Uri.fromFile(new File(mFileFolder.getItemPaths().get(i))));
                            dataset.add(pdfDocument);
                        }

                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        // Created once and reused for every selection session that enableActionMode starts.
        actionModeCallback = new ActionModeCallback();
        BannerAds.initBannerAds(this);
    }

    @Override
    public void setUpData() {
        // Receives the pages produced by getPagesPDF. The loading bar is hidden even when the list
        // is null or empty, so a failed load does not leave the spinner showing.
        viewModel.getPdfDocumentMutableLiveData().observe(this, pdfDocuments -> {
            if (pdfDocuments != null && pdfDocuments.size() > 0) {
                dataset.addAll(pdfDocuments);
            }
            adapter.notifyDataSetChanged();
            binding.loadingBar.setVisibility(View.GONE);
        });

        viewModel.getData().observe(this, bitmaps -> {
            Log.e("xxx", "onChanged: " + bitmaps.size());
            // With the flag set, it is cleared first so the next delivery goes to the grid. The
            // bitmaps become ImageDocuments in the static list, and PdfCreater is opened. Without
            // the flag, each bitmap becomes a grid item.
            boolean both_side = SharedPrefUtils.getBooleanData(PDFMakerActivity.this, "both_side");
            if (both_side) {
                SharedPrefUtils.saveData(this, "both_side", false);
                for (int i = 0; i < bitmaps.size(); i++) {
                    documents.add(new ImageDocument(bitmaps.get(i), null));
                }
                binding.loadingBar.setVisibility(View.GONE);
                startActivityForResult(new Intent(getApplicationContext(), PdfCreater.class), REQUEST_COLLAGE);
            } else {
                for (int i = 0; i < bitmaps.size(); i++) {
                    PDFDocument pdfDocument = new PDFDocument(PDFMakerActivity.this, bitmaps.get(i));
                    dataset.add(pdfDocument);
                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every branch runs inside this try, so any exception is printed and that result is
        // dropped.
        try {
            if (requestCode == READ_REQUEST_CODE && resultCode == RESULT_OK) {
                if (data != null) {
                    String[] files = data.getStringArrayExtra("file_picker");

                    // The picked paths are copied into a list so they can be loaded together by
                    // one getPagesPDF call.
                    ArrayList<String> filePaths = new ArrayList<>(Arrays.asList(files));
                    viewModel.getPagesPDF(filePaths);
                    singleSelectFile = false;
                }
            } else if (requestCode == PICK_SYSTEM_CODE && resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri;
                    // clip data means multi-selection
                    if (data.getClipData() != null) {
                        // The picked PDFs are loaded together once the loop ends.
                        ArrayList<String> pdfPaths = new ArrayList<>();
                        int count = data.getClipData().getItemCount();
                        for (int i = 0; i < count; i++) {
                            uri = data.getClipData().getItemAt(i).getUri();

                            final PDFDocument pdfDocument = new PDFDocument(this, uri);
                            final String fileName = pdfDocument.getFileName();
                            // The type comes from the text after the last dot, lower-cased. For
                            // example, "Scan.PDF" gives lastIndexOf 4, then ".PDF", then ".pdf",
                            // so it goes to the PDF branch. Names with no dot or another extension
                            // are skipped without notice.
                            if (fileName != null && !fileName.equals("")) {
                                int lastDot = fileName.lastIndexOf(".");
                                if (lastDot >= 0) {
                                    final String ext = fileName.substring(lastDot).toLowerCase();
                                    switch (ext) {
                                        case ".jpeg":
                                        case ".jpg":
                                        case ".png":
                                            // Images are shown at once, one row at a time, while
                                            // PDF entries only collect a file path.
                                            addToDataStore(pdfDocument);
                                            App.trackingEvent("CHOOSE_IMAGE");
                                            break;
                                        case ".pdf":
                                            pdfPaths.add(FileUtil.getFilePathFromExternalAppsURI(PDFMakerActivity.this, uri));
                                            binding.loadingBar.setVisibility(View.VISIBLE);
                                            App.trackingEvent("CHOOSE_PDF");
                                            break;
                                    }
                                }
                            }
                        }
                        // The check skips the view model call when the selection held only images.
                        if (!pdfPaths.isEmpty()) {
                            viewModel.getPagesPDF(pdfPaths);
                        }
                    } else if (data.getData() != null) {
                        // single selection
                        uri = data.getData();
                        // Same extension rules as the multi-select branch, except that a PDF is
                        // loaded at once as a one-path list.
                        final PDFDocument pdfDocument = new PDFDocument(this, uri);
                        final String fileName = pdfDocument.getFileName();
                        if (fileName != null && !fileName.equals("")) {
                            int lastDot = fileName.lastIndexOf(".");
                            if (lastDot >= 0) {
                                final String ext = fileName.substring(lastDot).toLowerCase();
                                switch (ext) {
                                    case ".jpeg":
                                    case ".jpg":
                                    case ".png":
                                        addToDataStore(pdfDocument);
                                        App.trackingEvent("CHOOSE_IMAGE");
                                        break;
                                    case ".pdf":
                                        ArrayList<String> pdfPaths = new ArrayList<>();
                                        pdfPaths.add(FileUtil.getFilePathFromExternalAppsURI(this, uri));
                                        binding.loadingBar.setVisibility(View.VISIBLE);
                                        viewModel.getPagesPDF(pdfPaths);
                                        App.trackingEvent("CHOOSE_PDF");
                                        break;
                                }
                            }
                        }
                    }
                }
            } else if (requestCode == WEBVIEW_REQUEST_CODE && resultCode == RESULT_OK) {
                if (data != null) {
                    // The returned path is loaded as PDF pages, and the loading bar stays visible
                    // until the page observer hides it.
                    String fileName = data.getStringExtra("WebFileName");
                    File file = new File(fileName);
                    binding.loadingBar.setVisibility(View.VISIBLE);
                    ArrayList<String> pathList = new ArrayList<>();
                    pathList.add(file.getAbsolutePath());
                    viewModel.getPagesPDF(pathList);
                }
            } else if (requestCode == 203) {
                // The crop result is read from the returned intent. A success appends the cropped
                // image, an error code shows a toast, and any other result code does nothing.
                CropImage.ActivityResult result = CropImage.getActivityResult(data);
                if (resultCode == RESULT_OK) {
                    Uri resultUri = result.getUri();
                    addToDataStore(new PDFDocument(this, resultUri));
                } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                    Toast.makeText(this, "Unknown error occurs when crop image", Toast.LENGTH_LONG).show();
                }

            } else if ((requestCode == 1 || requestCode == 4) && resultCode == RESULT_OK) {
                // Goes on to page size or filtering, both of which read the images placed in
                // BufferedImagesHelper.
                SelectPageSizeOrFilter();
            } else if (requestCode == 12 && resultCode == RESULT_OK) {
                if (data != null) {
                    // The chosen size is stored on the view model's folder. The filter screen
                    // opens even without data, and the folder's page size then stays as it was.
                    String selectedSize = data.getStringExtra("pdf_page_size");
                    viewModel.getFileFolder().setPageSize(selectedSize);
                }
                startActivityForResult(FilterImageActivity.newIntent(this, viewModel.getFileFolder()), 7);
            } else if (requestCode == 7 && resultCode == RESULT_OK) {
                // After filtering, the view model is asked to load the resulting pages.
                viewModel.getUriPagesPDF();
            } else if (requestCode == 8 && resultCode == RESULT_OK) {
                String uriString = data.getStringExtra("image_edited");
                // The edited image replaces the file and URI of the tapped item. The PDF page is
                // cleared so that a later tap loads the edited file instead of the old page
                // bitmap.
                dataset.get(currentPosition).setFile(new File(uriString));
                dataset.get(currentPosition).setFile(new File(uriString));
                dataset.get(currentPosition).setFileUri(Uri.fromFile(new File(uriString)));
                dataset.get(currentPosition).setPdfPage(null);
                adapter.notifyItemChanged(currentPosition);

                if (mFileFolder != null) {
                    // The stored folder path at the same index is swapped too. For example, an
                    // edit of item 2 rewrites itemPaths[2] and saves the folder, then posts
                    // UpdateFolder.
                    FileFolder item = viewModel.findFileFolder(mFileFolder.getDateCreate());
                    if (item != null) {
                        item.getItemPaths().set(currentPosition, uriString);
                        viewModel.updateFileFolder(item);
                        EventBus.getDefault().post(new UpdateFolder());
                    }
                }
            } else if (requestCode == REQUEST_COLLAGE && resultCode == RESULT_OK) {
                // PdfCreater finished successfully, so this screen closes with a result as well.
                makeResult();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // The progress sheet is dismissed before the window goes away. After that, deleteFile is
        // called on each non-null item, and any failure is printed and ignored.
        dismissProgressDialog();
        super.onDestroy();
        try {
            if (dataset.size() > 0) {
                for (int j = 0; j < dataset.size(); j++) {
                    if (dataset.get(j) != null) {
                        dataset.get(j).deleteFile();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setUpFab() {
        // An AtomicBoolean serves as a mutable holder, because the lambda can only capture
        // effectively final locals. Each run flips it, so the first tap shows the overlay and both
        // buttons and the second hides them.
        AtomicBoolean backgroundVisible = new AtomicBoolean(false);
        Runnable animateFabCallback = () -> {
            backgroundVisible.set(!backgroundVisible.get());
            int visibility = backgroundVisible.get() ? View.VISIBLE : View.GONE;
            binding.fabMain.viewOverlay.setVisibility(visibility);
            binding.fabMain.btnCamera.setVisibility(visibility);
            binding.fabMain.btnGallery.setVisibility(visibility);
        };
        // A tap on the dimmed overlay runs the same toggle, which closes the open menu.
        binding.fabMain.viewOverlay.setOnClickListener(v -> {
            animateFabCallback.run();
        });
        binding.fabMain.btnFabMain.setOnClickListener(v -> {
            animateFabCallback.run();
        });

        binding.fabMain.btnCamera.setOnClickListener(v -> {
            animateFabCallback.run();
            // The menu is closed first. With camera permission already granted, an ad break comes
            // before the camera. Without it, StartCameraActivity runs directly and its permission
            // request comes first, with no ad.
            if (PermissionUtils.isGrantCameraPermission(this)) {
                InterAds.showAdsBreak(this, this::StartCameraActivity);
            } else {
                StartCameraActivity();
            }
        });
        binding.fabMain.btnGallery.setOnClickListener(v -> {
            animateFabCallback.run();
            // Same order as the camera button, but the check is on read-storage permission and the
            // target is the gallery picker.
            if (PermissionUtils.isGrantReadStoragePermission(this)) {
                InterAds.showAdsBreak(this, this::StartPicImageFromGallery);
            } else {
                StartPicImageFromGallery();
            }
        });
    }

    private void InitBottomSheetProgress() {
        View viewMain = getLayoutInflater().inflate(R.layout.bottom_sheet_creating_pdf, null);
        bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(viewMain);
        // The sheet cannot be cancelled by the user and closes only through dismissProgressDialog.
        bottomSheetDialog.setCancelable(false);
        progressBar = viewMain.findViewById(R.id.progressBar);
        progressBarPercentage = viewMain.findViewById(R.id.progressPercentage);
        progressBarCount = viewMain.findViewById(R.id.progressCount);
    }

    private void InitRecycleViewer() {
        mRecyclerView = findViewById(R.id.recycleView);
        mRecyclerView.setEmptyView(findViewById(R.id.toDoEmptyView));
        // Item animations are turned off. The grid has two columns and 8 dp spacing.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.addItemDecoration(new SpacingItemDecoration(2, FileUtils.dpToPx(this, 8), true));
        // New lists are made here, so both dataset and the static documents start empty whenever
        // the grid is built.
        dataset = new ArrayList<>();
        documents = new ArrayList<>();
        adapter = new CustomRecyclerViewAdapter(dataset, this);
        adapter.setOnClickListener(new CustomRecyclerViewAdapter.OnClickListener() {
            @Override
            public void onItemClick(View view, final PDFDocument obj, int pos) {
                // Stored before the branch, so the request-8 edit result goes back to this tapped
                // item.
                currentPosition = pos;
                // While anything is selected, a tap changes the selection and does not open the
                // editor.
                if (adapter.getSelectedItemCount() > 0) {
                    enableActionMode(pos);
                } else {
                    new AsyncTask<Void, Void, Bitmap>() {
                        @Override
                        protected void onPreExecute() {
                            super.onPreExecute();
                        }

                        @Override
                        protected Bitmap doInBackground(Void... voids) {
                            Bitmap bitmap = null;
                            try {
                                if (obj.getPdfPage() != null) {
                                    bitmap = obj.getPdfPage().getBitmap();
                                } else {
                                    bitmap = Glide.with(getApplicationContext()).asBitmap().load(obj.getPDFFile() != null ? (Object) obj.getPDFFile() : (Object) obj.getFile()).submit().get();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            return bitmap;
                        }

                        @Override
                        protected void onPostExecute(Bitmap bitmap) {
                            super.onPostExecute(bitmap);
                            // A null bitmap, or a finishing activity, opens nothing. Otherwise the
                            // buffer is reset to hold just this bitmap, passed as both arguments,
                            // before the editor starts with request code 8.
                            if (bitmap != null && !isFinishing()) {
                                BufferedImagesHelper.clearBufferedImages();
                                BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
                                Intent intent = new Intent(PDFMakerActivity.this, EditImageFilterActivity.class);
                                App.trackingEvent("EditImageFilterActivity");
                                startActivityForResult(intent, 8);
                            }
                        }
                    }.execute();
                }
            }

            @Override
            public void onDeleteClick(int position) {
                // A single delete goes through the selection path. Selection mode ends first, so
                // only this position is selected, removed and then cleared.
                if (actionMode != null) actionMode.finish();
                adapter.deleteSelection(position);
                deleteItems();
                adapter.clearSelections();
                try {
                    if (mFileFolder != null) {
                        final FileFolder item = viewModel.findFileFolder(mFileFolder.getDateCreate());
                        if (item != null) {
                            // The folder path is removed at the same position as the grid item,
                            // which keeps the two lists aligned. mFileFolder takes the updated
                            // list so later changes start from it.
                            item.getItemPaths().remove(position);
                            mFileFolder.setItemPaths(item.getItemPaths());
                            viewModel.updateFileFolder(item);
                            EventBus.getDefault().post(new UpdateFolder());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onItemLongClick(View view, PDFDocument obj, int pos) {
                // A long press starts selection mode, or extends it, with this item.
                enableActionMode(pos);
            }

            @Override
            public void onAddPageClick() {
                // The add-page tile reuses the main button's click, so it opens the same
                // two-button menu.
                binding.fabMain.btnFabMain.performClick();
            }
        });

        adapter.setDragListener(new CustomRecyclerViewAdapter.OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                // Drag is started only outside selection mode.
                if (actionMode == null) {
                    itemTouchHelper.startDrag(viewHolder);
                }
            }
        });

        // The helper drives moves and swipes on the adapter. Its static isItemSwipe flag is
        // switched off and on by the selection methods below.
        ItemTouchHelperClass callback = new ItemTouchHelperClass(adapter, true);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.setAdapter(adapter);
    }

    private void addToDataStore(PDFDocument pdfDocument) {
        // The new item is always last, so the inserted index is size minus one. With 3 items, the
        // new one is at index 3.
        dataset.add(pdfDocument);
        adapter.notifyItemInserted(dataset.size() - 1);
    }

    private void CheckStoragePermission() {
        // Acts only when write-storage permission is missing. If a rationale should be shown, a
        // dialog whose Settings button opens this app's details page appears. Otherwise the
        // permission is requested with code 2, which goes to the permission callback and not to
        // onActivityResult.
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                AlertDialog alert = new AlertDialog.Builder(this).create();
                alert.setTitle("Storage Permission");
                alert.setMessage("Storage permission is required in order to provide PDF merge feature, please enable permission in app settings");
                alert.setButton(AlertDialog.BUTTON_NEUTRAL, "Settings",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int id) {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:com.evnovia.pdfscanner"));
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }
                );
                alert.show();
            } else {
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
            }
        }
    }

    public void StartPicImageFromGallery() {
        // The tracking event is sent as soon as the picker opens. The selection itself is handled
        // in the callback.
        TedImagePicker.with(this)
                .startMultiImage(uriList -> {
                    if (!isFinishing()) {
                        // A processing dialog that cannot be cancelled covers the decoding. It is
                        // dismissed whether or not any bitmap loaded, and a failure to dismiss is
                        // ignored.
                        Dialog dialog = new Dialog(this);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_processing);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                        dialog.setCancelable(false);
                        dialog.show();
                        ProcessGalleryData processGalleryData = new ProcessGalleryData(uriList, bitmaps -> {
                            // Only a non-empty result refills the shared buffer and goes on to
                            // page size or filtering. An empty one just closes the dialog.
                            if (!isFinishing() && bitmaps.size() > 0) {
                                BufferedImagesHelper.clearBufferedImages();
                                for (Bitmap bitmap : bitmaps) {
                                    BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
                                }

                                SelectPageSizeOrFilter();
                            }
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                            }
                        });
                        processGalleryData.execute();
                    }
                });
        App.trackingEvent("IMAGE_PICKER");
    }

    private void SelectPageSizeOrFilter() {
        // Without a stored page size, the size screen opens with request 12 and gets the first
        // buffered original image to compare against, or null if the buffer is empty. With a size
        // set, it goes straight to filtering with request 7.
        if (viewModel.getFileFolder().getPageSize() == null) {
            Bitmap toCompare = null;
            if (!BufferedImagesHelper.getBufferedImages().isEmpty() && BufferedImagesHelper.getBufferedImages().get(0) != null) {
                toCompare = BufferedImagesHelper.getBufferedImages().get(0).getOriginalImage();
            }
            startActivityForResult(SelectPageSizeActivity.newIntent(this, toCompare), 12);
        } else {
            startActivityForResult(FilterImageActivity.newIntent(this, viewModel.getFileFolder()), 7);
        }
    }

    public void performFileSearch() {
        App.trackingEvent("PICK_FILE");
        Intent intent = new Intent(this, PDFPickerActivity.class);
        // The single-file flag tells the picker whether several PDFs may be chosen. Its result
        // arrives under READ_REQUEST_CODE.
        intent.putExtra("single_file", singleSelectFile);
        startActivityForResult(intent, READ_REQUEST_CODE);
    }

    public void StartCameraActivity() {
        // The camera opens only if every requested permission was granted, and a denial does
        // nothing. A finished scan returns request code 1.
        PermissionUtils.requestCameraPermission(this, (allGranted, grantedList, deniedList) -> {
            if (allGranted) {
                App.trackingEvent("SCAN_PDF");
                Intent intent = new Intent(this, CameraActivity.class);
                startActivityForResult(intent, 1);
            }
        });
    }

    public void StartHtmlActivity() {
        App.trackingEvent("WEB_TO_PDF");
        Intent intent = new Intent(this, WebViewActivity.class);
        startActivityForResult(intent, WEBVIEW_REQUEST_CODE);
    }

    public void StartTextActivity() {
        App.trackingEvent("TEXT_TO_PDF");
        Intent intent = new Intent(this, TextToPDF.class);
        startActivityForResult(intent, WEBVIEW_REQUEST_CODE);
    }

    public void showBottomSheet(int mergeMax) {
        // The bar's maximum is the number of steps, and it starts again from zero each time the
        // sheet opens.
        bottomSheetDialog.show();
        progressBar.setMax(mergeMax);
        progressBar.setProgress(0);
    }

    public void setProgress(int progress, int count) {
        progressBar.setProgress(progress);
        progressBarCount.setText(progress + "/" + count);
        // Integer division rounds down. Progress 3 of 8 shows "3/8" and 300 / 8 = 37, so "37%".
        // count must be above zero for this division.
        int percent = progress * 100 / count;
        progressBarPercentage.setText(percent + "%");
    }

    public void runPostExecution(Boolean result, final String fileName, String notadded) {
        // On success, the rate counter goes up by one. After the ad break, the skipped names are
        // shown if any, the new file opens in the viewer and this screen closes. On failure, a
        // toast appears and the screen closes.
        dismissProgressDialog();
        if (result) {
            int rateApp = SharedPrefUtils.getIntData(this, "RATE_APP");
            SharedPrefUtils.saveData(this, "RATE_APP", rateApp + 1);
            App.trackingEvent("MERGE_OK");
            InterAds.showAdsBreak(this, new Callback() {
                @Override
                public void callback() {
                    // notadded must not be null. An empty string means every input was added.
                    if (notadded.length() > 0) {
                        Toast.makeText(PDFMakerActivity.this, "Could not add some files as they were password protected[" + notadded + "]", Toast.LENGTH_LONG).show();
                    } else {
                        Log.e("xxx", "callback: ok");
                    }
                    Uri uri = Uri.fromFile(new File(fileName));
                    openFile(uri, fileName);
                    makeResult();
                }
            });

        } else {
            App.trackingEvent("MERGE_FAIL");
            Toast.makeText(this, "Failed to create PDF", Toast.LENGTH_LONG).show();
            makeResult();
        }
    }

    private void dismissProgressDialog() {
        // Does nothing when the sheet was never created or is already hidden, so onDestroy can
        // call it at any time.
        if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
            bottomSheetDialog.dismiss();
        }
    }

    public void makeResult() {
        // Other subscribers are told about the new file, and the launching intent is returned
        // unchanged with RESULT_OK before the screen closes.
        EventBus.getDefault().post(new UpdateFileEvent());
        setResult(RESULT_OK, getIntent());
        finish();
    }

    public void openFile(Uri uri, String name) {
        try {
            Intent viewFile = new Intent(this, PDFViewerActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a viewer already on top of the stack. The URI goes
            // in as data and the plain path as the "filePath" extra. A failure to start is only
            // printed.
            viewFile.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            viewFile.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            viewFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            viewFile.setData(uri);
            viewFile.putExtra("filePath", name);
            startActivity(viewFile);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the selection-mode action bar, which has a delete item and a select-all item.
     */
    private class ActionModeCallback implements ActionMode.Callback {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            mode.getMenuInflater().inflate(R.menu.menu_delete, menu);
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false means an invalidate call does not rebuild the menu.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            int itemId = item.getItemId();
            if (itemId == R.id.action_delete) {
                // The positions are copied before deleteItems, so the folder step below uses them
                // as they were, whatever the adapter does to its own list.
                List<Integer> selected = new ArrayList<>(adapter.getSelectedItems());
                deleteItems();
                try {
                    if (mFileFolder != null) {
                        final FileFolder folder = viewModel.findFileFolder(mFileFolder.getDateCreate());
                        if (folder != null) {
                            // Removal goes from last to first so earlier indexes stay valid. For
                            // selected [1, 3], index 3 goes and then 1. The (int) cast picks
                            // remove by index, not remove by object.
                            for (int i = selected.size() - 1; i >= 0; i--) {
                                folder.getItemPaths().remove((int) selected.get(i));
                            }
                            // Later additions to the open folder start from these paths.
                            mFileFolder.setItemPaths(folder.getItemPaths());
                            viewModel.updateFileFolder(folder);
                            EventBus.getDefault().post(new UpdateFolder());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Ending the mode runs onDestroyActionMode, which clears the selection and turns
                // dragging and swiping back on.
                mode.finish();
                return true;
            }
            if (itemId == R.id.select_all) {
                selectAll();
                return true;
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Resetting actionMode to null here lets drags start again, and isItemSwipe goes back
            // to true.
            adapter.clearSelections();
            actionMode = null;
            ItemTouchHelperClass.isItemSwipe = true;
        }
    }

    private void enableActionMode(int position) {
        // Only one action mode is started, and later calls just toggle the item.
        if (actionMode == null) {
            actionMode = startSupportActionMode(actionModeCallback);
        }
        toggleSelection(position);
    }

    private void toggleSelection(int position) {
        adapter.toggleSelection(position);
        // Swiping is switched off as soon as any toggle happens. A count of zero ends the mode.
        // Otherwise the title shows the count, so a second selected item makes the title "2".
        ItemTouchHelperClass.isItemSwipe = false;
        final int count = adapter.getSelectedItemCount();

        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    private void selectAll() {
        // Uses the same count rules as toggleSelection. An empty grid gives a count of zero and
        // ends the mode.
        adapter.selectAll();
        final int count = adapter.getSelectedItemCount();
        if (count == 0) {
            actionMode.finish();
        } else {
            actionMode.setTitle(String.valueOf(count));
            actionMode.invalidate();
        }
    }

    private void deleteItems() {
        // positions of the selected items
        List<Integer> selectedItemPositions;
        selectedItemPositions = adapter.getSelectedItems();

        // remove from the last selected position backwards so earlier positions stay valid
        for (int i = selectedItemPositions.size() - 1; i >= 0; i--) {
            adapter.removeData(selectedItemPositions.get(i));
        }
        // One full refresh follows all removals. The selection itself is not cleared here and is
        // left to the callers.
        adapter.notifyDataSetChanged();
    }

    /**
     * Static, so it holds no reference to the activity and only reaches it through the listener.
     * Each URI is decoded on a worker thread, and the bitmaps are handed over on the main thread
     * when it is done.
     */
    public static class ProcessGalleryData extends AsyncTask<Void, Void, Void> {
        private final List<? extends Uri> uriList;
        private final List<Bitmap> bitmaps = new ArrayList<>();
        private final OnProcessGalleryDoneListener mListener;

        public interface OnProcessGalleryDoneListener {
            void onProcessGalleryDone(List<Bitmap> bitmaps);
        }

        public ProcessGalleryData(List<? extends Uri> uriList, OnProcessGalleryDoneListener listener) {
            this.uriList = uriList;
            mListener = listener;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            for (int i = 0; i < uriList.size(); i++) {
                Uri uri = uriList.get(i);
                // Null URIs, URIs without a path and loads that fail are all skipped. The output
                // can therefore be shorter than the input, or empty.
                if (uri != null && uri.getPath() != null) {
                    try {
                        // Glide scales each image to fit within 1080 by 1080, and the call blocks
                        // this worker thread until the image is decoded.
                        Bitmap bitmap = Glide.with(App.getMyApp()).asBitmap().load(uri).override(1080, 1080).submit().get();
                        bitmaps.add(bitmap);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The listener is optional, and when set it gets the list even when that list is
            // empty.
            if (mListener != null) {
                mListener.onProcessGalleryDone(bitmaps);
            }
        }
    }
}
