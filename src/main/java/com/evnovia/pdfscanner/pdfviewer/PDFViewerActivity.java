/*
 * Shows a PDF from a local, content or http Uri in the library's PDFView, and offers actions on
 * the file: share, print, sign, rename, copy, delete, bookmark and page reordering. setUpView
 * takes the Uri from saved state or from the launching intent and hands it to displayFromUri.
 * displayFromUri resolves a local filePath and picks one of three routes: download, password
 * prompt or direct file load. Each route ends in configurePdfViewAndLoad. The fields uri,
 * filePath, pdfPassword and pageNumber are shared by every route and action, and pageNumber is
 * kept current by the page-change callback so a reload opens the same page. Renaming ends by
 * relaunching this activity with the new file's Uri.
 */
package com.evnovia.pdfscanner.pdfviewer;

import android.Manifest;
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
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.evnovia.pdfscanner.databinding.ActivityMainBinding;
import com.evnovia.pdfscanner.fragments.dialog.EnterPasswordDialog;
import com.evnovia.pdfscanner.model.FilePath;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.room.AppDatabase;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.FileUtil;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.PDFView.Configurator;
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

/**
 * Viewer screen built on the project's binding base class; getLayoutId supplies activity_main,
 * getViewModel names HomeViewModel, and setUpView is where this class does its startup work.
 */
public class PDFViewerActivity extends BaseBindingActivity<ActivityMainBinding, HomeViewModel> {
    private static final String TAG = "MainActivity";
    /**
     * Request code for the signature screen launched from the options sheet; onActivityResult does
     * not act on it.
     */
    private static final int Merge_Request_CODE = 43;
    /**
     * Request code for the page editor; like the signature code, onActivityResult leaves it to
     * super.
     */
    private static final int PDFEDITOR_Request_CODE = 46;


