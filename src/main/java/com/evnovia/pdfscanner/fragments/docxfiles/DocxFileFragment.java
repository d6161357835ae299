/*
 * Lists document files from a shared view model in a RecyclerView and lets the user open, email,
 * share, rename, delete, copy, rearrange or sign them. The list arrives through a LiveData
 * observer set up in initData, which swaps the adapter's data and toggles the empty and loading
 * views. A tap on a row goes to onItemClicked, which shows an ad break before launching
 * PDFViewerActivity for .pdf paths or OfficeViewerScreenActivity for other paths. A menu tap on a
 * row opens a bottom sheet of file actions. Fields carry state between steps: a menu tap stores
 * the holder and position that rename later uses, and Copy to stores selectedFile for
 * onActivityResult.
 */
package com.evnovia.pdfscanner.fragments.docxfiles;

import android.annotation.SuppressLint;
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
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.documentfile.provider.DocumentFile;
import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.PDFEditor.PDFEditorActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.AdapterFilesHolder;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.ads.Callback;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.FragmentAllFilePdfBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.interfaces.OnRecyclerItemClickLister;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SuppressLint("NotifyDataSetChanged")
public class DocxFileFragment extends BaseBindingFragment<FragmentAllFilePdfBinding, AllFileViewModel> implements OnRecyclerItemClickLister {
    /**
     * Request code for the system folder picker started by Copy to; onActivityResult acts only on
     * this code.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;

    /**
     * Non-null only while the sheet is showing, because the dismiss listener sets it back to null;
     * action handlers check it before dismissing.
     */
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * Last list delivered by the observer in initData; the delete dialog reads its size to decide
     * whether to show the empty view.
     */
    private List<ModelFilesHolder> mModelFilesHolders;
    private AdapterFilesHolder mAdapterFilesHolder;
    /**
     * File waiting for the Copy to folder choice; set when the picker launches and cleared after
     * onActivityResult tries the copy. As a plain field it is lost if the fragment is recreated in
     * between, which leads to the error toast.
     */
    private File selectedFile;
    private String textSearch = "";
    /**
     * Adapter position and holder of the row whose menu was last opened; renameFile works on these
     * rather than on the File handed to the rename dialog.
     */
    private int position_selected;

    /**
     * Request code for the rearrange screen; onActivityResult has no case for it.
     */
    private int PDFEDITOR_Request_CODE = 46;
    private static final int Merge_Request_CODE = 43;
    private ModelFilesHolder file;

    /**
     * Sets the is_convert_file argument; with it set, opening any file also finishes the host
     * activity.
     */
    public static DocxFileFragment newConvertInstance() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_convert_file", true);
        DocxFileFragment fragment = new DocxFileFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The androidx Fragment implementation of this method calls the deprecated onAttach(Activity)
     * overload when the host is an activity, which is where EventBus registration happens.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    protected Class<AllFileViewModel> getViewModel() {
        return AllFileViewModel.class;
    }

