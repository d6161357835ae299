/*
 * Lists the device's documents in a RecyclerView fed by a view model's LiveData and runs per-file
 * actions from a bottom sheet. initView keeps the list behind the storage permission, and initData
 * binds the adapter and an observer that updates the count and the empty view on every list
 * change. Tapping a row opens the file in the viewer after an ad break. The row menu saves the row
 * and its position in fields, then opens a sheet with email, share, rename, delete and copy-to,
 * plus rearrange and sign for PDFs. Rename runs on a background task and redraws the row in place,
 * and copy-to finishes in onActivityResult once the user picks a folder.
 */
package com.evnovia.pdfscanner.fragments.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import com.evnovia.pdfscanner.databinding.FragmentDocumentBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.interfaces.OnRecyclerItemClickLister;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.search.SearchActivity;
import com.evnovia.pdfscanner.utility.ConvertUtils;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.evnovia.pdfscanner.utility.PermissionUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own item-click listener for the adapter. It holds per-interaction state in fields,
 * because dialogs and the folder picker answer after the click handler that started them has
 * returned.
 */
public class DocumentFragment extends BaseBindingFragment<FragmentDocumentBinding, AllFileViewModel>
        implements OnRecyclerItemClickLister {
    /**
     * The list most recently delivered by the LiveData observer. The delete dialog reads its size
     * to decide whether to show the empty view.
     */
    private List<ModelFilesHolder> mModelFilesHolders;
    private AdapterFilesHolder mAdapterFilesHolder;
    /**
     * Request code for the folder picker started by copy-to. onActivityResult acts only on this
     * code, so results for the other two codes arrive there and do nothing.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;
    /**
     * Holds the file chosen for copy-to during the round trip to the folder picker. It is set in
     * the copy-to click handler and cleared in onActivityResult after a copy attempt.
     */
    private File selectedFile;
    /**
     * Sent with the signature screen launch, and not checked anywhere in this fragment.
     */
    private static final int Merge_Request_CODE = 43;
    /**
     * Sent with the page-rearrange editor launch, and not checked anywhere in this fragment.
     */
    private static final int PDFEDITOR_Request_CODE = 46;
    /**
     * Non-null only while a sheet is showing, because its dismiss listener sets it back to null.
     * Every handler checks it for null before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Set by onMenuClicked and read by the rename dialog, so a rename always applies to the row
     * whose menu was opened last.
     */
    private ModelFilesHolder modelFilesHolder;
    private int positionSelected;

    @Override
    protected Class<AllFileViewModel> getViewModel() {
        return AllFileViewModel.class;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The search screen opens from the ad-break callback, so it starts only after InterAds
        // hands control back.
        binding.toolbar.btnSearch.setOnClickListener(v -> InterAds.showAdsBreak(requireActivity(), () -> startActivity(new Intent(requireContext(), SearchActivity.class))));
        // Pull-to-refresh stays disabled until storage permission is granted.
        binding.swiperefresh.setEnabled(PermissionUtils.isGrantStoragePermission(requireContext()));
        // The permission prompt and pull-to-refresh take opposite states from the same check, so
        // only one of them is active at a time.
        binding.frameRequiredPermission.setVisibility(PermissionUtils.isGrantStoragePermission(requireContext()) ? View.GONE : View.VISIBLE);
        binding.btnGrantPermission.setOnClickListener(v -> {
            // On a grant, hides the prompt, enables refresh and asks the view model to scan, and
            // the observer in initData then fills the list. On a denial nothing changes, and the
            // prompt stays visible.
            PermissionUtils.requestStoragePermission(requireActivity(), (granted, grantedList, deniedList) -> {
                if (granted) {
                    binding.frameRequiredPermission.setVisibility(View.GONE);
                    binding.swiperefresh.setEnabled(true);
                    viewModel.loadPdfFile();
                }
            });
        });
    }

    @Override
    protected void initData() {
        mModelFilesHolders = new ArrayList<>();
        binding.rcvFile.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        // Built with the LiveData value at this moment, which may still be empty or null before
        // the first scan. The observer below replaces the data every time a new list arrives.
        mAdapterFilesHolder = new AdapterFilesHolder(requireContext(), viewModel.getListFiles().getValue(), requireActivity());
        binding.rcvFile.setAdapter(mAdapterFilesHolder);

        // Tied to this fragment's lifecycle. Each delivery stops the refresh spinner, stores the
        // list, sets the count and empty view, and redraws the whole adapter. A null or empty list
        // shows the empty view and a count of 0.
        viewModel.getListFiles().observe(this, mModelFilesHolders -> {
            binding.swiperefresh.setRefreshing(false);
            this.mModelFilesHolders = mModelFilesHolders;
            if (mModelFilesHolders != null && mModelFilesHolders.size() > 0) {
                binding.toDoEmptyView.setVisibility(View.GONE);
                binding.tvTotalFile.setText(getString(R.string.text_all_files_n, mModelFilesHolders.size()));
            } else {
                binding.toDoEmptyView.setVisibility(View.VISIBLE);
                binding.tvTotalFile.setText(getString(R.string.text_all_files_n, 0));
            }
            mAdapterFilesHolder.setData(this.mModelFilesHolders);
            mAdapterFilesHolder.notifyDataSetChanged();
        });
        // Resets the count text to 0 right away. The real count comes back when the observer
        // receives the rescanned list.
        binding.swiperefresh.setOnRefreshListener(() -> {
            viewModel.loadPdfFile();
            binding.tvTotalFile.setText(getString(R.string.text_all_files_n, 0));
        });
        mAdapterFilesHolder.setOnItemClickListener(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_document;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        // Handles only a successful folder pick that carries a result Intent. A cancelled picker
        // leaves selectedFile set and the sheet open.
        if (resultCode == Activity.RESULT_OK && requestCode == RQS_OPEN_DOCUMENT_TREE && resultData != null) {
            Uri uri = resultData.getData();
            DocumentFile documentFile = DocumentFile.fromTreeUri(requireContext(), uri);
            if (documentFile != null) {
                if (selectedFile != null) {
                    // Creates the target with the PDF MIME type and the source's name, whatever
                    // the file's real extension is.
                    DocumentFile newFileCopyTo = documentFile.createFile("application/pdf", selectedFile.getName());
                    try {
                        FileUtils.copy(selectedFile, newFileCopyTo, requireContext());
                        Toast.makeText(requireContext(), getString(R.string.copied) + documentFile.getName(), Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + documentFile.getName(), Toast.LENGTH_LONG).show();
                    }
                    // Clears the stored file and closes the sheet whether the copy succeeded or
                    // not. The copy-to handler leaves the sheet open while the picker is up, so it
                    // is closed here.
                    selectedFile = null;
                    if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                } else {
                    // Reached when a folder came back but no file had been stored for copying.
                    Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + documentFile.getName(), Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    @Override
    public void onItemClicked(final int position, final ModelFilesHolder modelFilesHolder) {
        // Logs the analytics event before the file check, so it is recorded even when the tap is
        // ignored.
        App.trackingEvent("OPEN_PDF");
        Log.e("xxx","onItemClicked: "+position);
        final File file = new File(modelFilesHolder.getFileUri());
        // A path that no longer exists, or that points to a directory, is ignored without any
        // message.
        if (!file.isFile()) return;

        InterAds.showAdsBreak(requireActivity(), () -> {
            final String filePath = file.getAbsolutePath();
            Uri uriFile;
            try {
                // Builds a content Uri with the app's "<package>.provider" authority. FileProvider
                // throws when the path lies outside its configured roots, and the catch then falls
                // back to a plain file Uri.
                uriFile = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
            } catch (Exception e) {
                e.printStackTrace();
                uriFile = Uri.fromFile(file);
            }

            openFile(uriFile, filePath);

        });
    }

    /**
     * Passes the file twice, as the Intent data and as the "filePath" extra. Any failure to start
     * the viewer is logged and otherwise ignored.
     */
    private void openFile(final Uri uriFile, final String filePath) {
        try {
            Intent intent = new Intent(requireContext(), PDFViewerActivity.class);
            // setFlags replaces all flags, so it must come before the two addFlags calls, or the
            // URI grants would be lost. CLEAR_TOP with SINGLE_TOP reuses a viewer already at the
            // top of the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uriFile);
            intent.putExtra("filePath", filePath);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This and the next four callbacks have empty bodies. In this fragment, rename, delete and
     * share are reached through the sheet that onMenuClicked opens.
     */
    @Override
    public void onItemLongClicked(int position) {

    }

    @Override
    public void onItemCheckBoxClicked(View v, int position) {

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
    public void onMenuClicked(int position, ModelFilesHolder currentFile) {
        try {
            // Stores the row before the sheet opens, because the rename dialog later reads these
            // fields rather than its own arguments.
            positionSelected=position;
            modelFilesHolder=currentFile;
            showBottomSheetDialog(currentFile, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new sheet on every call and binds each option to the file resolved from the
     * holder's path. Only the email, share, rename, delete, rearrange and sign options dismiss the
     * sheet themselves.
     */
    private void showBottomSheetDialog(ModelFilesHolder modelFilesHolder, final int position) {
        final File file = new File(modelFilesHolder.getFileUri());
        // A missing file opens no sheet, and mBottomSheetDialog keeps its previous value.
        if (!file.isFile()) return;
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);

        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);

        final ImageView icon = view.findViewById(R.id.itemView_acFilesHolder_Iv);
        boolean isPdf = false;
        // The suffix match is case-sensitive, so "SCAN.PDF" counts as not a PDF: it loses the
        // rearrange and sign options and keeps the layout's default icon. The same holds for any
        // extension not listed here.
        if (file.getAbsolutePath().endsWith(".pdf")) {
            isPdf = true;
            icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf));
        } else if (file.getAbsolutePath().endsWith(".docx") ||
                file.getAbsolutePath().endsWith(".doc")) {
            icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_docx));
        } else if (file.getAbsolutePath().endsWith(".ppt") ||
                file.getAbsolutePath().endsWith(".pptx")) {
            icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ppt));
        } else if (file.getAbsolutePath().endsWith(".xls") ||
                file.getAbsolutePath().endsWith(".xlsx")) {
            icon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_xls));
        }
        TextView date = view.findViewById(R.id.tv_date);
        TextView fileName = view.findViewById(R.id.tv_file_name);
        TextView fileSize = view.findViewById(R.id.tv_file_size);
        date.setText(ConvertUtils.getDetailDate(file.lastModified()));
        fileName.setText(modelFilesHolder.getFileName());
        fileSize.setText(FileUtils.getFileSize(new File(modelFilesHolder.getFileUri())));


        view.findViewById(R.id.lyt_email).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                Uri uriFile;
                try {
                    // Uses the same FileProvider-or-file-Uri fallback as opening a row.
                    uriFile = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uriFile = Uri.fromFile(file);
                    e.printStackTrace();
                }
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The file is attached as a stream, and the chooser lets the user pick any app
                // that accepts the Intent.
                sendIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(sendIntent, "Send via Email..."));
            }
        });

        view.findViewById(R.id.lyt_share).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                Uri uriFile;
                try {
                    uriFile = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uriFile = Uri.fromFile(file);
                    e.printStackTrace();
                }
                // ShareCompat fills in the send action and the stream. The data, type and read
                // grant are then set on the Intent it built.
                final Intent shareIntent = ShareCompat.IntentBuilder.from(requireActivity())
                        .setStream(uriFile)
                        .getIntent();

                shareIntent.setData(uriFile);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // The Intent is started only when some activity can handle it. Otherwise the tap
                // does nothing after the sheet closes.
                if (shareIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(shareIntent);
                }
            }
        });


        view.findViewById(R.id.lyt_rename).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();

                // The dialog receives the file, but the rename itself runs on the holder and
                // position fields set by onMenuClicked.
                showCustomRenameDialog(file);
            }
        });
        view.findViewById(R.id.lyt_delete).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                showCustomDeleteDialog(file, position);
            }
        });
        view.findViewById(R.id.lyt_copyTo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Opens the system folder picker. The copy itself happens in onActivityResult.
                Intent startCopyTo = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                startCopyTo.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(startCopyTo, RQS_OPEN_DOCUMENT_TREE);
                // Assigned after the picker is launched. This still comes first, because the
                // result is delivered later on the main thread.
                selectedFile = file;
            }
        });


        view.findViewById(R.id.lyt_rearrange).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                Intent in = new Intent(requireContext(), PDFEditorActivity.class);
                // The editor reads its file from this static field rather than from an Intent
                // extra, so the field has to be set before the launch.
                PDFEditorActivity.currentFile = file;
                startActivityForResult(in, PDFEDITOR_Request_CODE);
            }
        });

        view.findViewById(R.id.lyt_sign).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) mBottomSheetDialog.dismiss();
                Intent in = new Intent(requireContext(), DigitalSignatureActivity.class);
                // The signature screen gets the absolute path under the "file_path" extra.
                in.putExtra("file_path", file.getAbsolutePath());
                startActivityForResult(in, Merge_Request_CODE);
            }
        });
        // Rearrange and sign are hidden for files not identified as PDFs, although their click
        // handlers stay attached.
        if (!isPdf) {
            view.findViewById(R.id.lyt_rearrange).setVisibility(View.GONE);
            view.findViewById(R.id.lyt_sign).setVisibility(View.GONE);
        }
        mBottomSheetDialog.show();
        // Setting the field to null on dismiss lets every handler above skip a second dismiss. It
        // also marks that no sheet is showing.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });

    }

    /**
     * Shows a dialog with a text field and passes the trimmed text to renameFile. Cancel closes
     * the dialog and does nothing else.
     */
    public void showCustomRenameDialog(File currentFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.rename_layout, null);
        builder.setView(dialogLayout);
        final EditText editText = dialogLayout.findViewById(R.id.renameEditText2);
        builder.setTitle("Rename");
        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Input that is empty or only whitespace shows a message and renames nothing.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                renameFile(editText.getText().toString().trim(), modelFilesHolder, positionSelected);
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        android.app.AlertDialog alert1 = builder.create();
        alert1.show();
    }

    /**
     * Looks only at the last path segment, so a dot in a folder name is ignored.
     * "/my.dir/a.tar.gz" gives "gz", and "/my.dir/readme" gives "".
     */
    public static String getFileExtension(String filePath) {
        String name = new File(filePath).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * Renames on a background thread and touches the holder and the adapter only in onPostExecute,
     * on the UI thread. The result is shared between the two methods through the task's fields.
     */
    private void renameFile(final String newFileName, final ModelFilesHolder filesHolder, final int position) {
        String filePath = filesHolder.getFileUri();
        String oldFileName = filesHolder.getFileName();
        new AsyncTask<Void, Void, Void>() {
            private String completeNewFileName = "";
            private File renamedFile;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                // The old extension is kept: "/docs/a.pdf" gives "pdf", so a new name "report"
                // becomes "report.pdf".
                String extensionType = getFileExtension(filesHolder.getFileUri());
                completeNewFileName = newFileName + "." + extensionType;
                File mainOldFile = new File(filePath);
                File parentPath = new File(mainOldFile.getParent());
                // Rebuilds the old file from its parent folder and the holder's stored name, not
                // from the full path. Both have to agree for the rename to find the file.
                File tempOldFile = new File(parentPath.toString(), oldFileName);
                File tempNewFile = new File(parentPath.toString(), completeNewFileName);
                // renamedFile is set only when FileUtils.rename reports success, so it stays null
                // on failure.
                if (FileUtils.rename(tempOldFile, tempNewFile)) renamedFile = tempNewFile;
                // The holder takes the new name, date and path in onPostExecute, on the UI thread,
                // before notifyItemChanged redraws the row.
                Log.e("xxx", "renameFile: parentFileName:" + parentPath + "  oldFileName:" + oldFileName + "newFileName:" + completeNewFileName);
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // A null renamedFile means the rename failed. The holder is left untouched and
                // only a message is shown.
                if (renamedFile == null) {
                    Toast.makeText(requireContext(), "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                filesHolder.setFileName(completeNewFileName);
                filesHolder.setDateModify(renamedFile.lastModified());
                filesHolder.setFileUri(renamedFile.getAbsolutePath());
                Toast.makeText(requireContext(), getString(R.string.rename_success) + completeNewFileName + "'", Toast.LENGTH_SHORT).show();
                // Redraws only this row, at the position saved when the menu opened.
                mAdapterFilesHolder.notifyItemChanged(position);

            }
        }.execute();
    }

    /**
     * Asks for confirmation and then deletes the file directly from disk. The row is removed only
     * if the delete succeeds.
     */
    public void showCustomDeleteDialog(File currentFile, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("Are you sure want to delete this file?");
        builder.setPositiveButton("OK", (dialog, which) -> {
            try {
                // A failed delete shows a message and leaves the row in the list.
                if (!currentFile.delete()) {
                    Toast.makeText(requireContext(), "Unable to delete file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The adapter drops the row at the position captured when the sheet opened.
                mAdapterFilesHolder.removeItem(position);
                // Checks the list last stored by the observer, and shows the empty view when that
                // list reports no entries.
                if (mModelFilesHolders.size() == 0) {
                    binding.toDoEmptyView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog alert1 = builder.create();
        alert1.show();
    }


}
