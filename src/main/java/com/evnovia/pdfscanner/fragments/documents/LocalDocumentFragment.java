/*
 * Shows the app's stored documents in a list and runs per-file actions on them. initData creates
 * the adapter, observes the file list held by LocalViewModel and starts a scan; a swipe-to-refresh
 * clears the list and scans again. Tapping a row opens the file in a PDF or office viewer. The row
 * menu stores the tapped model and position in fields, then opens a bottom sheet for email, share,
 * rename, delete, copy-to, rearrange and sign. Copy-to keeps the chosen file in selectedFile until
 * the folder picker's result reaches onActivityResult, and renaming runs the file operation on a
 * background AsyncTask.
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
import android.view.LayoutInflater;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Of the row callbacks from OnRecyclerItemClickLister, only onItemClicked and onMenuClicked do
 * anything; every other file action starts from the bottom sheet.
 */
public class LocalDocumentFragment extends BaseBindingFragment<FragmentDocumentTabBinding, LocalViewModel> implements OnRecyclerItemClickLister {

    /**
     * Built once in initData, then fed each list the LiveData delivers; rename and delete update
     * its rows directly.
     */
    private AdapterFilesHolder mAdapterFilesHolder;
    /**
     * The last list delivered by the observer; the delete dialog checks its size to decide whether
     * to show the empty view.
     */
    private List<ModelFilesHolder> mModelFilesHolders;
    /**
     * Request code for the folder picker started by copy-to; onActivityResult acts only on this
     * code.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;

    /**
     * The sheet currently shown, or null once it is dismissed, so every action handler null-checks
     * it before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Set by the copy-to action and read and cleared in onActivityResult once the picked folder
     * comes back.
     */
    private File selectedFile;//file copy
    /**
     * The model from the latest menu click; the rename dialog works on this rather than on the
     * file it is given.
     */
    private ModelFilesHolder modelFilesHolder;
    private int positionSelected;
    /**
     * Sent with the signature screen's launch; no result for it is handled in this class.
     */
    private static final int Merge_Request_CODE = 43;
    private static final int PDFEDITOR_Request_CODE = 46;