    @Override
    protected void initData() {
        mModelFilesHolders = new ArrayList<>();
        binding.rcvFile.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        // Get all files on the device
        mAdapterFilesHolder = new AdapterFilesHolder(requireContext(), viewModel.getListFiles().getValue(), requireActivity());
        // The adapter starts with the current value of getListFiles, which may be null before
        // loading; the observer below replaces its data through setData whenever getListFilesDocx
        // emits.
        binding.rcvFile.setAdapter(mAdapterFilesHolder);
        // Observing with the fragment as lifecycle owner delivers only while it is started and
        // removes the observer on destroy. Each emission stops the refresh spinner, shows the
        // empty view for a null or empty list, hands the list to the adapter and hides the loading
        // bar.
        viewModel.getListFilesDocx().observe(this, new Observer<List<ModelFilesHolder>>() {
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
                // The full refresh is posted so it runs on a later turn of the main loop rather
                // than inside the observer callback.
                binding.rcvFile.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapterFilesHolder.notifyDataSetChanged();
                    }
                });
                binding.loadingBar.setVisibility(View.GONE);
            }
        });
        // This fragment receives every row callback: taps, menu taps and the other
        // OnRecyclerItemClickLister events.
        mAdapterFilesHolder.setOnItemClickListener(this);
        // Pull refresh, refresh list file
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull only asks the view model to reload; the spinner is stopped by the
                // observer on its next emission.
                viewModel.loadPdfFile();
            }
        });
    }

    @Override
    public void onItemClicked(int position, ModelFilesHolder modelFilesHolder) {
        Log.e("xxx", "onItemClicked: " + position);

        // The holder's URI string is used as a plain file path; a row that is not a regular file
        // on disk, such as a missing entry or a directory, is ignored without feedback.
        File fileAfterClick = new File(modelFilesHolder.getFileUri());
        if (!fileAfterClick.isFile()) {
            return;
        }

        // Show ads click on item
        InterAds.showAdsBreak(requireActivity(), new Callback() {
            @Override
            public void callback() {
                String path = fileAfterClick.getAbsolutePath();
                String fileName = fileAfterClick.getName();
                Uri uri = null;
                try {
                    uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", fileAfterClick);
                } catch (Exception e) {
                    uri = Uri.fromFile(fileAfterClick);
                    e.printStackTrace();
                }

                intentOnItemClick(uri, path, fileName);
            }
        });
    }

    /**
     * True only when the argument was set by newConvertInstance; a fragment built any other way,
     * or with no arguments, returns false.
     */
    private boolean isConvertFile() {
        return getArguments() != null && getArguments().getBoolean("is_convert_file");
    }

    private void intentOnItemClick(Uri uri, String path, String fileName) {
        // The suffix check is case-sensitive, so for example report.PDF goes to the office viewer
        // branch.
        if (path.endsWith(".pdf")) {
            App.trackingEvent("OPEN_PDF");
            openFile(uri, path);
        } else {
            boolean isConvertFile = isConvertFile();
            Intent intent = new Intent(requireContext(), OfficeViewerScreenActivity.class);
            // If the viewer is already in the task, the activities above it are closed and it
            // receives this intent instead of a new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("KEY_SELECTED_FILE_URI", path);
            intent.putExtra("KEY_SELECTED_FILE_NAME", fileName);
            intent.putExtra("is_convert_file", isConvertFile);
            startActivity(intent);
            // In convert mode the host activity closes after handing the file over.
            if (isConvertFile) {
                requireActivity().finish();
            }
        }
    }

    public void openFile(Uri uri, String path) {
        try {
            boolean isConvertFile = isConvertFile();
            Intent i = new Intent(requireContext(), PDFViewerActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The grants pass the app's access to the data URI on to the viewer activity.
            i.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            i.setData(uri);
            i.putExtra("filePath", path);
            i.putExtra("is_convert_file", isConvertFile);
            startActivity(i);
            if (isConvertFile) {
                requireActivity().finish();
            }
        } catch (Exception e) {
            // Any launch failure is only logged; the user sees nothing.
            e.printStackTrace();
        }

    }

    @Override
    public void onItemCheckBoxClicked(View view, int position) {

    }

    @Override
    public void onItemShareClicked(int position) {

    }

    @Override
    public void onMenuClicked(int position, ModelFilesHolder modelFilesHolder) {
        try {
            // Stored before the sheet is built so the rename path can later find this row; the
            // fields keep the last menu opened even after the sheet closes.
            position_selected = position;
            file = modelFilesHolder;
            showBottomSheetDialog(modelFilesHolder, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemDeleteClicked(int position) {

    }

    @Override
    public void onItemLongClicked(int position) {
        Log.e("xxx", "onItemLongClicked: " + position);
    }

    @Override
    public void onItemRenameClicked(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_file_pdf;
    }

    @Override
    protected void initView(View rootView, Bundle savedInstanceState) {

    }


    // Show dialog options for the selected file
    private void showBottomSheetDialog(final ModelFilesHolder currentFile, int position) {
        // Same regular-file check as onItemClicked; the sheet is not shown for anything else.
        File mFile = new File(currentFile.getFileUri());
        if (!mFile.isFile()) {
            return;
        }
        final File file = mFile;
        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);

        // A new dialog is created per menu tap and kept in the field until it is dismissed.
        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);

        // Format date
        Date date = new Date(currentFile.getDateModify());
        // The pattern gives a two-digit day, an abbreviated month name and a four-digit year, in
        // the default locale.
        DateFormat df = new SimpleDateFormat("dd MMM yyyy");
        String strDate = df.format(date);

        ImageView itemImageView = view.findViewById(R.id.itemView_acFilesHolder_Iv);
        // Set file extension icon
        int check_pdf = 0;
        // check_pdf becomes 1 only for a .pdf path and later decides whether rearrange and sign
        // stay visible; a suffix not listed here keeps the layout's own icon.
        if (file.getAbsolutePath().endsWith(".pdf")) {
            itemImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.ic_pdf));
            check_pdf = 1;
        } else if (file.getAbsolutePath().endsWith(".docx") || file.getAbsolutePath().endsWith(".doc")) {
            itemImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.ic_docx));
        } else if (file.getAbsolutePath().endsWith(".ppt") || file.getAbsolutePath().endsWith(".pptx")) {
            itemImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.ic_ppt));
        } else if (file.getAbsolutePath().endsWith(".xls") || file.getAbsolutePath().endsWith(".xlsx")) {
            itemImageView.setImageDrawable(ContextCompat.getDrawable(requireContext(),
                    R.drawable.ic_xls));
        }
        TextView tvDate = view.findViewById(R.id.tv_date);
        TextView tvFileName = view.findViewById(R.id.tv_file_name);
        TextView tvFileSize = view.findViewById(R.id.tv_file_size);

        // The resulting text is the last-modified label, one space, then the formatted date.
        tvDate.setText(String.format("%s%s",
                getResources().getString(R.string.last_moified),
                " " + strDate));
        tvFileName.setText(currentFile.getFileName());
        tvFileSize.setText(FileUtils.getFileSize(new File(currentFile.getFileUri())));

        // Email
        view.findViewById(R.id.lyt_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss listener nulls the field, so this check avoids calling dismiss on a
                // sheet that is already gone.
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
                // The email intent carries the file as a stream with a plain-text type and a fixed
                // subject, and the chooser lets the user pick any app that accepts ACTION_SEND.
                Intent emailIntent = new Intent(Intent.ACTION_SEND);
                // Set type of the message
                emailIntent.setType("text/plain");
                // Pass data
                emailIntent.putExtra(Intent.EXTRA_STREAM, uri);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
                startActivity(Intent.createChooser(emailIntent, "Send via Email..."));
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
                // ShareCompat builds an ACTION_SEND intent with the file as EXTRA_STREAM; the type
                // then comes from FileUtils.getMimeType and a read grant is added so the receiving
                // app can open a content URI.
                Intent sendIntent = ShareCompat.IntentBuilder.from(requireActivity())
                        .setStream(uri)
                        .getIntent();
                sendIntent.setData(uri);
                sendIntent.setType(FileUtils.getMimeType(file));
                sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // If no installed app can handle the intent nothing happens, which avoids an
                // ActivityNotFoundException from startActivity.
                if (sendIntent.resolveActivity(requireActivity().getPackageManager()) != null) {
                    startActivity(sendIntent);
                }
            }
        });
