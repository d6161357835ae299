/*
 * Shows the bookmarked PDFs from the database as a list and acts on each one. initView observes
 * the view model's LiveData and pushes each new list into the adapter, switching the empty view on
 * or off; initData routes the adapter's clicks back to this fragment. A tap opens the viewer after
 * an interstitial break. The menu button opens a bottom sheet whose actions email, share, rename,
 * delete, copy to a picked folder, open the editor or open signing. onMenuClicked must run first,
 * because the rename and delete dialogs read the holder and position it stores in fields.
 */
package com.evnovia.pdfscanner.fragments.bookmark;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ShareCompat;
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
import com.evnovia.pdfscanner.databinding.FragmentBookmarkBinding;
import com.evnovia.pdfscanner.interfaces.OnRecyclerItemClickLister;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.pdfdigitalsignature.DigitalSignatureActivity;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.utility.FileUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Of the listener callbacks, only onItemClicked and onMenuClicked do work here.
 */
public class BookmarkFragment extends BaseBindingFragment<FragmentBookmarkBinding, BookmarkViewModel> implements OnRecyclerItemClickLister {
    private AdapterFilesHolder mAdapterFilesHolder;
    /**
     * Request code for the folder picker; onActivityResult matches it before running the copy.
     */
    private static final int RQS_OPEN_DOCUMENT_TREE = 24;
    private BottomSheetDialog mBottomSheetDialog;
    /**
     * File waiting to be copied; the Copy to action sets it, and a result with a picked folder
     * clears it.
     */
    private File selectedFile;
    /**
     * Latest list from the LiveData observer; the delete dialog removes entries from it directly.
     */
    private List<ModelFilesHolder> mModelFilesHolders;