    @Override
    protected Class<LocalViewModel> getViewModel() {
        return LocalViewModel.class;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The permission prompt is never shown on this tab.
        binding.frameRequiredPermission.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        // The adapter starts with whatever the LiveData holds now, which may be null before the
        // first scan posts.
        mAdapterFilesHolder = new AdapterFilesHolder(requireContext(), viewModel.getListFilesAllFile().getValue(), requireActivity());
        mAdapterFilesHolder.setOnItemClickListener(this);
        binding.rcvFile.setAdapter(mAdapterFilesHolder);
        binding.rcvFile.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));

        // Each new list is applied after a 300 ms delay, which also stops the refresh spinner.
        viewModel.getListFilesAllFile().observe(this, fileList -> {
            binding.getRoot().postDelayed(() -> {
                binding.swiperefresh.setRefreshing(false);
                // Null and empty lists both hide the list and show the empty view.
                if (fileList == null || fileList.isEmpty()) {
                    binding.rcvFile.setVisibility(View.GONE);
                    binding.toDoEmptyView.setVisibility(View.VISIBLE);
                } else {
                    binding.rcvFile.setVisibility(View.VISIBLE);
                    binding.toDoEmptyView.setVisibility(View.GONE);
                }
                // Stored for the delete dialog's emptiness check.
                mModelFilesHolders = fileList;
                mAdapterFilesHolder.setData(fileList);
                mAdapterFilesHolder.notifyDataSetChanged();
            }, 300);
        });

        binding.swiperefresh.setOnRefreshListener(() -> {
            // Old rows are cleared at once so they do not stay on screen while the rescan runs.
            mAdapterFilesHolder.setData(new ArrayList<>());
            mAdapterFilesHolder.notifyDataSetChanged();
            binding.rcvFile.setVisibility(View.GONE);
            binding.toDoEmptyView.setVisibility(View.VISIBLE);
            viewModel.loadFiles();
        });

        // Until the first list arrives the tab shows the empty view.
        binding.rcvFile.setVisibility(View.GONE);
        binding.toDoEmptyView.setVisibility(View.VISIBLE);

        viewModel.loadFiles();

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent result) {
        // Any other request code or a cancelled picker falls through and does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == RQS_OPEN_DOCUMENT_TREE) {
            if (result != null) {
                Uri path = result.getData();
                // Wraps the picked tree URI so a child document can be created in it.
                DocumentFile destination = DocumentFile.fromTreeUri(requireContext(), path);
                if (destination != null) {
                    // The file recorded by the copy-to action before the picker opened.
                    File source = selectedFile;
                    if (source != null) {
                        // The new document gets the source's name and the MIME type of its
                        // extension.
                        DocumentFile destinationFile = destination.createFile(FileUtils.getMimeType(source), source.getName());
                        try {
                            // On IOException only an error toast is shown; either way selectedFile
                            // is then cleared and the sheet closed.
                            FileUtils.copy(source, destinationFile, requireContext());
                            Toast.makeText(requireContext(), getString(R.string.copied) + destination.getName(), Toast.LENGTH_LONG).show();
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + destination.getName(), Toast.LENGTH_LONG).show();
                        }
                        // Cleared so a later picker result with no new selection reaches the error
                        // branch below.
                        selectedFile = null;
                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }
                    } else {
                        // The picker returned but no file had been recorded, so only an error
                        // toast is shown.
                        Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + destination.getName(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

    }

    @Override
    public void onItemClicked(int position, ModelFilesHolder model) {
        App.trackingEvent("OPEN_PDF");
        // The model's fileUri is used as a plain filesystem path.
        File file = new File(model.getFileUri());
        // Rows whose path no longer points to a regular file are ignored without a message.
        if (!file.isFile())
            return;

        // Building and starting the viewer intent happens inside the callback handed to
        // InterAds.showAdsBreak.
        InterAds.showAdsBreak(requireActivity(),()->{
            Intent i = null;
            Uri uri = null;
            try {
                uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
            } catch (Exception e) {
                e.printStackTrace();
                uri = Uri.fromFile(file);
            }
            // Only the ".pdf" suffix picks the PDF viewer; "report.docx" or any other name goes to
            // the office viewer.
            if (file.getName().endsWith(".pdf")) {
                i = new Intent(requireContext(), PDFViewerActivity.class);
                i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                i.putExtra("filePath", file.getAbsolutePath());
            } else {
                i = new Intent(requireContext(), OfficeViewerScreenActivity.class);
                // setFlags replaces the intent's flags, so the office viewer gets no URI grant
                // flags, unlike the PDF branch.
                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                i.putExtra("KEY_SELECTED_FILE_URI", file.getPath());
                i.putExtra("KEY_SELECTED_FILE_NAME", file.getName());
            }
            // Both viewers receive the URI as data as well as the path extras.
            i.setData(uri);
            startActivity(i);

        });

    }


    @Override
    public void onMenuClicked(int position, ModelFilesHolder model) {
        // Any exception while storing the selection or building the sheet is only logged.
        try {
            // Stored before the sheet opens because the rename dialog later reads these fields
            // instead of its arguments.
            positionSelected = position;
            modelFilesHolder = model;
            showBottomSheetDialog(model, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void showBottomSheetDialog(final ModelFilesHolder currentFile, int position) {
        // A row whose path is not a regular file opens no sheet.
        File file = new File(currentFile.getFileUri());
        if (!file.isFile())
            return;

        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);

        // A new sheet is made on every menu click and kept in the field so each action can dismiss
        // it.
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);
        boolean isPdf = false;
        ImageView iv_icon = (ImageView) view.findViewById(R.id.itemView_acFilesHolder_Iv);
        // The icon is chosen by path suffix; a suffix not listed keeps the layout's default icon.
        // isPdf later hides the PDF-only actions.
        if (file.getAbsolutePath().endsWith(".pdf")) {
            iv_icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf));
            isPdf = true;
        } else if (file.getAbsolutePath().endsWith(".docx") || file.getAbsolutePath().endsWith(".doc")) {
            iv_icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_docx));
        } else if (file.getAbsolutePath().endsWith(".ppt") || file.getAbsolutePath().endsWith(".pptx")) {
            iv_icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ppt));
        } else if (file.getAbsolutePath().endsWith(".xls") || file.getAbsolutePath().endsWith(".xlsx")) {
            iv_icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_xls));
        }
        TextView tvDate = (TextView) view.findViewById(R.id.tv_date);
        TextView tvFileName = (TextView) view.findViewById(R.id.tv_file_name);
        TextView tvFileSize = (TextView) view.findViewById(R.id.tv_file_size);
        // Date, name and size come from the file on disk, except the name, which comes from the
        // model.
        tvDate.setText(ConvertUtils.getDetailDate(file.lastModified()));
        tvFileName.setText(currentFile.getFileName());
        tvFileSize.setText(FileUtils.getFileSize(new File(currentFile.getFileUri())));

        view.findViewById(R.id.lyt_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Uri uri = null;
                try {
                    uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                    e.printStackTrace();
                }
                // The file is attached as EXTRA_STREAM and the user chooses the target app from a
                // chooser.
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(shareIntent, "Send via Email..."));
            }
        });

        view.findViewById(R.id.lyt_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Uri uri = null;
                try {
                    uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                    e.printStackTrace();
                }
                // The type is set from FileUtils.getMimeType and read access is granted; if no app
                // can handle the intent, nothing happens.
                Intent shareIntent = ShareCompat.IntentBuilder.from(requireActivity()).setStream(uri).getIntent();
                shareIntent.setData(uri);
                shareIntent.setType(FileUtils.getMimeType(file));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (shareIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(shareIntent);
                }
            }
        });

        view.findViewById(R.id.lyt_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The dialog is given this file, but the rename it triggers uses modelFilesHolder
                // and positionSelected set in onMenuClicked.
                showCustomRenameDialog(file);

            }
        });

        view.findViewById(R.id.lyt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {         /* tiến hành delete file */
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The position captured when the sheet opened is the row the delete dialog
                // removes.
                showCustomDeleteDialog(file, position);

            }
        });

        view.findViewById(R.id.lyt_copyTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open here; onActivityResult dismisses it after the copy.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RQS_OPEN_DOCUMENT_TREE);
                // Assigned after the launch; the picker's result is delivered later, after this
                // handler has returned, so the field is set by then.
                selectedFile = file;
            }
        });

        view.findViewById(R.id.lyt_rearrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(requireContext(), PDFEditorActivity.class);
                // The editor gets the file through a static field on PDFEditorActivity instead of
                // an intent extra.
                PDFEditorActivity.currentFile = file;
                startActivityForResult(intent, PDFEDITOR_Request_CODE);
            }
        });

        view.findViewById(R.id.lyt_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent i = new Intent(requireContext(), DigitalSignatureActivity.class);
                // The signature screen receives the absolute path under the "file_path" extra.
                i.putExtra("file_path", file.getAbsolutePath());
                startActivityForResult(i, Merge_Request_CODE);
            }
        });

        // Rearrange and sign are offered only for paths ending in ".pdf".
        if (!isPdf) {
            view.findViewById(R.id.lyt_rearrange).setVisibility(View.GONE);
            view.findViewById(R.id.lyt_sign).setVisibility(View.GONE);
        }

        mBottomSheetDialog.show();
        // The dismiss listener is set after show; it nulls the field so a later result does not
        // dismiss a stale sheet.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    public void showCustomRenameDialog(final File currentFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.rename_layout, null);
        builder.setView(dialogLayout);
        // The new name typed here is the base name only; the old extension is appended in
        // renameFile.
        EditText editText = dialogLayout.findViewById(R.id.renameEditText2);


        builder.setTitle("Rename");

        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A blank or whitespace-only entry shows a toast and renames nothing.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (dialog != null) {
                    dialog.dismiss();
                }

                // Trimmed text; for "  scan  " the base name passed on is "scan".
                renameFile(editText.getText().toString().trim(), modelFilesHolder, positionSelected);


            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }

        });
        builder.create().show();
    }

    // Returns the file extension of the given path
    public static String getFileExtension(String fileUrl) {
        String name = new File(fileUrl).getName();
        // The last dot in the file name decides: "dir/report.final.pdf" gives "pdf", and "notes"
        // gives "".
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * The rename runs on a background thread; the model and the row are updated in onPostExecute
     * only if it succeeded.
     */
    private void renameFile(final String newFileName, final ModelFilesHolder f, final int position) {
        String filePath = f.getFileUri();
        String oldFileName = f.getFileName();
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
                String extension = getFileExtension(f.getFileUri());

                // For input "scan" and an old path ending ".pdf" this gives "scan.pdf"; a name
                // with no dot yields "scan." here.
                completeNewFileName = newFileName + "." + extension;


                File file = new File(filePath);
                // The old file is rebuilt from the parent folder plus the model's stored name, not
                // straight from the stored path.
                File parentFile = new File(file.getParent());
                File oldfile = new File(parentFile.toString(), oldFileName);
                newfile = new File(parentFile.toString(), completeNewFileName);
                // The outcome is kept in a field so onPostExecute can read it on the main thread.
                renamed = FileUtils.rename(oldfile, newfile);

                Log.e("xxx", "renameFile: parentFileName:" + parentFile + "  oldFileName:" + oldFileName + "newFileName:" + completeNewFileName);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // On failure the model and the row are left unchanged.
                if (!renamed) {
                    Toast.makeText(requireContext(), "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The model is changed on the main thread. Only its row is refreshed.
                f.setFileName(completeNewFileName);
                // The model now points at the renamed file, so later taps and menus use the new
                // path.
                f.setDateModify(newfile.lastModified());
                f.setFileUri(newfile.getAbsolutePath());
                Toast.makeText(requireContext(), getString(R.string.rename_success) + completeNewFileName + "'", Toast.LENGTH_SHORT).show();
                mAdapterFilesHolder.notifyItemChanged(position);
            }
        }.execute();
    }

    public void showCustomDeleteDialog(final File currentFile,  int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());

        builder.setMessage("Are you sure want to delete this file?");

        builder.setPositiveButton("OK", (dialog, which) -> {
            try {
                // If delete returns false a toast is shown and the row stays.
                if (!currentFile.delete()) {
                    Toast.makeText(requireContext(), "Unable to delete file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The row is removed only once the file is gone.
                mAdapterFilesHolder.removeItem(position);
                // Reads the list last delivered by the observer to decide whether to show the
                // empty view.
                if (mModelFilesHolders.size() == 0) {
                    binding.toDoEmptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                // Any exception during delete or row removal is only logged.
                e.printStackTrace();
            }

        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.create().show();

    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_document_tab;
    }

    /**
     * This and the other row callbacks below are required by the interface but left empty.
     */
    @Override
    public void onItemLongClicked(int position) {

    }

    @Override
    public void onItemRenameClicked(int position) {

    }

    @Override
    public void onItemDeleteClicked(int position) {

    }

    @Override
    public void onItemShareClicked(int position) {

    }

    @Override
    public void onItemCheckBoxClicked(View view, int position) {

    }
}
