/*
 * Lists the files loaded by AllFileViewModel, filters them live by the search box text, and acts
 * on the chosen file. Storage permission gates loading: initView loads at once if access is held
 * and otherwise asks, and both result callbacks load on grant or close the activity on denial.
 * Tapping a row shows an interstitial break, then opens PDFs in the PDF viewer and other files in
 * the office viewer. The row menu opens a bottom sheet to email, share, rename, delete, copy to a
 * picked folder, rearrange or sign. Menu handlers store the chosen row in fields that later
 * dialogs and onActivityResult read.
 */
package com.evnovia.pdfscanner.search;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import androidx.lifecycle.Observer;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.PDFEditor.PDFEditorActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.AdapterFilesHolder;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.ads.Callback;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.FragmentSearchFilePdfBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.interfaces.OnRecyclerItemClickLister;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchFragment extends BaseBindingFragment<FragmentSearchFilePdfBinding, AllFileViewModel> implements
        OnRecyclerItemClickLister {
    /**
     * Request code used when launching the signature screen.
     */
    private static final int Merge_Request_CODE = 43;

    /**
     * Latest list delivered by the view model observer, which also hands it to the adapter.
     */
    private List<ModelFilesHolder> mModelFilesHolders;
    private AdapterFilesHolder mAdapterFilesHolder;
    /**
     * Currently shown action sheet, or null once it is dismissed; handlers null-check it before
     * dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Request code for the folder picker behind "copy to"; onActivityResult matches on it.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;
    /**
     * Source of a pending copy, set when the folder picker is launched and cleared after the copy
     * attempt.
     */
    private File selectedFile;
    /**
     * Row index and holder recorded by onMenuClicked; the rename dialog passes both to renameFile.
     */
    private int position_selected;
    private ModelFilesHolder file;
    /**
     * Last text typed in the search box, read by the clear icon's click handler.
     */
    private String textSearch = "";
    /**
     * Request code used when launching the PDF editor for rearranging pages.
     */
    private int PDFEDITOR_Request_CODE = 46;

    @Override
    protected Class<AllFileViewModel> getViewModel() {
        return AllFileViewModel.class;
    }

    /**
     * Loads only when storage access is already held; otherwise the request's outcome arrives in
     * onRequestPermissionsResult or onActivityResult, which load or finish the activity.
     */
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        if (hasStoragePermission()) {
            viewModel.loadPdfFile();
        } else {
            checkStoragePermission();
        }
    }

    @Override
    protected void initData() {
        // Starts empty so the field is non-null before the first observer callback arrives.
        mModelFilesHolders = new ArrayList<>();

        binding.rcvFile.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        // The adapter is seeded with whatever the LiveData holds now, possibly null before the
        // first load, and the observer later replaces it through setData.
        mAdapterFilesHolder = new AdapterFilesHolder(requireContext(), viewModel.getListFilesAllFile().getValue(), requireActivity());
        binding.rcvFile.setAdapter(mAdapterFilesHolder);
        // Runs for each new list, including reloads from pull-to-refresh: it stops the refresh
        // spinner, shows the empty view for a null or empty list, hands the list to the adapter
        // and hides the loading bar.
        viewModel.getListFilesAllFile().observe(SearchFragment.this, new Observer<List<ModelFilesHolder>>() {
            @Override
            public void onChanged(List<ModelFilesHolder> modelFilesHolders) {
                binding.swiperefresh.setRefreshing(false);
                mModelFilesHolders = modelFilesHolders;
                if (modelFilesHolders != null && modelFilesHolders.size() > 0) {
                    binding.toDoEmptyView.setVisibility(View.GONE);
                } else {
                    binding.toDoEmptyView.setVisibility(View.VISIBLE);
                }
                mAdapterFilesHolder.setData(mModelFilesHolders);
                // The full redraw is posted to the view's message queue, so it runs after this
                // callback returns rather than inside it.
                binding.rcvFile.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapterFilesHolder.notifyDataSetChanged();
                    }
                });
                binding.loadingBar.setVisibility(View.GONE);
            }
        });

        mAdapterFilesHolder.setOnItemClickListener(this);
        // Pull-to-refresh only triggers a reload; the observer above clears the spinner when the
        // data arrives.
        binding.swiperefresh.setOnRefreshListener(() -> viewModel.loadPdfFile());
        binding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stored so the clear icon can tell whether there is any text to clear.
                textSearch = editable.toString();
                if (mAdapterFilesHolder.getFilter() != null) {
                    // Each edit refilters the adapter with the whole current text; the matching
                    // itself lives in the adapter's filter.
                    mAdapterFilesHolder.getFilter().filter(editable);
                }
                // The clear icon shows only while the box holds text: typing "a" shows it, and
                // deleting back to empty hides it.
                if (!TextUtils.isEmpty(editable.toString())) {
                    binding.ivSearchIcon.setVisibility(View.VISIBLE);
                } else {
                    binding.ivSearchIcon.setVisibility(View.GONE);
                }
            }
        });

        // Clearing the box fires afterTextChanged again, which refilters with empty text and hides
        // this icon.
        binding.ivSearchIcon.setOnClickListener(view -> {
            if (!TextUtils.isEmpty(textSearch)) {
                binding.etSearch.setText("");
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_file_pdf;
    }

    @Override
    public void onItemClicked(int position, ModelFilesHolder modelFilesHolder) {
        Log.e("xxx", "onItemClicked: " + position);
        File file = new File(modelFilesHolder.getFileUri());
        if (!file.isFile()) {
            return;
        }
        InterAds.showAdsBreak(requireActivity(), new Callback() {
            @Override
            public void callback() {
                Uri uri;
                // The file is checked again inside the callback because it runs after the ad and
                // the file may be gone by then.
                File file = new File(modelFilesHolder.getFileUri());
                String absolutePath = file.getAbsolutePath();
                String name = file.getName();
                if (file.isFile()) {
                    try {
                        uri = FileProvider.getUriForFile(
                                requireContext(),
                                requireContext().getPackageName() + ".provider",
                                file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uri = Uri.fromFile(file);
                    }
                    intentOnItemClick(uri, absolutePath, name);
                }
            }
        });
    }

    /**
     * Only paths ending exactly in ".pdf" go to the PDF viewer with an OPEN_PDF tracking event.
     * The check is case-sensitive, so "scan.PDF" goes to the office viewer, which receives the
     * path and name rather than the URI.
     */
    private void intentOnItemClick(Uri uri, String filePath, String fileName) {
        if (filePath.endsWith(".pdf")) {
            App.trackingEvent("OPEN_PDF");
            openFile(uri, filePath);
        } else {
            Intent intent = new Intent(requireContext(), OfficeViewerScreenActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing viewer instance on the back stack
            // instead of stacking another one.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("KEY_SELECTED_FILE_URI", filePath);
            intent.putExtra("KEY_SELECTED_FILE_NAME", fileName);
            startActivity(intent);
        }
    }

    /**
     * Passes the URI as the intent data with read and write grants so the viewer can open it
     * through the provider, plus the raw path as an extra; a failed launch is only logged.
     */
    public void openFile(Uri uri, String filePath) {
        try {
            Intent intent = new Intent(requireContext(), PDFViewerActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            intent.putExtra("filePath", filePath);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMenuClicked(int position, ModelFilesHolder modelFilesHolder) {
        position_selected = position;
        file = modelFilesHolder;
        showBottomSheetDialog(modelFilesHolder, position);
    }

    @Override
    public void onItemLongClicked(int position) {
        // Long presses are only logged on this screen.
        Log.e("xxx", "onItemLongClicked: " + position);
    }

    @Override
    public void onItemCheckBoxClicked(View view, int position) {

    }

    @Override
    public void onItemRenameClicked(int position) {

    }

    @Override
    public void onItemShareClicked(int position) {

    }

    @Override
    public void onItemDeleteClicked(int position) {

    }

    /**
     * Builds the per-file action sheet, showing an icon chosen by extension, the modified date,
     * the name and the size, then wires each action row. Files that no longer exist as regular
     * files get no sheet.
     */
    private void showBottomSheetDialog(ModelFilesHolder currentFile, int position) {
        final File file = new File(currentFile.getFileUri());
        if (!file.isFile()) {
            return;
        }
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);

        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);
        Date date = new Date(currentFile.getDateModify());
        // The pattern is day, abbreviated month and four-digit year, with month names taken from
        // the device's default locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy");
        String dateText = sdf.format(date);

        ImageView ivIcon = view.findViewById(R.id.itemView_acFilesHolder_Iv);
        // Becomes 1 only for ".pdf" paths and later decides whether the PDF-only actions stay
        // visible; unmatched extensions keep the layout's default icon.
        int pdfFlag = 0;
        if (file.getAbsolutePath().endsWith(".pdf")) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_pdf));
            pdfFlag = 1;
        } else if (file.getAbsolutePath().endsWith(".docx") || file.getAbsolutePath().endsWith(".doc")) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_docx));
        } else if (file.getAbsolutePath().endsWith(".ppt") || file.getAbsolutePath().endsWith(".pptx")) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_ppt));
        } else if (file.getAbsolutePath().endsWith(".xls") || file.getAbsolutePath().endsWith(".xlsx")) {
            ivIcon.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.ic_xls));
        }
        TextView mTvDate = view.findViewById(R.id.tv_date);
        TextView mTvFileName = view.findViewById(R.id.tv_file_name);
        TextView mTvFileSize = view.findViewById(R.id.tv_file_size);
        // The localized label and the date are joined by a single space.
        mTvDate.setText(String.format("%s%s", getResources().getString(R.string.last_moified), " " + dateText));
        mTvFileName.setText(currentFile.getFileName());
        mTvFileSize.setText(FileUtils.getFileSize(new File(currentFile.getFileUri())));
        // Email sends the file as a stream attachment with a fixed text/plain type and lets the
        // user pick an app from a chooser.
        view.findViewById(R.id.lyt_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }

                // Same provider URI with file URI fallback as in onItemClicked.
                Uri uri = null;
                try {
                    uri = FileProvider.getUriForFile(requireContext(),
                            requireContext().getPackageName() + ".provider", file);

                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                    e.printStackTrace();
                }
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_STREAM, uri);
                intent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(intent, "Send via Email..."));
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
                    uri = FileProvider.getUriForFile(requireContext(),
                            requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                    e.printStackTrace();
                }

                // ShareCompat builds the send intent, then its type is replaced with the file's
                // own MIME type and read access is granted. It launches only if some activity can
                // handle it, so on a device with no match the tap does nothing.
                Intent intent = ShareCompat.IntentBuilder.from(requireActivity())
                        .setStream(uri)
                        .getIntent();
                intent.setData(uri);
                intent.setType(FileUtils.getMimeType(file));
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                if (intent.resolveActivity(requireActivity().getPackageManager()) != null) {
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
                // The sheet closes before the dialog opens; the rename itself uses the holder and
                // position stored by onMenuClicked.
                showCustomRenameDialog(file);
            }
        });
        view.findViewById(R.id.lyt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The row position travels with the file so the adapter can drop that row once
                // deletion succeeds.
                showCustomDeleteDialog(file, position);
            }
        });
        view.findViewById(R.id.lyt_copyTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the system folder picker; the copy happens in onActivityResult, and the
                // sheet stays open until that result arrives.
                Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RQS_OPEN_DOCUMENT_TREE);
                // Assigning after the launch still works because the picker's result is delivered
                // later on the main thread.
                selectedFile = file;
            }
        });
        view.findViewById(R.id.lyt_rearrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(requireContext(), PDFEditorActivity.class);
                // The editor takes its file from a static field rather than an intent extra, so
                // the field is set before the activity starts.
                PDFEditorActivity.currentFile = file;
                startActivityForResult(intent, PDFEDITOR_Request_CODE);

            }
        });
        view.findViewById(R.id.lyt_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(requireContext(), DigitalSignatureActivity.class);
                // The signature screen receives the absolute path under the "file_path" extra.
                intent.putExtra("file_path", file.getAbsolutePath());

                startActivityForResult(intent, Merge_Request_CODE);
            }
        });

        // Rearrange and sign are only offered for PDF files
        if (pdfFlag == 0) {
            view.findViewById(R.id.lyt_rearrange).setVisibility(View.GONE);
            view.findViewById(R.id.lyt_sign).setVisibility(View.GONE);
        }
        mBottomSheetDialog.show();
        // Clearing the field on dismissal makes later handlers see null and skip dismissing a
        // sheet that is already gone.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Asks for a new base name without an extension. Blank or whitespace-only input shows a toast
     * and renames nothing. The trimmed name goes to renameFile with the holder and position
     * recorded by onMenuClicked, and renameFile reattaches the extension.
     */
    public void showCustomRenameDialog(final File currentFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.rename_layout, null);
        builder.setView(view);
        final EditText editText2 = (EditText) view.findViewById(R.id.renameEditText2);

        builder.setTitle("Rename");
        builder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (TextUtils.isEmpty(editText2.getText().toString().trim())) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (dialog != null)
                    dialog.dismiss();
                renameFile(editText2.getText().toString().trim(), file, position_selected);
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    // Returns the file extension of the path
    public static String getFileExtension(String path) {
        // Only the last path segment is examined, so dots in folder names are ignored:
        // "a/b.c/report.final.pdf" gives "pdf", and "notes" gives an empty string.
        String name = new File(path).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * The disk work runs in an AsyncTask, and the list is updated on the main thread afterwards.
     * The new name keeps the old extension, so "Report" for "/docs/scan.pdf" gives
     * "/docs/Report.pdf". The source path is rebuilt from the parent folder plus the holder's
     * stored name, so that name has to match the file on disk.
     */
    private void renameFile(final String newFileName, final ModelFilesHolder filesHolder, final int position) {
        String filePath = filesHolder.getFileUri();
        final String oldFileName = filesHolder.getFileName();
        new AsyncTask<Void, Void, Void>() {
            private String completeNewFileName = "";
            private boolean renamed;
            private File to;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... params) {
                String extension = getFileExtension(filesHolder.getFileUri());
                completeNewFileName = newFileName + "." + extension;

                File fileFullpath = new File(filePath);
                File parentFileName = new File(fileFullpath.getParent());
                File from = new File(parentFileName.toString(), oldFileName);
                to = new File(parentFileName.toString(), completeNewFileName);

                // Only this result decides success; onPostExecute reads it after the background
                // step finishes.
                renamed = FileUtils.rename(from, to);
                Log.e("xxx", "renameFile: parentFileName:" + parentFileName + "  oldFileName:" + oldFileName + "newFileName:" + completeNewFileName);

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                // On failure the holder keeps its old name, path and date, so the row still shows
                // the original file.
                if (!renamed) {
                    Toast.makeText(requireContext(), "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The holder is updated here, on the main thread, before its row is redrawn.
                filesHolder.setFileName(completeNewFileName);
                filesHolder.setDateModify(to.lastModified());
                filesHolder.setFileUri(to.getAbsolutePath());
                // The success toast appends the full new name, extension included, followed by a
                // closing quote.
                Toast.makeText(requireContext(), getString(R.string.rename_success) + completeNewFileName + "'", Toast.LENGTH_SHORT).show();
                // Redraws only this row, at the index recorded when the menu was opened.
                mAdapterFilesHolder.notifyItemChanged(position);
            }

        }.execute();

    }


    /**
     * Deletes on confirmation and removes the row only when File.delete reports success; otherwise
     * a toast reports the failure and the list is left unchanged.
     */
    public void showCustomDeleteDialog(final File currentFile, int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        builder.setMessage("Are you sure want to delete this file?");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                if (currentFile.delete()) {
                    mAdapterFilesHolder.removeItem(position);
                } else {
                    Toast.makeText(requireContext(), "Unable to delete file", Toast.LENGTH_SHORT).show();
                }
            }
        });

        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {

            }
        });
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == RQS_OPEN_DOCUMENT_TREE) {
                if (data != null) {
                    Uri treeUri = data.getData();
                    DocumentFile documentFile = DocumentFile.fromTreeUri(requireContext(), treeUri);
                    if (documentFile != null) {
                        if (selectedFile != null) {
                            // A new document named after the source is created in the picked
                            // folder with the source's MIME type, and the bytes are copied into it.
                            DocumentFile targetFile = documentFile.createFile(FileUtils.getMimeType(selectedFile), selectedFile.getName());
                            try {
                                FileUtils.copy(selectedFile, targetFile, requireContext());
                                Toast.makeText(requireContext(), getString(R.string.copied) + documentFile.getName(), Toast.LENGTH_LONG).show();
                            } catch (IOException e) {
                                e.printStackTrace();
                                Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + documentFile.getName(), Toast.LENGTH_LONG).show();
                            }
                            selectedFile = null;
                            if (mBottomSheetDialog != null) {
                                mBottomSheetDialog.dismiss();
                            }

                        } else {
                            Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + documentFile.getName(), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
        // This check sits outside the RESULT_OK branch and is settled by re-reading the
        // permission, not by the result code; denial closes the search screen.
        if (requestCode == REQUEST_PERMISSION_ANDROID_11) {
            if (hasStoragePermission()) {
                viewModel.loadPdfFile();
            } else {
                requireActivity().finish();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Same outcome as the settings path: a grant loads the files, and a denial finishes the
        // hosting activity.
        if (requestCode == REQUEST_PERMISSION) {
            if (hasStoragePermission()) {
                viewModel.loadPdfFile();
            } else {
                requireActivity().finish();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateFileEvent event) {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        EventBus.getDefault().unregister(this);
    }
}