    /**
     * Adapter position of the row whose menu was last opened; rename and delete use it to update
     * that row.
     */
    private int position_selected;
    private String textSearch = "";
    /**
     * Holder of the row whose menu was last opened; the rename and delete dialogs act on it rather
     * than on their own arguments.
     */
    private ModelFilesHolder file;
    /**
     * Request code for the editor launch; onActivityResult does not check for it.
     */
    private int PDFEDITOR_Request_CODE=46;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected Class<BookmarkViewModel> getViewModel() {
        return BookmarkViewModel.class;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Starts as an empty list until the observer assigns the emitted one.
        mModelFilesHolders = new ArrayList<>();
        binding.mainRecycleView.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        // getData returns the DAO's LiveData, and getValue reads whatever it holds at this moment,
        // which can be null; the observer below then supplies the list through setData.
        mAdapterFilesHolder = new AdapterFilesHolder(requireContext(), viewModel.getData().getValue(), requireActivity());
        binding.mainRecycleView.setAdapter(mAdapterFilesHolder);
        // The fragment is the lifecycle owner for delivery. Each emission stops the refresh
        // spinner and hides the loading bar.
        viewModel.getData().observe(BookmarkFragment.this, new Observer<List<ModelFilesHolder>>() {
            @Override
            public void onChanged(List<ModelFilesHolder> modelFilesHolders) {
                binding.swiperefresh.setRefreshing(false);
                mModelFilesHolders = modelFilesHolders;
                // A null or empty list shows the empty view, and one or more rows hide it.
                if (mModelFilesHolders != null && mModelFilesHolders.size() > 0) {
                    binding.toDoEmptyView.setVisibility(View.GONE);
                } else {
                    binding.toDoEmptyView.setVisibility(View.VISIBLE);
                }
                mAdapterFilesHolder.setData(mModelFilesHolders);
                // The full refresh is posted to the RecyclerView's queue, so it runs on a later
                // pass of the main loop rather than inside this callback.
                binding.mainRecycleView.post(new Runnable() {
                    @Override
                    public void run() {
                        mAdapterFilesHolder.notifyDataSetChanged();
                    }
                });
                binding.loadingBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    protected void initData() {
        mAdapterFilesHolder.setOnItemClickListener(this);
        binding.swiperefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                Log.e("xxx", "onRefresh: ");
                // Pull to refresh only stops the spinner after 300 ms; the list itself changes
                // only when the LiveData observer fires.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // stopping swipe refresh
                        binding.swiperefresh.setRefreshing(false);
                        binding.loadingBar.setVisibility(View.GONE);
                    }
                }, 300);
            }
        });
    }


    @Override
    public void onItemClicked(int position, ModelFilesHolder modelFilesHolder) {
        Log.e("xxx", "onItemClicked: " + position);
        App.trackingEvent("OPEN_PDF");
        // The file opens only from the ad callback, so the viewer starts once InterAds calls back.
        InterAds.showAdsBreak(requireActivity(), new Callback() {
            @Override
            public void callback() {
                // The stored value is used directly as a filesystem path.
                File file = new File(modelFilesHolder.getFileUri());
                String path = file.getAbsolutePath();
                // Nothing happens when the path no longer points to a regular file, for example
                // after it was moved or deleted.
                if (file.isFile()) {
                    Uri uri;
                    try {
                        uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                    } catch (Exception e) {
                        e.printStackTrace();
                        uri = Uri.fromFile(file);

                    }
                    openFile(uri, path);

                }
            }
        });

    }

    public void openFile(Uri uri, String filepath) {
        try {
            Intent pdfIntent = new Intent(requireContext(), PDFViewerActivity.class);

            // If a viewer is already in the task, the activities above it are cleared and it
            // receives this intent instead of a new instance being stacked.
            pdfIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            pdfIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            pdfIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfIntent.setData(uri);
            // The path is passed as an extra under the key filePath, alongside the URI.
            pdfIntent.putExtra("filePath", filepath);
            startActivity(pdfIntent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void onMenuClicked(int position, ModelFilesHolder modelFilesHolder) {
        position_selected = position;
        file = modelFilesHolder;
        showBottomSheetDialog(modelFilesHolder);
    }

    /**
     * Returns before building anything when the path is not a regular file, so missing files get
     * no sheet. Every action closes over the local file built here.
     */
    private void showBottomSheetDialog(final ModelFilesHolder currentFile) {
        final File file = new File(currentFile.getFileUri());
        if (!file.isFile()) {
            return;
        }

        View view = getLayoutInflater().inflate(R.layout.sheet_list, null);

        mBottomSheetDialog = new BottomSheetDialog(requireContext());
        mBottomSheetDialog.setContentView(view);
        // getDateModify is read as epoch milliseconds, and the pattern uses the device's default
        // locale for the month name.
        Date date = new Date(currentFile.getDateModify());
        SimpleDateFormat df2 = new SimpleDateFormat("dd MMM yyyy");
        String date_string = df2.format(date);

        TextView tv_file_date = (TextView) view.findViewById(R.id.tv_date);
        TextView tv_file_name = (TextView) view.findViewById(R.id.tv_file_name);
        TextView tv_file_size = (TextView) view.findViewById(R.id.tv_file_size);
        tv_file_date.setText(String.format("%s%s", getResources().getString(R.string.last_moified), " " + date_string));
        tv_file_name.setText(currentFile.getFileName());
        tv_file_size.setText(FileUtils.getFileSize(new File(currentFile.getFileUri())));


        view.findViewById(R.id.lyt_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss listener nulls this field, so every action checks it before
                // dismissing.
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

                // The PDF goes as EXTRA_STREAM with a text/plain type and a fixed subject, and the
                // chooser offers any app that handles ACTION_SEND.
                final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
                emailIntent.setType("text/plain");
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

                Uri uri;
                try {
                    uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".provider", file);
                } catch (Exception e) {
                    uri = Uri.fromFile(file);
                    e.printStackTrace();
                }

                // ShareCompat builds an ACTION_SEND carrying the stream; the data and type are
                // then set to the same URI and application/pdf.
                Intent shareIntent = ShareCompat.IntentBuilder.from(
                        requireActivity()).
                        setStream(uri).
                        getIntent();
                shareIntent.setData(uri);
                shareIntent.setType("application/pdf");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                // If no app can handle the share intent, the tap only closes the sheet.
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
                showCustomRenameDialog(file);
            }
        });
        view.findViewById(R.id.lyt_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                showCustomDeleteDialog(file);
            }
        });
        view.findViewById(R.id.lyt_copyTo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The sheet stays open here; onActivityResult dismisses it once the folder pick
                // returns.
                Intent intentOpenDocumentTree = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                intentOpenDocumentTree.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intentOpenDocumentTree, RQS_OPEN_DOCUMENT_TREE);
                // The picker's result arrives later through onActivityResult, so selectedFile is
                // in place by the time the copy runs.
                selectedFile = file;
            }
        });
        view.findViewById(R.id.lyt_rearrange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The editor gets its file through a static field, not an extra, so the field must
                // be set before the activity starts.
                PDFEditorActivity.currentFile = file;
                Intent intent = new Intent(BookmarkFragment.this.requireContext(), PDFEditorActivity.class);
                startActivityForResult(intent, PDFEDITOR_Request_CODE);
            }
        }); view.findViewById(R.id.lyt_sign).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mBottomSheetDialog != null) {
                    mBottomSheetDialog.dismiss();
                }
                // The signing screen gets the absolute path under the extra file_path.
                Intent singIntent=new Intent(BookmarkFragment.this.requireContext(), DigitalSignatureActivity.class);
                singIntent.putExtra("file_path",file.getAbsolutePath());
                startActivity(singIntent);
            }
        });
        mBottomSheetDialog.show();
        // Nulling the field on dismiss lets later taps and onActivityResult see that no sheet is
        // showing.
        mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mBottomSheetDialog = null;
            }
        });
    }

    /**
     * The currentFile argument is not read; the positive button renames the holder in the field
     * file at position_selected.
     */
    public void showCustomRenameDialog(final File currentFile) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        final View view = getLayoutInflater().inflate(R.layout.rename_layout, null);
        alertDialogBuilder.setView(view);
        final EditText editText2 = view.findViewById(R.id.renameEditText2);

        alertDialogBuilder.setTitle("Rename");
        alertDialogBuilder.setPositiveButton("Rename", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // A blank or whitespace-only name shows a toast and returns without renaming.
                if (TextUtils.isEmpty(editText2.getText().toString().trim())) {
                    Toast.makeText(BookmarkFragment.this.requireContext(), getResources().getString(R.string.no_empty), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (dialog != null) {
                    dialog.dismiss();
                }
                // The trimmed text is passed without an extension, and renameFile appends .pdf.
                renameFile(editText2.getText().toString().trim(), file, position_selected);
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Renames on a background thread, then updates the holder on the main thread. Example:
     * entering report renames the file to report.pdf in the same folder. If FileUtils.rename
     * returns false, renamed stays false and onPostExecute only shows an error toast.
     */
    private void renameFile(final String newFileName, final ModelFilesHolder filesHolder, final int position) {
        final String filePath = filesHolder.getFileUri();
        final String oldFileName = filesHolder.getFileName();
        new AsyncTask<Void, Void, Void>() {
            private String completeNewFileName = "";
            private boolean renamed = false;
            private File to;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {

                completeNewFileName = newFileName + ".pdf";
                File oldFile = new File(filePath);
                // The target stays in the old file's directory, and the source is rebuilt from
                // that directory plus the stored name, so the stored name must match the file on
                // disk.
                File parentFileName = new File(oldFile.getParent());

                File from = new File(parentFileName.toString(), oldFileName);
                to = new File(parentFileName.toString(), completeNewFileName);
                if (!FileUtils.rename(from, to)) {
                    return null;
                }
                renamed = true;
                // The database update runs here on the background thread; the holder's name, date
                // and path are rewritten in onPostExecute.
                file.setFileName(completeNewFileName);
                viewModel.updateDocument(file);
                Log.e("xxx", "renameFile: parentFileName:" + parentFileName + "  oldFileName:" + oldFileName + "newFileName:" + completeNewFileName);
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (!renamed) {
                    Toast.makeText(BookmarkFragment.this.requireContext(), "Unable to rename file", Toast.LENGTH_SHORT).show();
                    return;
                }
                // On the main thread, the holder takes the new name, the new file's modification
                // time and its new path, and then only the row at position is redrawn.
                filesHolder.setFileName(completeNewFileName);
                filesHolder.setDateModify(to.lastModified());
                filesHolder.setFileUri(to.getAbsolutePath());
                Toast.makeText(BookmarkFragment.this.requireContext(), getString(R.string.rename_success) + completeNewFileName + "'", Toast.LENGTH_SHORT).show();
                mAdapterFilesHolder.notifyItemChanged(position);
            }
        }.execute();

    }

    /**
     * The argument is not read; the holder in file and the row at position_selected, both set by
     * onMenuClicked, are the ones removed.
     */
    public void showCustomDeleteDialog(final File currentFile) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(requireContext());
        alertDialogBuilder.setMessage("Are you sure want to delete this file?");
        alertDialogBuilder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The database row is deleted first, then the same holder is removed from the
                // local list, and the adapter is told that only that one row went away.
                viewModel.deleteDocument(file);
                mModelFilesHolders.remove(file);
                mAdapterFilesHolder.notifyItemRemoved(position_selected);
            }
        });
        alertDialogBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent req) {
        // Only a successful folder pick is handled; other request codes and canceled results have
        // no effect.
        if (resultCode == Activity.RESULT_OK && requestCode == RQS_OPEN_DOCUMENT_TREE) {
            if (req != null) {
                Uri treeUri = req.getData();
                // fromTreeUri wraps the granted tree so that a new document can be created inside
                // it.
                DocumentFile pickedDir = DocumentFile.fromTreeUri(requireContext(), treeUri);
                if (pickedDir != null) {
                    if (this.selectedFile != null) {
                        DocumentFile copyFile = pickedDir.createFile("application/pdf", this.selectedFile.getName());

                        boolean copied = false;
                        try {
                            // An IOException from the copy leaves copied false and shows the error
                            // toast instead of the success toast.
                            FileUtils.copy(this.selectedFile, copyFile, requireContext());
                            copied = true;
                        } catch (IOException e) {
                            e.printStackTrace();
                            Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + pickedDir.getName(), Toast.LENGTH_LONG).show();
                        }

                        // Cleared after every attempt, whether or not it succeeded, so a later
                        // result without a new Copy to tap reaches the else branch.
                        this.selectedFile = null;

                        if (mBottomSheetDialog != null) {
                            mBottomSheetDialog.dismiss();
                        }

                        if (copied) {
                            Toast.makeText(requireContext(), getString(R.string.copied) + pickedDir.getName(), Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Runs when no file is pending, for example after the fragment was
                        // recreated and the field reset.
                        Toast.makeText(requireContext(), getString(R.string.unknow_err_copy) + pickedDir.getName(), Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
    }

    /**
     * The remaining listener callbacks do nothing on this screen.
     */
    @Override
    public void onItemCheckBoxClicked(View buttonView, int position) {

    }

    @Override
    public void onItemDeleteClicked(int position) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_bookmark;
    }

    @Override
    public void onItemRenameClicked(int position) {

    }

    @Override
    public void onItemShareClicked(int position) {

    }

    @Override
    public void onItemLongClicked(int position) {

    }

}
