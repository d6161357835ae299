/*
 * Scans external storage for documents and lists them in a pull-to-refresh list, but only once
 * storage permission is granted; otherwise a permission frame is shown. setupData builds the
 * adapter, observes the view model's LiveData and starts a scan, and each posted list is applied
 * to the adapter after a short delay. Tapping a row opens it in a PDF or office viewer, and the
 * row menu opens a bottom sheet whose actions email, share, rename, delete, copy to a picked
 * folder, or hand a PDF to the editor or signature screen. onMenuClicked stores the chosen row for
 * the rename dialog, and the copy action stores the file for onActivityResult. The sheet field is
 * cleared whenever the sheet is dismissed.
 */
package com.evnovia.pdfscanner.fragments.documents;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.PDFEditor.PDFEditorActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.AdapterFilesHolder;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.FragmentDocumentTabBinding;
import com.evnovia.pdfscanner.interfaces.OnRecyclerItemClickLister;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.evnovia.pdfscanner.utility.ConvertUtils;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.evnovia.pdfscanner.utility.PermissionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the adapter's click listener; only the open and menu callbacks do anything, and the
 * remaining callbacks are empty.
 */
public class ExternalDocumentFragment extends BaseBindingFragment<FragmentDocumentTabBinding, ExternalViewModel> implements OnRecyclerItemClickLister {
    /**
     * Replaced by every setupData call; the observer, refresh, rename and delete code all reach
     * the current adapter through this field.
     */
    private AdapterFilesHolder mAdapterFilesHolder;
    /**
     * Last list applied by the observer; the delete dialog checks its size to decide whether to
     * show the empty view.
     */
    private List<ModelFilesHolder> mModelFilesHolders;
    /**
     * Set by onMenuClicked together with modelFilesHolder; the rename dialog reads both fields, so
     * the menu must be opened before a rename can run.
     */
    private int positionSelected;
    private ModelFilesHolder modelFilesHolder;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_document_tab;
    }

    @Override
    protected Class<ExternalViewModel> getViewModel() {
        return ExternalViewModel.class;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
        // With permission the list loads at once; without it pull-to-refresh is disabled so a
        // swipe cannot start a scan that has nothing to show.
        if (PermissionUtils.isGrantStoragePermission(requireContext())) {
            setupData();
        } else {
            binding.swiperefresh.setEnabled(false);
            binding.frameRequiredPermission.setVisibility(View.VISIBLE);
        }
        // The grant button either asks for permission, whose answer arrives in
        // onRequestPermissionsResult, or loads directly if permission was granted outside this
        // screen.
        binding.btnGrantPermission.setOnClickListener(v -> {
            if (!hasStoragePermission()) {
                checkStoragePermission();
            } else {
                setupData();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only this fragment's storage request triggers a load; after a denial the permission
        // frame stays visible.
        if (requestCode == REQUEST_PERMISSION) {
            if (hasStoragePermission()) {
                setupData();
            }
        }
    }

    /**
     * Called from initData, the permission result and every onActivityResult while permission is
     * held, so each call rebuilds the adapter and starts a fresh scan.
     */
    private void setupData() {
        // set Enable SwipeRefreshLayout
        binding.swiperefresh.setEnabled(true);
        binding.frameRequiredPermission.setVisibility(View.GONE);
        // init Adapter
        mAdapterFilesHolder = new AdapterFilesHolder(requireContext(), viewModel.getListFilesAllFile().getValue(), requireActivity());
        mAdapterFilesHolder.setOnItemClickListener(this);
        binding.rcvFile.setAdapter(mAdapterFilesHolder);
        binding.rcvFile.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        // Observe list of all items
        viewModel.getListFilesAllFile().observe(this, modelFilesHolders -> binding.getRoot().postDelayed(() -> {
            binding.swiperefresh.setRefreshing(false);
            if (modelFilesHolders == null || modelFilesHolders.isEmpty()) {
                binding.rcvFile.setVisibility(View.GONE);
                binding.toDoEmptyView.setVisibility(View.VISIBLE);
            } else {
                binding.rcvFile.setVisibility(View.VISIBLE);
                binding.toDoEmptyView.setVisibility(View.GONE);
            }
            this.mModelFilesHolders = modelFilesHolders;
            mAdapterFilesHolder.setData(modelFilesHolders);
            mAdapterFilesHolder.notifyDataSetChanged();
        }, 300));
        // A swipe empties the list at once so stale rows are not shown while the rescan runs; the
        // observer refills it.
        binding.swiperefresh.setOnRefreshListener(() -> {
            mAdapterFilesHolder.setData(new ArrayList<>());
            mAdapterFilesHolder.notifyDataSetChanged();
            binding.rcvFile.setVisibility(View.GONE);
            binding.toDoEmptyView.setVisibility(View.VISIBLE);
            viewModel.loadFiles();
        });

        // Start in the empty state; the observer switches to the list when a non-empty result is
        // posted.
        binding.rcvFile.setVisibility(View.GONE);
        binding.toDoEmptyView.setVisibility(View.VISIBLE);
        viewModel.loadFiles();


    }

    private BottomSheetDialog mBottomSheetDialog;
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;
    private File selectedFile;
    private static final int Merge_Request_CODE = 43;
    private static final int PDFEDITOR_Request_CODE = 46;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Only the folder picker's result is read here; the editor and signature results fall
        // through to the reload at the end.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQS_OPEN_DOCUMENT_TREE && result != null) {
                // receive user choose folder
                Uri uriFolderChoosed = result.getData();
                // Wraps the picked tree URI so a new document can be created in that folder with
                // the selected file's name and MIME type.
                DocumentFile documentFiledir = DocumentFile.fromTreeUri(requireContext(), uriFolderChoosed);
                if (documentFiledir != null) {
                    // selectedFile is set by the copy action when it launches the picker; if it is
                    // null there is nothing to copy and an error toast is shown.
                    if (selectedFile != null) {
                        // create file in folder choosed
                        DocumentFile newFile = documentFiledir.createFile(FileUtils.getMimeType(selectedFile), selectedFile.getName());
                        try {
                            FileUtils.copy(selectedFile, newFile, requireContext());
                            Toast.makeText(requireContext(), getString(R.string.copied) + documentFiledir.getName(), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + documentFiledir.getName(), Toast.LENGTH_LONG).show();
                        }

                        // Clearing the pending file stops a later picker result from copying it
                        // again; the bottom sheet stays open while the picker runs and is closed
                        // here.
                        selectedFile = null;
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + documentFiledir.getName(), Toast.LENGTH_LONG).show();
                    }
                }

            }
        }
        // Runs for every result, including cancelled ones, so renames, edits or signatures done in
        // other screens appear after a rescan.
        if (hasStoragePermission()) {
            setupData();
        }
    }

    @Override
    public void onItemClicked(int position, ModelFilesHolder modelFilesHolder) {
        // open file in position
        App.trackingEvent("OPEN_PDF");

        // The model stores an absolute path, as the view model builds it from getAbsolutePath, so
        // it is wrapped in a File; rows whose file has gone are ignored.
        File sendFile = new File(modelFilesHolder.getFileUri());
        if (!sendFile.isFile()) {
            return;
        }
        // The viewer is launched from the callback handed to the ad break, not directly from the
        // click.
        InterAds.showAdsBreak(requireActivity(), () -> {

            Uri uri;
            try {
                // Uses the app's FileProvider authority, package name plus ".provider";
                // getUriForFile throws for files outside its configured paths, in which case a
                // plain file URI is used instead.
                uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", sendFile);
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.fromFile(sendFile);
            }

            Intent i;
            // The suffix test is case-sensitive, matching the scan, which also matches lowercase
            // extensions only, so for example "a.PDF" is never listed.
            if (sendFile.getName().endsWith(".pdf")) {
                i = new Intent(requireContext(), PDFViewerActivity.class);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra("filePath", sendFile.getAbsolutePath());

            } else {
                // Non-PDF documents go to the office viewer with path and name as extras;
                // CLEAR_TOP with SINGLE_TOP reuses a viewer already on top instead of stacking
                // another.
                i = new Intent(requireContext(), OfficeViewerScreenActivity.class);
                i.setFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("KEY_SELECTED_FILE_URI", sendFile.getPath());
                i.putExtra("KEY_SELECTED_FILE_NAME", sendFile.getName());

            }
            i.setData(uri);
            startActivity(i);
        });
    }


    @Override
    public void onItemLongClicked(int position) {
    }

    @Override
    public void onItemRenameClicked(int position) {
    }

    @Override
    public void onItemCheckBoxClicked(View view, int position) {
    }

    @Override
    public void onItemDeleteClicked(int position) {
    }

    @Override
    public void onItemShareClicked(int position) {

    }

    @Override
    public void onMenuClicked(int position, ModelFilesHolder modelFilesHolder) {
        // Saves the row before building the sheet so the rename dialog can later find both the
        // model and its adapter position; any exception is only logged.
        try {
            positionSelected = position;
            this.modelFilesHolder = modelFilesHolder;
            showBottomSheetDialog(modelFilesHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    private void showBottomSheetDialog(ModelFilesHolder modelFilesHolder, int adapterPosition) {
        // show menu
        File file = new File(modelFilesHolder.getFileUri());
        // A file deleted since the scan gets no menu.
        if (!file.isFile()) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);

        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);
        // Decides at the end whether the rearrange and sign rows are shown.
        boolean isPdf = false;
        ImageView itemViewAcFilesHoldersIv = view.findViewById(R.id.itemView_acFilesHolder_Iv);
        // Icon follows the path suffix; any other type keeps the layout's default image.
        if (file.getAbsolutePath().endsWith(".pdf")) {
            isPdf = true;
            itemViewAcFilesHoldersIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf));
        } else if (file.getAbsolutePath().endsWith(".docx") || file.getAbsolutePath().endsWith(".doc")) {
            itemViewAcFilesHoldersIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_docx));
        } else if (file.getAbsolutePath().endsWith(".ppt") || file.getAbsolutePath().endsWith(".pptx")) {
            itemViewAcFilesHoldersIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ppt));
        } else if (file.getAbsolutePath().endsWith(".xls") || file.getAbsolutePath().endsWith(".xlsx")) {
            itemViewAcFilesHoldersIv.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_xls));
        }

        TextView tv_date = view.findViewById(R.id.tv_date);
        TextView tv_file_name = view.findViewById(R.id.tv_file_name);
        TextView tv_file_size = view.findViewById(R.id.tv_file_size);

        // The date is read from the file on disk, not from the model's stored modification time.
        tv_date.setText(ConvertUtils.getDetailDate(file.lastModified()));
        tv_file_name.setText(modelFilesHolder.getFileName());
        tv_file_size.setText(FileUtils.getFileSize(new File(modelFilesHolder.getFileUri())));

        view.findViewById(R.id.lyt_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Uri uri;
                try {
                    // Same FileProvider lookup with file-URI fallback as opening a row.
                    uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                    e.printStackTrace();
                }

                Intent it = new Intent(Intent.ACTION_SEND);
                it.setType("text/plain");
                it.putExtra(Intent.EXTRA_STREAM, uri);
                it.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(it, "Send via Email..."));
            }
        });

        view.findViewById(R.id.lyt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Uri uri;
                try {
                    uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                    e.printStackTrace();
                }
                // ShareCompat builds a send intent carrying the stream; the type is then set to
                // the file's MIME type and read access granted so the receiver can open the
                // content URI.
                Intent i = ShareCompat.IntentBuilder.from(requireActivity()).setStream(uri).getIntent();

                i.setData(uri);
                i.setType(FileUtils.getMimeType(file));
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // If no installed app handles the type, nothing happens instead of startActivity
                // throwing.
                if (i.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(i);
                }
            }
        });
        view.findViewById(R.id.lyt_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The dialog renames the row saved by onMenuClicked when this sheet was opened.
                showCustomRenameDialog(file);
            }
        });
        view.findViewById(R.id.lyt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // Passes the adapter position captured when the sheet was built, so the row
                // removed matches the one tapped.
                showCustomDeleteDialog(file, adapterPosition);
            }
        });
        view.findViewById(R.id.lyt_copyTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // let the user pick a destination folder
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RQS_OPEN_DOCUMENT_TREE);
                // The file is stored right after launching the picker; the result is delivered
                // later on the main thread, so onActivityResult still finds it.
                selectedFile = file;

            }
        });

        view.findViewById(R.id.lyt_rearrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                // The editor receives its file through a static field rather than an extra, so the
                // field must be set before the activity starts; its result only triggers the
                // reload in onActivityResult.
                Intent i = new Intent(requireContext(), PDFEditorActivity.class);
                PDFEditorActivity.currentFile = file;
                startActivityForResult(i, PDFEDITOR_Request_CODE);
            }
        });

        view.findViewById(R.id.lyt_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                // The signature screen gets the absolute path under the "file_path" extra.
                Intent i = new Intent(requireContext(), DigitalSignatureActivity.class);
                i.putExtra("file_path", file.getAbsolutePath());
                startActivityForResult(i, Merge_Request_CODE);
            }
        });


        // Rearrange and sign only apply to PDFs, so both rows are hidden for office files.
        if (!isPdf) {
            view.findViewById(R.id.lyt_rearrange).setVisibility(View.GONE);
            view.findViewById(R.id.lyt_sign).setVisibility(View.GONE);
        }
        mBottomSheetDialog.show();
        // Clearing the field on dismiss lets every action's null check skip an already closed
        // sheet.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });
    }
    /**
     * Builds a rename prompt; confirming renames the model and position saved by onMenuClicked,
     * not the file passed in.
     */
    public void showCustomRenameDialog(final File currentFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view  = getLayoutInflater().inflate(R.layout.rename_layout, null);
        builder.setView(view);
        EditText editText = view.findViewById(R.id.renameEditText2);
        builder.setTitle("Rename");
        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                String rename = editText.getText().toString().trim();
                // Empty or whitespace-only names are refused with a toast before any file work
                // starts.
                if (TextUtils.isEmpty(rename)) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The name is passed without an extension; renameFile appends the original one.
                renameFile(editText.getText().toString().trim(), modelFilesHolder, positionSelected);

            }
        });

        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // Create the alert dialog and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Returns the file extension without the dot. For example, "/x/report.pdf" gives "pdf".
     */
    public static String getFileExtension(String path) {
        String name = new File(path).getName();
        // Only the last dot counts: "a.tar.gz" gives "gz", and a name with no dot such as "notes"
        // gives "".
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    private void renameFile(final String newFileName, final ModelFilesHolder filesHolder,
                            final int position) {
        // Path and old name are read on the calling thread before the task starts, so the task
        // works from the values the model held at that moment.
        final String path = filesHolder.getFileUri();
        final String oldFilename = filesHolder.getFileName();

        // Renames on a background thread and updates the model and toast in onPostExecute on the
        // main thread; the task's fields carry the result between the two.
        new AsyncTask<Void, Void, Void>() {
            private String completeNewFileName = "";
            private boolean renamed;
            private File newfile;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // For "/sdcard/Docs/report.pdf" renamed to "final", the extension is "pdf" and the
                // new name "final.pdf"; a file without a dot yields "final." because the extension
                // is empty.
                String extension = getFileExtension(filesHolder.getFileUri());
                completeNewFileName = newFileName + "." + extension;

                File file = new File(path);
                File parentFile = new File(file.getParent());
                // Rebuilds the old file from the parent folder and the stored name, and the new
                // one in the same folder, so a rename never moves a file to another directory.
                File oldfile = new File(parentFile.toString(), oldFilename);
                newfile = new File(parentFile.toString(), completeNewFileName);
                // The outcome is kept in a field because doInBackground returns nothing;
                // onPostExecute decides from it.
                renamed = FileUtils.rename(oldfile, newfile);

                Log.e("xxx", "renameFile: parentFileName:" + parentFile + "  oldFileName:" + oldFilename +"newFileName:"+ completeNewFileName);

                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // On failure the model and row stay as they were.
                if (!renamed) {
                    Toast.makeText(requireContext(), "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The shared model object is updated in place on the main thread, so
                // notifyItemChanged redraws the row with the new name, path and date.
                filesHolder.setFileName(completeNewFileName);
                filesHolder.setDateModify(newfile.lastModified());
                filesHolder.setFileUri(newfile.getAbsolutePath());
                Toast.makeText(requireContext(), getString(R.string.rename_success) + completeNewFileName + "'",
                        Toast.LENGTH_SHORT).show();
                // Redraws only the row at the position captured when the menu opened.
                mAdapterFilesHolder.notifyItemChanged(position);
            }
        }.execute();


    }
    public void showCustomDeleteDialog(final File currentFile, int adapterPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("Are you sure want to delete this file?");
        // File.delete returns false instead of throwing when it cannot delete, so that case gets
        // its own toast and leaves the list untouched.
        builder.setPositiveButton("OK", (di, which) -> {
            try {
                if (!currentFile.delete()) {
                    Toast.makeText(requireContext(), "Unable to delete file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The row is removed by the position captured when the sheet opened; the empty
                // view is shown if the observed list now reports no items, and any exception is
                // only logged.
                mAdapterFilesHolder.removeItem(adapterPosition);
                if (mModelFilesHolders.size() == 0) {
                    binding.toDoEmptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        builder.setNegativeButton("Cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        // Create the alert dialog and show it
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }
}