    /**
     * The only request code onActivityResult handles: the folder chosen as the target of "copy
     * to".
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;
    /**
     * Zero-based page index; each page change updates it, it is saved in instance state, and
     * configurePdfViewAndLoad passes it as defaultPage so a reload resumes here.
     */
    private int pageNumber = 0;
    /**
     * Display name from getFileName; used as toolbar title, task description, print job name,
     * share name and the file name written to Downloads.
     */
    private String pdfFileName = "";
    /**
     * Absolute local path the viewer reads from; stays empty until displayFromUri fills it, and
     * new File("") is not a file, so file-based actions such as the bookmark icon and page
     * organizing are skipped then.
     */
    private String filePath = "";
    /**
     * Bytes of a document fetched over http; returned from onRetainCustomNonConfigurationInstance
     * so a configuration change reuses them instead of downloading again.
     */
    private byte[] downloadedPdfFileContent;
    /**
     * True while the toolbar, bottom bar and page counter are slid off screen; stops repeated hide
     * animations while scrolling.
     */
    private boolean isBottomNavigationHidden = false;
    private boolean isFullscreenToggled = false;
    /**
     * Uri of the open document; saved in and restored from instance state, and null when nothing
     * was supplied.
     */
    private Uri uri;
    private SharedPreferences prefManager;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * File picked for "copy to", held between starting the folder picker and its result; it is not
     * saved in instance state.
     */
    private File selectedFile;
    /**
     * Written by the rename task's background thread and read in its onPostExecute on the main
     * thread.
     */
    private File fileRenamed;
    /**
     * The picker returns null on cancel; openSelectedDocument ignores that case.
     */
    private final ActivityResultLauncher<String[]> documentPickerLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocument(), this::openSelectedDocument);
    /**
     * Runs after the storage-permission request made when saving a downloaded PDF.
     */
    private final ActivityResultLauncher<String> saveToDownloadPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::saveDownloadedFileAfterPermissionRequest);
    private final ActivityResultLauncher<String> readFileErrorPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestPermission(), this::restartAppIfGranted);
    /**
     * On return from settings, the current document is reloaded so changed preferences (quality,
     * scroll direction, snapping, night mode) are read again by configurePdfViewAndLoad.
     */
    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> displayFromUri(uri));
    /**
     * Password entered for a protected PDF; null for unprotected files, and passed both to the PDF
     * configurator and to the page editor.
     */
    private String pdfPassword;
    /**
     * Set once a password prompt has been shown and never cleared for this instance; printDocument
     * refuses to print while it is set.
     */
    private boolean needPassword = false;
    /**
     * Builds the options sheet for a local file; it returns without showing anything when the path
     * is not a regular file, for example when filePath is still empty.
     */
    private void showBottomSheetDialog(final String currentFile) {
        final File outputFile = new File(currentFile);
        if(!outputFile.isFile()){
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);
        mBottomSheetDialog = new BottomSheetDialog(this);
        mBottomSheetDialog.setContentView(view);
        Date lastModDate = new Date(outputFile.lastModified());

        // Pattern gives a two-digit day, abbreviated month name and four-digit year in the default
        // locale.
        DateFormat format = new SimpleDateFormat("dd MMM yyyy");
        final String date_modify = format.format(lastModDate);
        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_file_name = view.findViewById(R.id.tv_file_name);
        TextView tv_file_size = view.findViewById(R.id.tv_file_size);
        tv_date.setText(String.format("%s%s", getResources().getString(R.string.last_moified), " " + date_modify));
        tv_file_name.setText(outputFile.getName());
        tv_file_size.setText(FileUtils.getFileSize(new File(currentFile)));


        // One listener serves every row of the sheet and switches on the clicked view id; only the
        // rows wired below ever reach it.
        View.OnClickListener onClickListener = v -> {
            Uri opFileUri;
            Intent shareIntent;
            switch (v.getId()) {
                case R.id.lyt_copyTo:
                    // The sheet stays open while the folder picker runs; onActivityResult copies
                    // selectedFile into the chosen folder and then dismisses the sheet.
                    startActivityForResult(new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE).addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION), RQS_OPEN_DOCUMENT_TREE);
                    selectedFile = outputFile;
                    break;
                case R.id.lyt_rearrange:
                    if(mBottomSheetDialog != null){
                        mBottomSheetDialog.dismiss();
                    }
                    // The editor receives the file through a static field rather than an intent
                    // extra, so the field must be set before the launch.
                    PDFEditorActivity.currentFile = outputFile;
                    Intent startIntent = new Intent(this, PDFEditorActivity.class);
                    startActivityForResult(startIntent,PDFEDITOR_Request_CODE);
                    break;
                case R.id.lyt_sign:
                    if(mBottomSheetDialog != null){
                        mBottomSheetDialog.dismiss();
                    }
                    Intent intent = new Intent(this, DigitalSignatureActivity.class);
                    intent.putExtra("file_path", outputFile.getAbsolutePath());
                    startActivityForResult(intent, Merge_Request_CODE);
                    break;
                case R.id.lyt_open_other_file:
                    pickFile();
                    break;
                case R.id.lyt_file_info:
                    // Metadata comes from the document loaded in the PDFView, so this row does
                    // nothing before a Uri has been set.
                    if(uri != null){
                        showPdfMetaDialog();
                    }
                    break;
                case R.id.lyt_setting:
                    navToSettings();
                    if(mBottomSheetDialog != null){
                        mBottomSheetDialog.dismiss();
                    }
                    break;
                case R.id.lyt_email:
                    if(mBottomSheetDialog != null){
                        mBottomSheetDialog.dismiss();
                    }
                    try {
                        // The authority is the package name plus ".provider"; getUriForFile throws
                        // when the file lies outside the provider's configured paths, and the
                        // catch falls back to a plain file Uri.
                        opFileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", outputFile);
                    } catch (Exception e) {
                        opFileUri = Uri.fromFile(outputFile);
                        e.printStackTrace();
                    }
                    shareIntent = new Intent(android.content.Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, opFileUri);
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                    startActivity(Intent.createChooser(shareIntent, "Send via Email..."));
                    break;
                case R.id.lyt_share:
                    if(mBottomSheetDialog != null){
                        mBottomSheetDialog.dismiss();
                    }
                    try {
                        opFileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", outputFile);
                    } catch (Exception e) {
                        opFileUri = Uri.fromFile(outputFile);
                        e.printStackTrace();
                    }
                    // ShareCompat builds an ACTION_SEND intent carrying the stream; data, PDF type
                    // and a read grant are then added, and the intent is started only if some app
                    // can handle it, otherwise the tap does nothing.
                    Intent intentShare = ShareCompat.IntentBuilder.from(this)
                            .setStream(opFileUri)
                            .getIntent();
                    intentShare.setDataAndType(opFileUri, "application/pdf");
                    intentShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (intentShare.resolveActivity(getPackageManager()) != null) {
                        startActivity(intentShare);
                    }
                    break;
                case R.id.lyt_rename:
                    if(mBottomSheetDialog != null){
                        mBottomSheetDialog.dismiss();
                    }
                    showCustomRenameDialog(outputFile);
                    break;
            }
        };
        view.findViewById(R.id.lyt_copyTo).setOnClickListener(onClickListener);
        view.findViewById(R.id.lyt_rearrange).setOnClickListener(onClickListener);
        view.findViewById(R.id.lyt_sign).setOnClickListener(onClickListener);
        view.findViewById(R.id.lyt_email).setOnClickListener(onClickListener);
        view.findViewById(R.id.lyt_share).setOnClickListener(onClickListener);
        view.findViewById(R.id.lyt_rename).setOnClickListener(onClickListener);
        // Delete is hidden in this sheet; on this screen deletion goes through the bottom
        // navigation instead.
        view.findViewById(R.id.lyt_delete).setVisibility(View.GONE);
        view.findViewById(R.id.lyt_setting).setVisibility(View.VISIBLE);
        view.findViewById(R.id.lyt_setting).setOnClickListener(onClickListener);
        view.findViewById(R.id.lyt_open_other_file).setVisibility(View.VISIBLE);
        view.findViewById(R.id.lyt_open_other_file).setOnClickListener(onClickListener);
        view.findViewById(R.id.lyt_file_info).setVisibility(View.VISIBLE);
        view.findViewById(R.id.lyt_file_info).setOnClickListener(onClickListener);
        mBottomSheetDialog.show();
        // The dismiss listener nulls the field so the later null checks know no sheet is showing.
        mBottomSheetDialog.setOnDismissListener(dialog -> mBottomSheetDialog = null);
    }
    /**
     * Asks for a new name; a blank or whitespace-only entry shows a toast and skips the rename,
     * otherwise the trimmed text goes to renameFile.
     */
    public void showCustomRenameDialog(final File currentFile) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater = this.getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.rename_layout, null);
        alert.setView(dialogView);
        final EditText editText = dialogView.findViewById(R.id.renameEditText2);
        alert.setTitle("Rename");
        alert.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(PDFViewerActivity.this, getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(dialog != null){
                    dialog.dismiss();
                }
                renameFile(editText.getText().toString().trim(), currentFile);
            }
        });
        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog dialog = alert.create();
        dialog.show();
    }
    /**
     * Renames on an AsyncTask thread and reports on the main thread; ".pdf" is always appended, so
     * the entry "Report" becomes "Report.pdf" in the same folder as the old file.
     */
    private void renameFile(final String Name, final File filesHolder) {

        final String oldFilePath = filesHolder.getAbsolutePath();
        final String oldFileName = filesHolder.getName();

        new AsyncTask<Void, Void, Void>() {
            private String newFileName = Name;
            private boolean renamed;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                newFileName = newFileName + ".pdf";

                File oldFile = new File(oldFilePath);


                // The old path is rebuilt from the parent folder plus the old name, and the target
                // is placed in that same folder.
                File parentFileName = new File(oldFile.getParent());
                File oldFileNameWithPath = new File(parentFileName.toString(), oldFileName);
                fileRenamed = new File(parentFileName.toString(), newFileName);
                renamed = FileUtils.rename(oldFileNameWithPath, fileRenamed);

                Log.e("xxx", "renameFile: parentFileName:" + parentFileName + "  oldFileName:" + oldFileName + "newFileName:" + newFileName);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // FileUtils.rename's boolean decides the outcome; on failure only a toast is shown
                // and the viewer keeps the old file.
                if (!renamed) {
                    Toast.makeText(PDFViewerActivity.this, "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                Toast.makeText(PDFViewerActivity.this, getString(R.string.rename_success) + newFileName + "'", Toast.LENGTH_SHORT).show();
                if(fileRenamed != null && fileRenamed.isFile()){
                    Uri fileUri;
                    try {
                        fileUri = FileProvider.getUriForFile(PDFViewerActivity.this, getPackageName() + ".provider", fileRenamed);

                    } catch (Exception e) {
                        e.printStackTrace();
                        fileUri = Uri.fromFile(fileRenamed);
                    }
                    // UpdateFileEvent tells EventBus subscribers that the file list changed before
                    // the viewer is reopened on the renamed file.
                    EventBus.getDefault().post(new UpdateFileEvent());
                    openFile(fileUri, fileRenamed.getAbsolutePath());
                }

            }
        }.execute();
    }

    /**
     * Reuses the launching intent, finishes this instance and starts a new one whose data and
     * "filePath" extra point at the new file; displayFromUri prefers that extra over making a
     * cache copy. setFlags replaces any earlier flags before the grants are added.
     */
    public void openFile(Uri fileUri, String newFilePath) {
        try {
            Intent intent = getIntent();
            finish();
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(fileUri);
            intent.putExtra("filePath", newFilePath);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * On OK the file is deleted, subscribers are told through UpdateFileEvent and the viewer
     * closes; delete()'s boolean result is not checked.
     */
    public void showCustomDeleteDialog(final File currentFile) {
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setMessage("Are you sure want to delete this file?");
        alert.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                currentFile.delete();
                EventBus.getDefault().post(new UpdateFileEvent());
                finish();
            }
        });

        alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });

        AlertDialog dialog = alert.create();
        dialog.show();
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == RQS_OPEN_DOCUMENT_TREE) {
                if (data != null) {
                    Uri treeUri = data.getData();
                    DocumentFile pickedDir = DocumentFile.fromTreeUri(this, treeUri);
                    if (pickedDir != null) {
                        if (selectedFile != null) {
                            DocumentFile newfile = pickedDir.createFile("application/pdf", selectedFile.getName());
                            try {
                                FileUtils.copy(selectedFile, newfile, this);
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
                            // Reached when selectedFile was lost, for example after the activity
                            // was recreated, since that field is not saved.
                            Toast.makeText(this, getString(R.string.unknow_err_copy) + pickedDir.getName(), Toast.LENGTH_LONG).show();
                        }
                    }
                }

            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (prefManager.getBoolean("screen_on_pref", false)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        savedInstanceState.putParcelable("uri", uri);
        savedInstanceState.putInt("pageNumber", pageNumber);
        savedInstanceState.putString("pdfPassword", pdfPassword);
        super.onSaveInstanceState(savedInstanceState);
    }

    private void restoreInstanceState(@NonNull Bundle savedInstanceState) {
        uri = savedInstanceState.getParcelable("uri");
        pageNumber = savedInstanceState.getInt("pageNumber");
        pdfPassword = savedInstanceState.getString("pdfPassword");
    }

    /**
     * For http or https documents the URL itself is shared as text; otherwise the document Uri is
     * shared as a file under pdfFileName. Any failure shows a toast.
     */
    void shareFile() {
        try {
            Intent intent;
            if (uri.getScheme() != null && uri.getScheme().startsWith("http")) { // Share the URL itself for web documents
                intent = Utils.plainTextShareIntent(getString(R.string.share), uri.toString());
            } else {
                intent = Utils.fileShareIntent(getString(R.string.share), pdfFileName, uri);
            }
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "Can't share this file!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If a different document is already open, a new instance of this activity is started for it
     * and this one stays on the back stack; otherwise the selection becomes uri and is loaded
     * here. The new intent has no action, so setUpView takes its final branch and reads the data
     * Uri.
     */
    private void openSelectedDocument(Uri selectedDocumentUri) {
        if (selectedDocumentUri == null) {
            return;
        }
        if (uri != null && !selectedDocumentUri.equals(uri)) {
            Intent intent = new Intent(this, getClass());
            intent.setData(selectedDocumentUri);
            startActivity(intent);
        } else {
            uri = selectedDocumentUri;
            displayFromUri(selectedDocumentUri);
        }
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this,R.color.colorOnBackground));
        binding.bottomNavigation.setBackgroundColor(ContextCompat.getColor(this,R.color.colorOnBackground));

        // A static library setting, so it applies to every PDFView in the process, not only this
        // one.
        Constants.THUMBNAIL_RATIO = 1f;
        setBottomBar();
        // Installing an empty VM policy clears the process's VM-level StrictMode detections, so
        // the file Uri fallbacks used for sharing are not stopped by the platform's file-URI
        // exposure check.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        prefManager = PreferenceManager.getDefaultSharedPreferences(this);
        if (savedInstanceState != null) {
            restoreInstanceState(savedInstanceState);
        } else {
            Intent intent = getIntent();
            String action = intent.getAction();
            String type = intent.getType();
            // A shared PDF arrives in EXTRA_STREAM; for any other shared type uri stays null and
            // the screen only shows the title "PDF".
            if (Intent.ACTION_SEND.equals(action) && type != null) {
                if ("application/pdf".equals(type)) {
                    App.trackingEvent("HANDLE_SHARE");
                    uri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
                }
            } else if (Intent.ACTION_VIEW.equals(action) && type != null) {
                    App.trackingEvent("HANDLE_VIEW");
                    uri = getIntent().getData();
                    if(uri == null){
                        pickFile();
                    }
            } else {
                App.trackingEvent("HANDLE_APP");
                uri = getIntent().getData();
                if(uri == null){
                    pickFile();
                }
            }
        }
        BannerAds.initBannerAds(this);
        // Called even when uri is null; that path only sets the title.
        displayFromUri(uri);

        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.toolbar.setOnMenuItemClickListener(this::onOptionsItemSelected);

        // The icon shows whether the document table already holds a row for this absolute path;
        // onOptionsItemSelected keeps it in step when the bookmark is toggled.
        MenuItem bookmarkItem = binding.toolbar.getMenu().findItem(R.id.bookmark);
        File file = new File(filePath);
        if (file.isFile()) {
            ModelFilesHolder existingHolder = null;
            existingHolder = AppDatabase.getInstance().documentDao().findDocumentByPath(file.getAbsolutePath());
            if (existingHolder != null) {
                bookmarkItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark_solid));
            } else {
                bookmarkItem.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark));
            }
        }
        // Opens the edit sheet with the current path; its organize-page callback passes the file
        // and password to PDFEditorActivity through static fields, and only when the path is an
        // existing file.
        binding.fabEdit.setOnClickListener(view -> {
            App.trackingEvent("EDIT_PDF");
            BottomSheetDialogEditPDF bottomSheetDialogEditPDF = new BottomSheetDialogEditPDF();
            Bundle args = new Bundle();
            args.putString("file_path", filePath);
            bottomSheetDialogEditPDF.setArguments(args);
            bottomSheetDialogEditPDF.show(getSupportFragmentManager(), "bottomSheetDialogEditPDF");
            bottomSheetDialogEditPDF.setOnMenuCratePDFClick(new BottomSheetDialogEditPDF.IOnMenuCratePDFClick() {
                @Override
                public void onOrganizePage() {
                    File currentFile = new File(filePath);
                    if (!currentFile.isFile()) {
                        return;
                    } else {
                        Intent startIntent = new Intent(PDFViewerActivity.this, PDFEditorActivity.class);
                        PDFEditorActivity.currentFile = currentFile;
                        PDFEditorActivity.password = pdfPassword;
                        startActivityForResult(startIntent, PDFEDITOR_Request_CODE);
                    }
                }
            });
        });
        // Selection mode for a caller choosing a file to convert: the normal controls are hidden,
        // and the button posts the current path on EventBus and closes the viewer.
        if (getIntent().getBooleanExtra("is_convert_file", false)) {
            binding.btnSelectConvert.setVisibility(View.VISIBLE);
            binding.bottomNavigation.setVisibility(View.INVISIBLE);
            binding.fabEdit.setVisibility(View.INVISIBLE);

            binding.btnSelectConvert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    App.trackingEvent("click_convert_to_pdf_pro");
                    EventBus.getDefault().post(new FilePath(filePath));
                    finish();
                }
            });
        } else {
            binding.btnSelectConvert.setVisibility(View.GONE);
            binding.bottomNavigation.setVisibility(View.VISIBLE);
            binding.fabEdit.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUpData() {

    }

    /**
     * Returning true marks the tapped item as selected in the bottom bar, which only fullscreen
     * does; the other actions return false so the selection does not change.
     */
    private void setBottomBar() {
        binding.bottomNavigation.setOnItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.printFile:
                    if (this.uri != null) {
                        printDocument();
                    }
                    break;
                case R.id.eSignFile:
                    Intent intent = new Intent(this, DigitalSignatureActivity.class);
                    intent.putExtra("file_path", filePath);
                    startActivity(intent);
                    break;
                case R.id.shareFile:
                    if (uri != null) {
                        shareFile();
                    }
                    break;
                case R.id.fullscreen:
                    toggleFullscreen();
                    return true;
                case R.id.deleteFile:
                    showCustomDeleteDialog(new File(filePath));
                    break;
            }
            return false;
        });
    }


    /**
     * launch throws ActivityNotFoundException when no app can pick documents, which becomes a
     * toast.
     */
    private void pickFile() {
        try {
            documentPickerLauncher.launch(new String[]{"application/pdf"});
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.toast_pick_file_error, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Zoom runs from 0.5x to 5x with 2x as the middle step. Rendering options come from
     * preferences: quality and night mode default to off, antialiasing to on. scroll_pref turns on
     * both horizontal swiping and auto spacing.
     */
    void configurePdfViewAndLoad(Configurator configurator) {
        binding.pdfView.useBestQuality(prefManager.getBoolean("quality_pref", false));
        binding.pdfView.setMinZoom(0.5f);
        binding.pdfView.setMidZoom(2f);
        binding.pdfView.setMaxZoom(5f);
        configurator.defaultPage(pageNumber)
                .onPageChange(this::setCurrentPage)
                .enableAnnotationRendering(true)
                .enableAntialiasing(prefManager.getBoolean("alias_pref", true))
                .onTap(this::toggleBottomNavigationVisibility)
                .onPageScroll(this::toggleBottomNavigationAccordingToPosition)
                .scrollHandle(new DefaultScrollHandle(this))
                .spacing(5) // in dp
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

    private void handleFileOpeningError(Throwable e) {
        Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_LONG).show();
    }

    /**
     * True only when read-storage permission is not granted and the error is a
     * FileNotFoundException whose message contains "Permission denied".
     */
    private boolean couldNotOpenFileDueToMissingPermission(Throwable e) {
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        String message = e.getMessage();
        return e instanceof FileNotFoundException && message != null && message.contains("Permission denied");
    }

    /**
     * On grant the process is ended with System.exit(0); on denial the open error toast is shown.
     */
    private void restartAppIfGranted(boolean readFileErrorPermissionGranted) {
        if (readFileErrorPermissionGranted) {
            System.exit(0);
        } else {
            Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * positionOffset 0 means the view is scrolled to the very start, which brings the bars back;
     * any other position hides them once, and the flag stops the hide from repeating on every
     * scroll step.
     */
    private void toggleBottomNavigationAccordingToPosition(int page, float positionOffset) {
        if (positionOffset == 0F) {
            showBottomNavigationView();
        } else if (!isBottomNavigationHidden) {
            hideBottomNavigationView();
        }
    }

    /**
     * A tap flips the bars' visibility and returns true to mark the tap as handled.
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
     * The bottom bar and page counter slide down by the bottom bar's height and the toolbar slides
     * up by its own height over 100 ms; heights are read at call time, so they are zero before
     * layout.
     */
    private void hideBottomNavigationView() {
        isBottomNavigationHidden = true;
        binding.bottomNavigation.animate()
                .translationY(binding.bottomNavigation.getHeight())
                .setDuration(100);
        binding.tvCountPage.animate()
                .translationY(binding.bottomNavigation.getHeight())
                .setDuration(100);
        binding.fabEdit.setVisibility(View.GONE);
        binding.toolbar.animate()
                .translationY(-binding.toolbar.getHeight())
                .setDuration(100);
    }

    private void showBottomNavigationView() {
        isBottomNavigationHidden = false;
        binding.bottomNavigation.animate()
                .translationY(0)
                .setDuration(100);
        binding.tvCountPage.animate()
                .translationY(0)
                .setDuration(100);
        binding.fabEdit.setVisibility(View.VISIBLE);
        binding.toolbar.animate()
                .translationY(0)
                .setDuration(100);
    }

    /**
     * Hides the toolbar and enters sticky immersive mode, or undoes both. On Android P and later,
     * the window is allowed to extend into the display cutout, and the cutout mode is set in both
     * branches.
     */
    private void toggleFullscreen() {
        PDFView pdfView = binding.pdfView;
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        if (!isFullscreenToggled) {
            binding.toolbar.setVisibility(View.GONE);
            isFullscreenToggled = true;
            pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
                getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            }
            binding.toolbar.setVisibility(View.VISIBLE);
            isFullscreenToggled = false;
            pdfView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        }
    }


    /**
     * The "filePath" extra, set by openFile after a rename, takes priority; otherwise a cache copy
     * of the Uri's content supplies the path, and if that returns null filePath keeps its earlier
     * value.
     */
    void displayFromUri(Uri uri) {
        if (uri == null) {
            setTitle("PDF");
            return;
        }
        if (!TextUtils.isEmpty(getIntent().getStringExtra("filePath"))) {
            filePath = getIntent().getStringExtra("filePath");
        } else {
            File pathCacheFromExternalAppsURI = FileUtil.getFilePathCacheFromExternalAppsURI(this, uri);
            if (pathCacheFromExternalAppsURI != null) {
                filePath = pathCacheFromExternalAppsURI.getAbsolutePath();
            }
        }
        pdfFileName = getFileName(uri);
        binding.toolbar.setTitle(pdfFileName);
        setTaskDescription(new ActivityManager.TaskDescription(pdfFileName));
        String scheme = uri.getScheme();
        // contains("http") also matches https, so both go to the download route, which never
        // touches filePath.
        if (scheme != null && scheme.contains("http")) {
            downloadOrShowDownloadedFile(uri);
        } else if (com.evnovia.pdfscanner.utility.Utils.isPdfPasswordProtected(this, filePath)) {
            askForPdfPassword();
        } else {
            configurePdfViewAndLoad(binding.pdfView.fromFile(new File(filePath)));
        }
    }

    /**
     * Looks for bytes retained across a configuration change first, so a rotation shows the cached
     * copy. Only with no bytes does it show the progress bar and start DownloadPDFFile with the
     * URL.
     */
    private void downloadOrShowDownloadedFile(Uri uri) {
        if (downloadedPdfFileContent == null) {
            downloadedPdfFileContent = (byte[]) getLastCustomNonConfigurationInstance();
        }
        if (downloadedPdfFileContent != null) {
            // Loading into a destroyed activity's view is skipped.
            if (!isDestroyed()) {
                configurePdfViewAndLoad(binding.pdfView.fromBytes(downloadedPdfFileContent));
            }
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            new DownloadPDFFile(this).execute(uri.toString());
        }
    }

    @Nullable
    @Override
    public Object onRetainCustomNonConfigurationInstance() {
        return downloadedPdfFileContent;
    }

    public void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * The bytes are stored before saving, so both the retained-instance path and the later
     * permission callback can reach them; the copy in Downloads is attempted before the document
     * is shown.
     */
    void saveToFileAndDisplay(byte[] responseBody) {
        downloadedPdfFileContent = responseBody;
        saveToDownloadFolderIfAllowed(downloadedPdfFileContent);
        if (!isDestroyed()) {
            configurePdfViewAndLoad(binding.pdfView.fromBytes(downloadedPdfFileContent));
        }
    }

    /**
     * With write access the save happens at once without a success toast; otherwise permission is
     * requested and saveDownloadedFileAfterPermissionRequest finishes the save with a success
     * toast.
     */
    private void saveToDownloadFolderIfAllowed(byte[] downloadedPdfFileContent) {
        if (Utils.canWriteToDownloadFolder(this)) {
            trySaveToDownloadFolder(downloadedPdfFileContent, false);
        } else {
            saveToDownloadPermissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    private void trySaveToDownloadFolder(byte[] downloadedPdfFileContent, boolean showSuccessToast) {
        try {
            // Written into the public Downloads folder under pdfFileName, so a second download
            // with the same name goes to the same file name.
            Utils.writeBytesToFile(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), pdfFileName, downloadedPdfFileContent);
            if (showSuccessToast) {
                Toast.makeText(PDFViewerActivity.this, R.string.saved_to_download, Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            Log.e(TAG, "Error while saving file to download folder", e);
            Toast.makeText(PDFViewerActivity.this, R.string.save_to_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    private void saveDownloadedFileAfterPermissionRequest(boolean saveToDownloadPermissionGranted) {
        if (saveToDownloadPermissionGranted) {
            trySaveToDownloadFolder(downloadedPdfFileContent, true);
        } else {
            Toast.makeText(this, R.string.save_to_download_failed, Toast.LENGTH_SHORT).show();
        }
    }

    void navToSettings() {
        settingsLauncher.launch(new Intent(this, SettingsActivity.class));
    }

    /**
     * The library reports zero-based pages, so page 0 of 12 is shown as "1 / 12".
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
     * Refused once a password was asked for, and skipped when no document is open;
     * PdfDocumentAdapter streams from uri, null attributes leave print settings to the system
     * dialog, and exceptions are only logged.
     */
    private void printDocument() {
        if (needPassword) {
            Toast.makeText(this, "Cannot print a password protected PDF file!", Toast.LENGTH_LONG).show();
            return;
        }

        if (pdfFileName == null || uri == null) {
            return;
        }

        try {
            PrintManager printManager = (PrintManager) getSystemService(Context.PRINT_SERVICE);
            String jobName = pdfFileName;
            PrintDocumentAdapter pda = new PdfDocumentAdapter(this, uri);
            printManager.print(jobName, pda, null);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * needPassword is set before the prompt appears. Cancel closes the viewer. A password is
     * loaded only after canOpenPdfDocument accepts it; a wrong one shows a toast and leaves the
     * dialog open, though pdfPassword still holds the rejected value until the next try.
     */
    void askForPdfPassword() {
        needPassword = true;
        EnterPasswordDialog.newInstance()
                .setOnClickListener(new EnterPasswordDialog.IOnClickListener() {
                    @Override
                    public void onClickNegative(EnterPasswordDialog dialog) {
                        dialog.dismiss();
                        PDFViewerActivity.this.finish();
                    }

                    @Override
                    public void onClickPositive(EnterPasswordDialog dialog, String password) {
                        pdfPassword = password;
                        if (com.evnovia.pdfscanner.utility.Utils.canOpenPdfDocument(getApplicationContext(), filePath, password)) {
                            configurePdfViewAndLoad(binding.pdfView.fromFile(new File(filePath)));
                            dialog.dismiss();
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.wrong_password, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show(getSupportFragmentManager(), null);
    }

    /**
     * getDocumentMeta is null when no document is loaded, and then no dialog is shown.
     */
    void showPdfMetaDialog() {
        PdfDocument.Meta pdfFileMeta = binding.pdfView.getDocumentMeta();
        if (pdfFileMeta != null) {
            Bundle arguments = new Bundle();
            arguments.putString(PdfMetaDialog.TITLE_ARGUMENT, pdfFileMeta.getTitle());
            arguments.putString(PdfMetaDialog.AUTHOR_ARGUMENT, pdfFileMeta.getAuthor());
            arguments.putString(PdfMetaDialog.CREATION_DATE_ARGUMENT, pdfFileMeta.getCreationDate());
            PdfMetaDialog dialog = new PdfMetaDialog();
            dialog.setArguments(arguments);
            dialog.show(getSupportFragmentManager(), "meta_dialog");
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bookmark:
                App.trackingEvent("bookmark");
                File file = new File(filePath);
                ModelFilesHolder documentFileHolder = new ModelFilesHolder(file.getName(), file.getAbsolutePath(), file.lastModified(), false);
                ModelFilesHolder existingHolder = null;
                existingHolder = AppDatabase.getInstance().documentDao().findDocumentByPath(file.getAbsolutePath());
                if (existingHolder == null) {
                    AppDatabase.getInstance().documentDao().insertDocument(documentFileHolder);
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark_solid));
                    Toast.makeText(this, getResources().getString(R.string.added_bookmark), Toast.LENGTH_SHORT).show();
                } else {
                    AppDatabase.getInstance().documentDao().deleteDocument(existingHolder);
                    item.setIcon(ContextCompat.getDrawable(this, R.drawable.ic_bookmark));
                    Toast.makeText(this, getResources().getString(R.string.removed_bookmark), Toast.LENGTH_SHORT).show();
                }
                return true;
            case R.id.settings:
                showBottomSheetDialog(filePath);
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }


    /**
     * Shows the title, author and creation date passed in its arguments; a missing value appears
     * as the text "null", since string concatenation renders null that way.
     */
    public static class PdfMetaDialog extends DialogFragment {
        public static final String TITLE_ARGUMENT = "title";
        public static final String AUTHOR_ARGUMENT = "author";
        public static final String CREATION_DATE_ARGUMENT = "creation_date";

        @NonNull
        @Override
        public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
            return new androidx.appcompat.app.AlertDialog.Builder(requireContext())
                    .setTitle(R.string.meta)
                    .setMessage(getResources().getString(R.string.pdf_title) + getArguments().getString(TITLE_ARGUMENT) +
                            "\n" + getResources().getString(R.string.pdf_author) + getArguments().getString(AUTHOR_ARGUMENT) +
                            "\n" + getResources().getString(R.string.pdf_creation_date) + getArguments().getString(CREATION_DATE_ARGUMENT))
                    .setPositiveButton(R.string.ok, (dialog, i) -> {
                    })
                    .setIcon(R.drawable.info_icon)
                    .create();
        }
    }
}
