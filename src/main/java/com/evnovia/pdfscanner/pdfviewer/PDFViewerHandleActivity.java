/*
 * Opens a single PDF and shows it in a PDFView. The document comes from a share or view intent,
 * from saved state, or from the system document picker. setUpView resolves uri and filePath first,
 * then initAds shows an ad splash when online and ends in showPdfContent, which calls
 * displayFromUri. Local documents load from filePath, with a password prompt when needed; http
 * URIs load from downloaded bytes that are kept across configuration changes. The fields uri,
 * filePath, pdfPassword and pageNumber are shared by loading, sharing, printing, bookmarking,
 * renaming, copying, signing and the editor screens.
 */
package com.evnovia.pdfscanner.pdfviewer;

import static android.os.Build.VERSION.SDK_INT;
import static android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.print.PrintManager;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.PDFEditor.PDFEditorActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.Callback;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.ads.InterAdsHandle;
import com.evnovia.pdfscanner.ads.OpenAdsHandle;
import com.evnovia.pdfscanner.databinding.ActivityPdfHandleBinding;
import com.evnovia.pdfscanner.fragments.dialog.EnterPasswordDialog;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.screen.home.MainActivity;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.FileUtil;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.Constants;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class PDFViewerHandleActivity extends BaseBindingActivity<ActivityPdfHandleBinding, HomeViewModel> {
    /**
     * Request code used when the bottom sheet starts the signature screen; onActivityResult acts
     * only on RQS_OPEN_DOCUMENT_TREE, so a result under this code goes no further than the super
     * call.
     */
    private static final int Merge_Request_CODE = 43;
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Request code for the folder picker in the copy-to flow; it is paired with selectedFile,
     * which holds the file to copy until the result arrives.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;
    /**
     * Document currently shown. It is set from the intent, the saved bundle or the picker, and
     * written back to the bundle in onSaveInstanceState.
     */
    private Uri uri;
    /**
     * File waiting to be copied into a picked folder. It is set when the folder picker launches
     * and cleared after the copy attempt in onActivityResult.
     */
    private File selectedFile;
    /**
     * Written by the rename task's background step and read in onPostExecute; null means
     * FileUtils.rename reported failure.
     */
    private File fileRenamed;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Zero-based page from onPageChange. It is passed as defaultPage on every reload, so reopening
     * after settings or recreation returns to the same page.
     */
    private int pageNumber = 0;
    /**
     * Display name from getFileName, used as toolbar title, task label, print job name, share name
     * and download file name.
     */
    private String pdfFileName = "";
    /**
     * Local path that local loading, bookmarking, delete, rename, signing and editing all act on;
     * it stays empty when neither the intent extra nor FileUtil yields a path.
     */
    private String filePath = "";
    private SharedPreferences prefManager;
    private boolean isBottomNavigationHidden = false;
    private boolean isFullscreenToggled = false;
    /**
     * Bytes of a PDF fetched over http, handed back through onRetainCustomNonConfigurationInstance
     * so a rotation does not download it again.
     */
    private byte[] downloadedPdfFileContent;
    /**
     * Request code for PDFEditorActivity, used by both the floating edit sheet and the rearrange
     * entry in the bottom sheet.
     */
    private int PDFEDITOR_Request_CODE = 46;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pdf_handle;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        // Colors both system bars to match the viewer background and asks for light icons to be
        // turned off on both bars.
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        // Picks the ad flavour for the whole screen: "open" selects app-open ads, any other stored
        // value selects interstitials, both in initAds and in showAdsThenContent.
        isOpenAds = SharedPrefUtils.getStringData(this, "AB_AdType").equals("open");
        // THUMBNAIL_RATIO is a static field of the PDFView library, so this value applies to every
        // PDFView in the process, not only this one.
        Constants.THUMBNAIL_RATIO = 1f;
        setBottomBarListeners();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        prefManager = PreferenceManager.getDefaultSharedPreferences(this);
        // A recreated activity takes uri, page and password from the bundle instead of the intent,
        // so it neither tracks the launch again nor reopens the picker.
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            Intent intent = getIntent();

            String action = intent.getAction();
            String type = intent.getType();

            // Only application/pdf shares set uri; a share of another type leaves uri null, and
            // displayFromUri then just titles the screen "PDF".
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if ("application/pdf".equals(type)) {
                    App.trackingEvent("HANDLE_SHARE");
                    uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                    // Handle single file being sent
                }
            } else if (Intent.ACTION_VIEW.equals(action) && type != null) {
                // For a view intent without data the picker is opened; openSelectedDocument later
                // fills uri and loads it.
                App.trackingEvent("HANDLE_VIEW");
                uri = getIntent().getData();
                if (uri == null) {
                    pickFile();
                }
            } else {
                // Any other launch, such as from inside the app, also reads getData and falls back
                // to the picker when it is null.
                if (!isFromNotify)
                    App.trackingEvent("HANDLE_APP");
                uri = getIntent().getData();
                if (uri == null) {
                    pickFile();
                }
            }
        }

        // The "filePath" extra is set by openFile after a rename, so the renamed path is used
        // directly. Otherwise FileUtil is asked for a File for uri, and its absolute path is used
        // when non-null. This runs after a restore too, because filePath is not kept in the
        // bundle.
        if (getIntent().hasExtra("filePath")) {
            filePath = getIntent().getStringExtra("filePath");
        } else {
            try {
                // uri can be null here when the picker was launched; any exception is logged and
                // filePath keeps its previous value.
                File temp = FileUtil.getFilePathCacheFromExternalAppsURI(this, uri);
                if (temp != null) {
                    filePath = temp.getAbsolutePath();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        // Toolbar menu clicks reuse onOptionsItemSelected, so the bookmark and settings handling
        // lives in one place.
        binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);
        // The bookmark icon is solid only when AppDatabase already holds a row for this absolute
        // path; a missing or non-file path leaves the default icon.
        MenuItem menuItem = binding.toolbar.getMenu().findItem(R.id.bookmark);
        File file = new File(filePath);
        if (file.isFile()) {
            if (AppDatabase.getInstance().documentDao().findDocumentByPath(file.getAbsolutePath()) == null)
                menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark));
            else
                menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark_solid));
        }

        // The PDF is not loaded here; initAds decides when showPdfContent runs, after an ad or
        // after a short delay.
        initAds();
        BannerAds.initBannerAds(this);

        binding.fabEdit.setOnClickListener((v) -> {
            App.trackingEvent("EDIT_PDF");
            BottomSheetDialogEditPDF bottomSheetDialogFragment = new BottomSheetDialogEditPDF();
            Bundle bundle = new Bundle();
            bundle.putString("file_path", filePath);
            bottomSheetDialogFragment.setArguments(bundle);
            bottomSheetDialogFragment.show(getSupportFragmentManager(), "bottomSheetDialogEditPDF");
            bottomSheetDialogFragment.setOnMenuCratePDFClick(new BottomSheetDialogEditPDF.IOnMenuCratePDFClick() {
                @Override
                public void onOrganizePage() {
                    // filePath is read at click time, so a document chosen later through the
                    // picker is the one handed to the editor.
                    String _filePath = filePath;
                    File currentFile = new File(_filePath);
                    if (currentFile.isFile()) {
                        Intent intent = new Intent(PDFViewerHandleActivity.this, PDFEditorActivity.class);
                        // PDFEditorActivity takes its input through static fields, so both must be
                        // set before the activity starts and reads them.
                        PDFEditorActivity.currentFile = currentFile;
                        PDFEditorActivity.password = pdfPassword;
                        startActivityForResult(intent, PDFEDITOR_Request_CODE);
                    }
                }
            });
        });
    }

    private boolean isOpenAds = false;

    @Override
    protected void onPause() {
        super.onPause();
        // isRunning false means the screen is in the background; showContentAfterAds then skips
        // the ad and only shows content.
        isRunning = false;
    }

    /**
     * Online, the splash stays visible while an ad loads. A 5000 ms timeout and the ad SDK
     * callback race: whichever comes first calls showContentAfterAds, and the callback also
     * cancels the timeout. For example, an ad ready after 2 s removes the runnable, while an ad
     * that never loads lets the runnable fire at 5 s. Offline, content appears after 400 ms
     * without a splash.
     */
    private void initAds() {
        if (isNetworkAvailable(this)) {
            binding.splashScreen.getRoot().setVisibility(View.VISIBLE);
            // Set here as well as in onResume because setUpView can run before onResume, and
            // showContentAfterAds reads this flag.
            isRunning = true;
            Handler handler = new Handler();
            Runnable runnable = () -> {
                if (!isDestroyed())
                    showContentAfterAds();
            };
            handler.postDelayed(runnable, 5000);
            if (isOpenAds) {
                OpenAdsHandle.initOpenAds(this, () -> {
                    handler.removeCallbacks(runnable);
                    if (!isDestroyed())
                        showContentAfterAds();
                });
            } else {
                InterAdsHandle.initInterAds(this, () -> {
                    handler.removeCallbacks(runnable);
                    if (!isDestroyed())
                        showContentAfterAds();
                });
            }
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::showPdfContent, 400L);
        }
    }

    private boolean isRunning;
    private boolean isContentRequested = false;

    /**
     * isContentRequested makes sure the timeout, the ad callback or a late duplicate can trigger
     * content at most once per activity instance.
     */
    private void showContentAfterAds() {
        if (isContentRequested) return;
        isContentRequested = true;
        // A paused screen gets no ad; the content is posted after 400 ms instead.
        if (isRunning) {
            showAdsThenContent();
        } else {
            new Handler(Looper.getMainLooper()).postDelayed(this::showPdfContent, 400L);
        }
    }

    /**
     * App-open ads are shown only when OpenAdsHandle reports one is ready, otherwise content shows
     * at once. The interstitial path always waits for the showAdsBreak callback before showing
     * content.
     */
    private void showAdsThenContent() {
        if (isOpenAds) {
            if (OpenAdsHandle.isCanShowOpenAds()) {
                OpenAdsHandle.showOpenAds(this, new Callback() {
                    @Override
                    public void callback() {
                        // The 400 ms delay lets the app-open ad close before the PDF is loaded and
                        // the splash is hidden.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> showPdfContent(), 400L);
                    }
                });
            } else {
                showPdfContent();
            }
        } else {
            InterAdsHandle.showAdsBreak(this, new Callback() {
                @Override
                public void callback() {
                    showPdfContent();
                }
            });
        }

    }

    /**
     * Loads the document, removes the splash overlay and initialises the banner again now that the
     * content is visible.
     */
    private void showPdfContent() {
        displayFromUri(uri);
        binding.splashScreen.getRoot().setVisibility(View.GONE);
        BannerAds.initBannerAds(this);
    }

    /**
     * Builds the file actions sheet for a real file only; every action is bound to the File
     * captured when the sheet opened, not to later changes of filePath.
     */
    private void showBottomSheetDialog(String file) {
        File currentFile = new File(file);
        if (!currentFile.isFile()) return;
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);

        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);

        Date lastModDate = new Date(currentFile.lastModified());
        DateFormat formatter = new SimpleDateFormat("dd MMM yyyy");
        String date_modify = formatter.format(lastModDate);

        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_name = view.findViewById(R.id.tv_file_name);
        TextView tv_size = view.findViewById(R.id.tv_file_size);

        // The label resource is joined with a space and the day-month-year text formatted in the
        // default locale.
        tv_date.setText(String.format("%s%s", getResources().getString(R.string.last_moified), (" " + date_modify)));
        tv_name.setText(currentFile.getName());
        tv_size.setText(FileUtils.getFileSize(new File(file)));

        view.findViewById(R.id.lyt_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Uri uri;
                try {
                    uri = FileProvider.getUriForFile(PDFViewerHandleActivity.this,
                            getPackageName() + ".provider", currentFile);
                } catch (Exception e) {
                    uri = Uri.fromFile(currentFile);
                    e.printStackTrace();
                }
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("text/plain");
                email.putExtra(Intent.EXTRA_STREAM, uri);
                email.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(email, "Send via Email..."));
            }
        });

        // The URI is set as both stream and data, and read permission is granted to the receiver;
        // when no activity can handle the intent, nothing is started and no message is shown.
        view.findViewById(R.id.lyt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Uri path;
                try {
                    path = FileProvider.getUriForFile(PDFViewerHandleActivity.this, getPackageName() + ".provider", currentFile);
                } catch (Exception e) {
                    path = Uri.fromFile(currentFile);
                    e.printStackTrace();
                }
                Intent intent = ShareCompat.IntentBuilder.from(PDFViewerHandleActivity.this).setStream(path).getIntent();
                intent.setData(path);
                intent.setType("application/pdf");
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
            }
        });

        view.findViewById(R.id.lyt_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                showCustomRenameDialog(currentFile);
            }
        });

        // Delete is removed from this sheet; deleting is reached through the bottom navigation bar
        // instead.
        view.findViewById(R.id.lyt_delete).setVisibility(View.GONE);

        View settingLyt = view.findViewById(R.id.lyt_setting);
        settingLyt.setVisibility(View.VISIBLE);
        settingLyt.setOnClickListener(v -> {
            navToSettings();
            if (mBottomSheetDialog != null) {
                mBottomSheetDialog.dismiss();
            }
        });

        View openLyt = view.findViewById(R.id.lyt_open_other_file);
        openLyt.setVisibility(View.VISIBLE);
        // The picker result goes to openSelectedDocument, which opens a different document in a
        // new instance of this activity.
        openLyt.setOnClickListener(v -> pickFile());

        View infoLyt = view.findViewById(R.id.lyt_file_info);
        infoLyt.setVisibility(View.VISIBLE);
        // Metadata needs a document; showPdfMetaDialog additionally skips the dialog when PDFView
        // has no metadata yet.
        infoLyt.setOnClickListener(v -> {
            if (uri != null)
                showPdfMetaDialog();
        });

        // selectedFile is assigned right after the picker launches and is read in
        // onActivityResult; the sheet stays open until that result dismisses it.
        view.findViewById(R.id.lyt_copyTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RQS_OPEN_DOCUMENT_TREE);
                selectedFile = currentFile;
            }
        });

        // Same editor hand-off as the floating edit button: static fields first, then start for
        // result.
        view.findViewById(R.id.lyt_rearrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(PDFViewerHandleActivity.this, PDFEditorActivity.class);
                PDFEditorActivity.currentFile = currentFile;
                PDFEditorActivity.password = pdfPassword;
                startActivityForResult(intent, PDFEDITOR_Request_CODE);
            }
        });

        view.findViewById(R.id.lyt_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(PDFViewerHandleActivity.this, DigitalSignatureActivity.class);
                intent.putExtra("file_path", currentFile.getAbsolutePath());
                startActivityForResult(intent, Merge_Request_CODE);
            }
        });

        // Clearing the field on dismiss keeps the other dismiss calls from acting on a sheet that
        // is already gone.
        mBottomSheetDialog.show();
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Asks for a new base name; a name that is empty after trimming shows a toast and is not
     * passed on.
     */
    public void showCustomRenameDialog(final File currentFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.rename_layout, null);
        builder.setView(dialogLayout);
        final EditText editText = dialogLayout.findViewById(R.id.renameEditText2);
        builder.setTitle("Rename");
        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(PDFViewerHandleActivity.this, getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The trimmed text is the base name only, because renameFile appends ".pdf":
                // "report" becomes "report.pdf", and "report.pdf" becomes "report.pdf.pdf".
                renameFile(editText.getText().toString().trim(), currentFile);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Renames on a background thread inside the same directory, then on the main thread reports
     * the result, posts UpdateFileEvent so other screens can refresh their lists, and reopens this
     * screen on the renamed file.
     */
    private void renameFile(final String newFileName, final File filesHolder) {
        final String filePath = filesHolder.getAbsolutePath();
        final String oldFileName = filesHolder.getName();
        new AsyncTask<Void, Void, Void>() {
            private String completeNewFileName = "";

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // The target is built from the original file's parent directory, so the rename
                // never moves the file to another folder.
                completeNewFileName = newFileName + ".pdf";
                File selectedFile = new File(filePath);
                File parentFileName = new File(selectedFile.getParent());
                File oldFile = new File(parentFileName.toString(), oldFileName);
                fileRenamed = new File(parentFileName.toString(), completeNewFileName);
                if (!FileUtils.rename(oldFile, fileRenamed)) fileRenamed = null;
                Log.e("xxx", "renameFile: parentFileName:" + parentFileName + "  oldFileName:" + oldFileName + "newFileName:" + completeNewFileName);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Treats the rename as failed both when FileUtils.rename returned false and when
                // the new path is not a regular file afterwards.
                if (fileRenamed == null || !fileRenamed.isFile()) {
                    Toast.makeText(PDFViewerHandleActivity.this, "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(PDFViewerHandleActivity.this, getString(R.string.rename_success) + completeNewFileName + "'", Toast.LENGTH_SHORT).show();
                Uri uri;
                try {
                    uri = FileProvider.getUriForFile(PDFViewerHandleActivity.this, getPackageName() + ".provider", fileRenamed);
                } catch (Exception e) {
                    e.printStackTrace();
                    uri = Uri.fromFile(fileRenamed);
                }
                EventBus.getDefault().post(new UpdateFileEvent());
                openFile(uri, fileRenamed.getAbsolutePath());
            }
        }.execute();
    }

    /**
     * Finishes this instance and restarts with the original intent, so its action and type are
     * kept. The intent gets the new data URI and a "filePath" extra, which setUpView prefers over
     * resolving the URI. setFlags replaces any earlier flags before the read grant is added.
     */
    public void openFile(Uri uri, String filePath) {
        try {
            Intent intent = getIntent();
            finish();
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            intent.putExtra("filePath", filePath);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * After confirmation, deletes the file without checking the result, tells other screens
     * through EventBus, and closes the viewer, since nothing is left to show.
     */
    public void showCustomDeleteDialog(final File currentFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Are you sure want to delete this file?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                currentFile.delete();
                EventBus.getDefault().post(new UpdateFileEvent());
                finish();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Handles only the copy-to-folder result. It creates a PDF entry named after selectedFile in
     * the picked tree and copies into it on the main thread, then reports success or failure with
     * the folder name. selectedFile is cleared after any attempt; when it is already null, for
     * instance after the activity was recreated, only the error toast appears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == RQS_OPEN_DOCUMENT_TREE && data != null) {
            DocumentFile pickedDir = DocumentFile.fromTreeUri(this, data.getData());
            if (pickedDir != null) {
                if (selectedFile != null) {
                    DocumentFile createdFile = pickedDir.createFile("application/pdf", selectedFile.getName());
                    try {
                        FileUtils.copy(selectedFile, createdFile, this);
                        Toast.makeText(this, getString(R.string.copied) + pickedDir.getName(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(this, getString(R.string.unknow_err_copy) + pickedDir.getName(), Toast.LENGTH_LONG).show();
                    }
                    selectedFile = null;
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.unknow_err_copy) + pickedDir.getName(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * The keep-screen-on flag is cleared first and then set again from "screen_on_pref", so
     * turning the setting off takes effect on return.
     */
    @Override
    public void onResume() {
        super.onResume();
        isRunning = true;
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        boolean isScreenOn = prefManager.getBoolean("screen_on_pref", false);
        if (isScreenOn) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Only uri, page and password go into the bundle; filePath is rebuilt in setUpView and
     * downloaded bytes travel through the non-configuration instance.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putParcelable("uri", uri);
        outState.putInt("pageNumber", pageNumber);
        outState.putString("pdfPassword", pdfPassword);
        super.onSaveInstanceState(outState);
    }

    private void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        uri = savedInstanceState.getParcelable("uri");
        pageNumber = savedInstanceState.getInt("pageNumber");
        pdfPassword = savedInstanceState.getString("pdfPassword");
    }

    @Override
    public void setUpData() {

    }

    /**
     * http(s) documents are shared as a link in plain text, other URIs as a file stream named
     * pdfFileName; callers check that uri is non-null first.
     */
    void shareFile() {
        Intent shareIntent = uri.getScheme() != null && uri.getScheme().startsWith("http") ?
                Utils.plainTextShareIntent(getString(R.string.share), uri.toString()) :
                Utils.fileShareIntent(getString(R.string.share), pdfFileName, uri);

        startActivity(shareIntent);
    }

    /**
     * Registered while the field is initialised, which happens before the activity is started, as
     * registerForActivityResult requires.
     */
    private final ActivityResultLauncher<String[]> documentPickerLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.OpenDocument(),
                    this::openSelectedDocument
            );

    /**
     * A null result means the user cancelled. When a different document is already open, a new
     * instance of this activity opens the pick and this one stays below it. Otherwise the pick is
     * loaded in place, and filePath is updated when FileUtil can resolve a path.
     */
    private void openSelectedDocument(Uri documentUri) {
        if (documentUri == null) {
            return;
        }
        if (uri != null && !documentUri.equals(uri)) {
            Intent intent = new Intent(this, getClass());
            intent.setData(documentUri);
            startActivity(intent);
        } else {
            uri = documentUri;
            String picked = FileUtil.getFilePathFromExternalAppsURI(this, uri);
            if (picked != null) {
                filePath = picked;
            }
            displayFromUri(uri);
        }
    }

    /**
     * Restricts the picker to the application/pdf MIME type and shows a toast when no picker app
     * exists.
     */
    private void pickFile() {
        try {
            documentPickerLauncher.launch(new String[]{"application/pdf"});
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.toast_pick_file_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Returning false leaves the item unselected after its action runs; only fullscreen returns
     * true, so it is the one item shown as selected.
     */
    private void setBottomBarListeners() {
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.deleteFile:
                    // Deletes filePath after confirmation; an unresolved path gives a File that
                    // does not exist.
                    showCustomDeleteDialog(new File(filePath));
                    break;
                case R.id.eSignFile:
                    // Started without a result code, unlike the sheet's sign entry.
                    Intent intent = new Intent(this, DigitalSignatureActivity.class);
                    intent.putExtra("file_path", filePath);
                    startActivity(intent);
                    break;
                case R.id.fullscreen:
                    toggleFullscreen();
                    return true;
                case R.id.printFile:
                    if (uri != null)
                        printDocument();
                    break;
                case R.id.shareFile:
                    if (uri != null)
                        shareFile();
                    break;
            }

            return false;
        });
    }

    /**
     * Zoom bounds go on the view first, then every option is read from preferences at load time,
     * so a reload after settings applies new values. "scroll_pref" turns on both horizontal
     * swiping and auto spacing, and defaultPage restores pageNumber.
     */
    void configurePdfViewAndLoad(PDFView.Configurator configurator) {
        binding.pdfView.useBestQuality(prefManager.getBoolean("quality_pref", false));
        binding.pdfView.setMinZoom(0.5f);
        binding.pdfView.setMidZoom(2f);
        binding.pdfView.setMaxZoom(5f);
        configurator
                .defaultPage(pageNumber)
                .onPageChange(this::setCurrentPage)
                .enableAnnotationRendering(true)
                .enableAntialiasing(prefManager.getBoolean("alias_pref", true))
                .onTap(this::toggleBottomNavigationVisibility)
                .onPageScroll(this::toggleBottomNavigationAccordingToPosition)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(5)
                .onError(this::handleFileOpeningError)
                .onPageError((page, error) -> Log.e(TAG, "Cannot load page " + page, error))
                .pageFitPolicy(FitPolicy.WIDTH)
                .password(pdfPassword)
                .swipeHorizontal(prefManager.getBoolean("scroll_pref", false))
                .autoSpacing(prefManager.getBoolean("scroll_pref", false))
                .pageSnap(prefManager.getBoolean("snap_pref", false))
                .pageFling(prefManager.getBoolean("fling_pref", false))
                .nightMode(prefManager.getBoolean("pdftheme_pref", false))
                .load();
    }

    /**
     * Any load failure only shows a toast; the screen stays open with whatever the view shows.
     */
    private void handleFileOpeningError(Throwable throwable) {
        Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_LONG).show();
    }

    /**
     * True only when read-storage permission is not granted and the failure is a
     * FileNotFoundException whose message contains "Permission denied".
     */
    private boolean couldNotOpenFileDueToMissingPermission(Throwable throwable) {
        int readExternalStoragePermissionState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        if (readExternalStoragePermissionState == PackageManager.PERMISSION_GRANTED) {
            return false;
        }

        String errorMessage = throwable.getMessage();

        return throwable instanceof FileNotFoundException &&
                errorMessage != null &&
                errorMessage.contains("Permission denied");
    }

    private final ActivityResultLauncher<String> readFileErrorPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::restartAppIfGranted
            );

    /**
     * With permission granted, System.exit(0) ends the whole process; a denial shows the
     * opening-error toast instead.
     */
    private void restartAppIfGranted(Boolean isGranted) {
        if (isGranted) {
            System.exit(0);
        } else {
            Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The library reports positionOffset from 0 at the start of the document; at exactly 0 the
     * bars come back, any other offset hides them once.
     */
    private void toggleBottomNavigationAccordingToPosition(int page, float positionOffset) {
        if (positionOffset == 0) {
            showBottomNavigationView();
        } else if (!isBottomNavigationHidden) {
            hideBottomNavigationView();
        }
    }

    /**
     * Returning true marks the tap as handled by this callback.
     */
    private boolean toggleBottomNavigationVisibility(MotionEvent e) {
        if (isBottomNavigationHidden) {
            showBottomNavigationView();
        } else {
            hideBottomNavigationView();
        }
        return true;
    }

    /**
     * Slides the bottom bar and page counter down by the bar's current height and the toolbar up
     * by its own height over 100 ms; before layout those heights are 0 and nothing moves.
     */
    private void hideBottomNavigationView() {
        isBottomNavigationHidden = true;
        binding.bottomNavigation.animate().translationY(binding.bottomNavigation.getHeight()).setDuration(100);
        binding.tvCountPage.animate().translationY(binding.bottomNavigation.getHeight()).setDuration(100);
        binding.toolbar.animate().translationY(-binding.toolbar.getHeight()).setDuration(100);
        binding.fabEdit.setVisibility(View.GONE);
    }

    /**
     * Moves all three views back to their laid-out position and shows the edit button again.
     */
    private void showBottomNavigationView() {
        isBottomNavigationHidden = false;
        binding.bottomNavigation.animate().translationY(0).setDuration(100);
        binding.tvCountPage.animate().translationY(0).setDuration(100);
        binding.toolbar.animate().translationY(0).setDuration(100);
        binding.fabEdit.setVisibility(View.VISIBLE);
    }

    /**
     * Fullscreen hides the toolbar, applies immersive sticky flags to the PDFView and
     * FLAG_FULLSCREEN to the window. From Android P it also lets the layout extend past the window
     * limits and into short-edge display cutouts. Leaving fullscreen clears those flags, keeps the
     * cutout mode and shows the toolbar again.
     */
    private void toggleFullscreen() {
        PDFView pdfView = binding.pdfView;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();

        if (!isFullscreenToggled) {
            binding.toolbar.setVisibility(View.GONE);
            isFullscreenToggled = true;
            pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
                        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                );
                getWindow().getAttributes().layoutInDisplayCutoutMode =
                        LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().getAttributes().layoutInDisplayCutoutMode =
                        LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            binding.toolbar.setVisibility(View.VISIBLE);
            isFullscreenToggled = false;
            pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }

    /**
     * A null uri only sets the title. Otherwise the name from uri becomes the toolbar title and
     * task label. Any scheme containing "http" goes to the download path; other schemes load from
     * filePath, not from uri, so filePath must be resolved before this runs.
     */
    void displayFromUri(Uri uri) {
        if (uri == null) {
            setTitle("PDF");
            return;
        }
        pdfFileName = getFileName(uri);

        binding.toolbar.setTitle(pdfFileName);
        setTaskDescription(new ActivityManager.TaskDescription(pdfFileName));

        String scheme = uri.getScheme();
        if (scheme != null && scheme.contains("http")) {
            downloadOrShowDownloadedFile(uri);
        } else {
            // Password-protected files wait for askForPdfPassword, which loads the view only after
            // a password opens the document.
            if (com.evnovia.pdfscanner.utility.Utils.isPdfPasswordProtected(this, filePath)) {
                askForPdfPassword();
            } else {
                configurePdfViewAndLoad(
                        binding.pdfView.fromFile(new File(filePath)));
            }
        }
    }

    /**
     * Uses bytes in memory first, then bytes retained from the previous configuration, and only
     * downloads when neither exists, showing the progress bar while DownloadPDFFileHandle runs.
     */
    private void downloadOrShowDownloadedFile(Uri uri) {
        if (downloadedPdfFileContent == null) {
            downloadedPdfFileContent = (byte[]) getLastCustomNonConfigurationInstance();
        }
        if (downloadedPdfFileContent != null) {
            configurePdfViewAndLoad(
                    binding.pdfView.fromBytes(downloadedPdfFileContent));
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            new DownloadPDFFileHandle(PDFViewerHandleActivity.this).execute(uri.toString());
        }
    }

    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return downloadedPdfFileContent;
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The bytes are stored before saving so that the permission callback and the retained instance
     * see the same content.
     */
    void saveToFileAndDisplay(byte[] pdfFileContent) {
        downloadedPdfFileContent = pdfFileContent;
        saveToDownloadFolderIfAllowed(pdfFileContent);
        configurePdfViewAndLoad(
                binding.pdfView.fromBytes(pdfFileContent));
    }

    /**
     * With write access the bytes are saved at once without a toast; otherwise permission is
     * requested and saving continues in saveDownloadedFileAfterPermissionRequest.
     */
    private void saveToDownloadFolderIfAllowed(byte[] pdfFileContent) {
        if (Utils.canWriteToDownloadFolder(this)) {
            trySaveToDownloadFolder(pdfFileContent, false);
        } else {
            saveToDownloadPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * Keeps only the last name segment and requires the canonical target's parent to equal the
     * canonical Downloads folder. For example ".." keeps the name "..", resolves to the parent of
     * Downloads, and fails the check, so an IOException is logged and a failure toast shown.
     */
    private void trySaveToDownloadFolder(byte[] pdfFileContent, boolean showMessageOnSuccess) {
        try {
            File downloadsFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            String fileName = pdfFileName != null ? new File(pdfFileName).getName() : null;
            if (fileName != null) {
                File target = new File(downloadsFolder, fileName).getCanonicalFile();
                if (!downloadsFolder.getCanonicalFile().equals(target.getParentFile())) {
                    throw new IOException("Invalid file name: " + pdfFileName);
                }
            }
            Utils.writeBytesToFile(downloadsFolder, fileName, pdfFileContent);
            // The automatic save after download stays silent; the success toast shows only for the
            // save that follows a permission grant.
            if (showMessageOnSuccess) {
                Toast.makeText(this, R.string.saved_to_download, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Log.e(TAG, "Error while saving file to download folder", e);
            Toast.makeText(this, R.string.save_to_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private final ActivityResultLauncher<String> saveToDownloadPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    this::saveDownloadedFileAfterPermissionRequest
            );

    /**
     * Saves the bytes kept in downloadedPdfFileContent, since the permission result carries no
     * content of its own.
     */
    private void saveDownloadedFileAfterPermissionRequest(Boolean isGranted) {
        if (isGranted) {
            trySaveToDownloadFolder(downloadedPdfFileContent, true);
        } else {
            Toast.makeText(this, R.string.save_to_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    this::onSettingsResult
            );

    void navToSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        settingsLauncher.launch(intent);
    }

    /**
     * Reloads regardless of the result code, so preference changes apply while pageNumber keeps
     * the reading position.
     */
    private void onSettingsResult(ActivityResult result) {
        displayFromUri(uri);
    }

    /**
     * The library's page is zero-based; the counter shows it one-based, so page 0 of 12 reads "1 /
     * 12".
     */
    private void setCurrentPage(int page, int pageCount) {
        pageNumber = page;
        binding.tvCountPage.setText(String.format("%s / %s", page + 1, pageCount));
    }

    public String getFileName(Uri uri) {
        String result = null;
        if (uri.getScheme() != null && uri.getScheme().equals("content")) {
            try (Cursor cursor = getContentResolver().query(uri, null, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (index != -1) {
                        result = cursor.getString(index);
                    }
                }
            } catch (Exception e) {
                Log.w(TAG, "Couldn't retrieve file name", e);
            }
        }
        if (result == null) {
            result = uri.getLastPathSegment();
        }
        return result;
    }

    /**
     * needPassword is assigned only in askForPdfPassword, so once a prompt was shown, printing is
     * refused even after the file was unlocked. Printing also needs both a name and a uri, and any
     * failure from the print service is only logged.
     */
    private void printDocument() {
        if (needPassword) {
            Toast.makeText(this, "Cannot print a password protected PDF file!", Toast.LENGTH_LONG).show();
            return;
        }
        if (pdfFileName != null && uri != null) {
            try {
                PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
                PdfDocumentAdapter printAdapter = new PdfDocumentAdapter(this, uri);
                printManager.print(pdfFileName, printAdapter, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private boolean needPassword = false;
    /**
     * Passed to the view configurator and to the editor, and saved in the bundle; it keeps the
     * last entered value even when that value was wrong.
     */
    private String pdfPassword;

    /**
     * Skipped while finishing because showing a fragment then could fail. Cancel closes the
     * viewer. Confirm stores the password and checks it with canOpenPdfDocument before loading; a
     * wrong password keeps the dialog open and shows a toast.
     */
    void askForPdfPassword() {
        if (isFinishing()) return;
        needPassword = true;
        EnterPasswordDialog.newInstance()
                .setOnClickListener(
                        new EnterPasswordDialog.IOnClickListener() {
                            @Override
                            public void onClickNegative(@NonNull EnterPasswordDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }

                            @Override
                            public void onClickPositive(@NonNull EnterPasswordDialog dialog, String password) {
                                pdfPassword = password;
                                if (com.evnovia.pdfscanner.utility.Utils.canOpenPdfDocument(getApplicationContext(), filePath, password)) {
                                    configurePdfViewAndLoad(
                                            binding.pdfView.fromFile(new File(filePath)));
                                    dialog.dismiss();
                                } else {
                                    Toast.makeText(getApplicationContext(), R.string.wrong_password, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                )
                .show(getSupportFragmentManager(), null);
    }

    /**
     * getDocumentMeta returns null until a document has loaded, and in that case no dialog
     * appears.
     */
    void showPdfMetaDialog() {
        PdfDocument.Meta meta = binding.pdfView.getDocumentMeta();
        if (meta != null) {
            Bundle bundle = new Bundle();
            bundle.putString(PdfMetaDialog.TITLE_ARGUMENT, meta.getTitle());
            bundle.putString(PdfMetaDialog.AUTHOR_ARGUMENT, meta.getAuthor());
            bundle.putString(PdfMetaDialog.CREATION_DATE_ARGUMENT, meta.getCreationDate());

            PdfMetaDialog dialog = new PdfMetaDialog();
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "meta_dialog");
        }
    }

    /**
     * Static so the fragment manager can recreate it without the activity instance; its values
     * travel in arguments, so they survive recreation as well.
     */
    public static class PdfMetaDialog extends DialogFragment {
        public final static String TITLE_ARGUMENT = "title";
        public final static String AUTHOR_ARGUMENT = "author";
        public final static String CREATION_DATE_ARGUMENT = "creation_date";

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Missing fields appear as the text "null", because string concatenation converts null
            // values that way.
            return new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setTitle(R.string.meta)
                    .setMessage(
                            getResources().getString(R.string.pdf_title)
                                    + getArguments().getString(TITLE_ARGUMENT) + "\n"
                                    + getResources().getString(R.string.pdf_author)
                                    + getArguments().getString(AUTHOR_ARGUMENT) + "\n"
                                    + getResources().getString(R.string.pdf_creation_date)
                                    + getArguments().getString(CREATION_DATE_ARGUMENT)
                    )
                    .setPositiveButton(R.string.ok, (dialogInterface, i) -> {
                    })
                    .setIcon(R.drawable.info_icon)
                    .create();
        }
    }

    /**
     * Sets the bookmark icon from AppDatabase in the same way as setUpView; failures are logged so
     * the menu is still shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        MenuItem menuItem = menu.findItem(R.id.bookmark);
        try {
            File file = new File(filePath);
            if (file.isFile()) {
                if (AppDatabase.getInstance().documentDao().findDocumentByPath(file.getAbsolutePath()) == null)
                    menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark));
                else
                    menuItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark_solid));
            }
        } catch (Exception e) {
            Log.e(TAG, "onCreateOptionsMenu: " + e.getMessage());
            e.printStackTrace();
        }

        return true;
    }

    /**
     * The bookmark item toggles on the stored row for filePath's absolute path: it inserts a new
     * row when none exists, otherwise deletes the stored one, and updates the icon and toast to
     * match. The settings item opens the file actions sheet, not the settings screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.bookmark) {
            App.trackingEvent("bookmark");
            File currentFile = new File(filePath);
            // The row records name, absolute path and last-modified time, with false as the fourth
            // constructor argument.
            ModelFilesHolder currentFileHolder = new ModelFilesHolder(currentFile.getName(), currentFile.getAbsolutePath(), currentFile.lastModified(), false);
            ModelFilesHolder modelFilesHolder = AppDatabase.getInstance().documentDao().findDocumentByPath(currentFile.getAbsolutePath());
            if (modelFilesHolder == null) {
                AppDatabase.getInstance().documentDao().insertDocument(currentFileHolder);
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark_solid));
                Toast.makeText(this, getResources().getString(R.string.added_bookmark), Toast.LENGTH_SHORT).show();
            } else {
                AppDatabase.getInstance().documentDao().deleteDocument(modelFilesHolder);
                item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark));
                Toast.makeText(this, getResources().getString(R.string.removed_bookmark), Toast.LENGTH_SHORT).show();
            }
            return true;
        } else if (itemId == R.id.settings) {
            showBottomSheetDialog(filePath);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Unless opened from a notification, it brings MainActivity forward with NEW_TASK | CLEAR_TOP
     * and preloads an interstitial, ignoring load errors; super then finishes this screen.
     */
    @Override
    public void onBackPressed() {
        if (!isFromNotify) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            try {
                InterAds.initInterAds(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onBackPressed();
    }

    /**
     * When true, the HANDLE_APP tracking event is skipped and back navigation does not start
     * MainActivity.
     */
    boolean isFromNotify = false;
}