//Rename
        view.findViewById(R.id.lyt_rename).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The File is passed, but the rename itself uses the holder and position stored by
                // onMenuClicked.
                showCustomRenameDialog(file);

            }
        });

        // Delete file
        view.findViewById(R.id.lyt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The position captured when the sheet was built is the row removed after a
                // successful delete.
                showCustomDeleteDialog(file, position);
            }
        });

        // Copy to..
        view.findViewById(R.id.lyt_copyTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet stays open while the system folder picker runs; onActivityResult
                // dismisses it after the copy attempt.
                Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT_TREE");
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, RQS_OPEN_DOCUMENT_TREE);
                // Set after launching, but the result is delivered later on the main thread, so
                // the field is in place by the time onActivityResult reads it.
                selectedFile = file;
            }
        });

        //Rearrange
        view.findViewById(R.id.lyt_rearrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(requireContext(), PDFEditorActivity.class);
                // The file is handed over through a static field rather than an intent extra, so
                // it must be set before the activity starts.
                PDFEditorActivity.currentFile = file;
                startActivityForResult(intent, PDFEDITOR_Request_CODE);

            }
        });
        // Sign
        view.findViewById(R.id.lyt_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                Intent intent = new Intent(requireContext(), DigitalSignatureActivity.class);
                intent.putExtra("file_path", file.getAbsolutePath());
                // Request code 43 has the same value as Merge_Request_CODE; onActivityResult has
                // no case for it, so the signing result is not acted on here.
                startActivityForResult(intent, 43);
            }
        });
        // Rearrange and sign are only available for PDF files
        if (check_pdf == 0) {
            view.findViewById(R.id.lyt_rearrange).setVisibility(View.GONE);
            view.findViewById(R.id.lyt_sign).setVisibility(View.GONE);
        }

        mBottomSheetDialog.show();
        // Attached after show(); it clears the field however the sheet closes, whether through an
        // action, a swipe or the back key.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * Use custom  AlertDialog  to rename the selected file
     *
     * @param currentFile
     */
    public void showCustomRenameDialog(final File currentFile) {
        // Only a non-blank name reaches renameFile; the entered text is trimmed and should exclude
        // the extension, which renameFile adds back from the current path.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        View view = getLayoutInflater().inflate(R.layout.rename_layout, null);
        alertDialogBuilder.setView(view);
        EditText editText = view.findViewById(R.id.renameEditText2);
        alertDialogBuilder.setTitle("Rename");

        // Create OK button
        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // A blank entry shows a toast and skips renaming.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    Toast.makeText(requireContext(), getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialogInterface != null) {
                    dialogInterface.dismiss();
                }

                // Uses the field file and position_selected, not currentFile.
                renameFile(editText.getText().toString().trim(), file, position_selected);

            }
        };
        alertDialogBuilder.setPositiveButton("Rename", buttonListener);
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();
    }

    // Returns the file extension of the given path
    public static String getFileExtension(String uri) {
        // Takes the text after the last dot of the final path segment: /docs/report.v2.docx gives
        // docx, a name with no dot gives an empty string, and a name like .nomedia gives nomedia.
        String name = new File(uri).getName();
        int dot = name.lastIndexOf('.');
        return dot >= 0 ? name.substring(dot + 1) : "";
    }

    /**
     * @param newFileName - Input file name, without extension
     * @param filesHolder - file to rename
     * @param position    - adapter position of the file
     */
    private void renameFile(final String newFileName, final ModelFilesHolder filesHolder, final int position) {

        // Read on the calling thread before the task starts.
        final String filePath = filesHolder.getFileUri();
        final String oldFileName = filesHolder.getFileName();

        // Disk work runs in doInBackground; the fields it sets are read in onPostExecute on the
        // main thread, and AsyncTask makes them visible there.
        new AsyncTask<Void, Void, Void>() {
            private String completeNewFileName = "";
            private boolean renamed;
            private File newPath;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // build a path for new old file , 2 parameter are needed : path and fileName.
                // add extra with path "a.pdf "  for example.
                String extraEx = "";
                // For example, the path /docs/report.docx with newFileName final gives extension
                // docx and completeNewFileName final.docx; for a path with no dot the extension is
                // empty, so the new name is final followed by a lone dot.
                String extension = getFileExtension(filesHolder.getFileUri());
                extraEx = "." + extension;

                completeNewFileName = newFileName + extraEx;
                File selectedFile = new File(filePath);
                File parent = new File(selectedFile.getParent());
                // The old path is rebuilt from the parent folder and the holder's file name, so
                // that name must match the name on disk; the new file lands in the same folder.
                File oldPath = new File(parent.toString(), oldFileName);
                newPath = new File(parent.toString(), completeNewFileName);
                renamed = FileUtils.rename(oldPath, newPath);
                Log.e("xxx", "renameFile: parentFileName:" + parent + "  oldFileName:" + oldFileName + "newFileName:" + completeNewFileName);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // On failure the holder and the list are left unchanged.
                if (!renamed) {
                    Toast.makeText(requireContext(), "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The holder and the adapter are updated only here, on the main thread.
                filesHolder.setFileName(completeNewFileName);
                // lastModified is read from the renamed file after the move.
                filesHolder.setDateModify(newPath.lastModified());
                filesHolder.setFileUri(newPath.getAbsolutePath());
                Toast.makeText(requireContext(), getString(R.string.rename_success) + completeNewFileName + "'", Toast.LENGTH_SHORT).show();
                // Only the affected row is redrawn, at the position captured when the menu was
                // opened.
                mAdapterFilesHolder.notifyItemChanged(position);
            }
        }.execute();
    }

    /**
     * Use AlertDialog  to delete file
     *
     * @param currentFile
     */
    public void showCustomDeleteDialog(final File currentFile, int position) {
        // The file and position come from the bottom sheet built for that row.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setMessage("Are you sure want to delete this file?");

        // Create OK button
        DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    // File.delete returns false rather than throwing when the file cannot be
                    // removed, so that case gets its own toast and the row stays.
                    if (!currentFile.delete()) {
                        Toast.makeText(requireContext(), "Unable to delete file", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The row leaves the adapter only after the file is gone from disk; any
                    // exception in these steps is logged and swallowed.
                    mAdapterFilesHolder.removeItem(position);
                    // The empty view depends on mModelFilesHolders, the list most recently passed
                    // to the adapter by the observer.
                    if (mModelFilesHolders.size() == 0) {
                        binding.toDoEmptyView.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        alertDialogBuilder.setPositiveButton("OK", buttonListener);
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // A cancelled picker or a result without data does nothing, and selectedFile keeps its
        // value until a later successful result.
        if (resultCode == Activity.RESULT_OK && data != null) {

            switch (requestCode) {
                case RQS_OPEN_DOCUMENT_TREE:
                    Uri treeUri = data.getData();

                    // fromTreeUri wraps the granted folder; a null result ends handling without
                    // any message.
                    DocumentFile pickedDir = DocumentFile.fromTreeUri(requireContext(), treeUri);

                    if (pickedDir == null) {
                        break;
                    }

                    // selectedFile can be null here, for example if the fragment was recreated
                    // while the picker was open.
                    if (selectedFile == null) {
                        Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + pickedDir.getName(),
                                Toast.LENGTH_LONG).show();
                        break;
                    }

                    String newFileName = selectedFile.getName();
                    // Create a new file and write into it
                    DocumentFile newFile = pickedDir.createFile(FileUtils.getMimeType(selectedFile), newFileName);

                    try {
                        // An IOException from the copy gives the same error toast as a missing
                        // source.
                        FileUtils.copy(selectedFile, newFile, requireContext());
                        Toast.makeText(requireContext(), getString(R.string.copied) + pickedDir.getName(),
                                Toast.LENGTH_LONG).show();
                    } catch (IOException e) {
                        e.printStackTrace();
                        Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + pickedDir.getName(),
                                Toast.LENGTH_LONG).show();
                    }

                    // Cleared after either outcome so a later picker result cannot copy the same
                    // file again.
                    selectedFile = null;
                    // The sheet that Copy to left open is closed here.
                    if (mBottomSheetDialog != null) {
                        mBottomSheetDialog.dismiss();
                    }
                    break;
            }

        }
    }

    /**
     * Shows a snackbar about the missing storage permission; its action requests the permission again.
     */
    private void showPermissionDeniedSnackBar(View view) {
        Snackbar snackbar = Snackbar.make(view, "Permission denied, Please allow this app to read external storage.", Snackbar.LENGTH_LONG).setAction("Allow", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The permission is requested again only if it is still missing at the moment of
                // the tap.
                if (!hasStoragePermission()) {
                    checkStoragePermission();
                }
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        // Unregistering mirrors the registration in onAttach, so the bus holds no reference to a
        // detached fragment.
        super.onDetach();
        //  eventBus
        EventBus.getDefault().unregister(this);
    }

    //  eventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateFileEvent mEstablishEvent) {
    }

}
