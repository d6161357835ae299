package com.evnovia.pdfscanner.fragments.pdffiles;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.AdapterFilesHolder;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.convert.task.utils.ConvertUtils;
import com.evnovia.pdfscanner.databinding.FragmentAllFilePdfBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.interfaces.OnRecyclerItemClickLister;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;

import java.io.File;
import java.util.List;

/**
 * The list of PDF files on the device, the sibling of DocxFileFragment for one file type: pull to
 * refresh, an empty view, and a tap (after an ad break) opens the file, a PDF in the viewer and
 * any other file in the office viewer. Made with newConvertInstance, it is the source list of a
 * conversion: the viewer then offers the convert button and the host screen closes. The row menu
 * shares the file.
 */
@SuppressLint("NotifyDataSetChanged")
public class PDFFileFragment extends BaseBindingFragment<FragmentAllFilePdfBinding, AllFileViewModel>
        implements OnRecyclerItemClickLister {
    private AdapterFilesHolder adapter;

    /**
     * The list as the source of a PDF to DOCX conversion.
     */
    public static PDFFileFragment newConvertInstance() {
        return withConvertArgument(new PDFFileFragment());
    }

    /**
     * Marks the fragment as a conversion source list and returns it.
     */
    protected static <F extends PDFFileFragment> F withConvertArgument(F fragment) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_convert_file", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The files this list shows, from the activity's shared view model; the PDFs here.
     */
    protected LiveData<List<ModelFilesHolder>> files() {
        return viewModel.getListFiles();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_file_pdf;
    }

    @Override
    protected Class<AllFileViewModel> getViewModel() {
        return AllFileViewModel.class;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        binding.rcvFile.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        adapter = new AdapterFilesHolder(requireContext(), files().getValue(), requireActivity());
        adapter.setOnItemClickListener(this);
        binding.rcvFile.setAdapter(adapter);
        // The spinner turns until the view model publishes a new scan.
        binding.swiperefresh.setOnRefreshListener(() -> viewModel.loadPdfFile());
    }

    /**
     * Shows each new scan result, or the empty view when there is nothing of this type.
     */
    @Override
    protected void initData() {
        files().observe(getViewLifecycleOwner(), list -> {
            binding.swiperefresh.setRefreshing(false);
            binding.loadingBar.setVisibility(View.GONE);
            binding.toDoEmptyView.setVisibility(list != null && !list.isEmpty() ? View.GONE : View.VISIBLE);
            adapter.setData(list);
            adapter.notifyDataSetChanged();
        });
    }

    private boolean isConvertFile() {
        return getArguments() != null && getArguments().getBoolean("is_convert_file");
    }

    /**
     * Opens the file after the ad break; a path that is no longer a file is ignored.
     */
    @Override
    public void onItemClicked(int pos, ModelFilesHolder itemFile) {
        File file = new File(itemFile.getFileUri());
        if (!file.isFile()) {
            return;
        }
        InterAds.showAdsBreak(requireActivity(), () -> openFile(file));
    }

    private void openFile(File file) {
        boolean convert = isConvertFile();
        Intent intent;
        if (file.getName().toLowerCase().endsWith(".pdf")) {
            App.trackingEvent("OPEN_PDF");
            intent = new Intent(requireContext(), PDFViewerActivity.class);
            intent.setData(ConvertUtils.getUriFromFile(requireContext(), file));
            intent.putExtra("filePath", file.getAbsolutePath());
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            intent = new Intent(requireContext(), OfficeViewerScreenActivity.class);
            intent.putExtra("KEY_SELECTED_FILE_URI", file.getAbsolutePath());
            intent.putExtra("KEY_SELECTED_FILE_NAME", file.getName());
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("is_convert_file", convert);
        startActivity(intent);
        // In convert mode the chosen file goes on to the viewer and the source screen closes.
        if (convert) {
            requireActivity().finish();
        }
    }

    /**
     * The row menu shares the file with another app.
     */
    @Override
    public void onMenuClicked(int pos, ModelFilesHolder itemFile) {
        File file = new File(itemFile.getFileUri());
        if (!file.isFile()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, ConvertUtils.getUriFromFile(requireContext(), file));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.share)));
    }

    @Override
    public void onItemLongClicked(int pos) {
    }

    @Override
    public void onItemShareClicked(int pos) {
    }

    @Override
    public void onItemDeleteClicked(int pos) {
    }

    @Override
    public void onItemRenameClicked(int pos) {
    }

    @Override
    public void onItemCheckBoxClicked(View view, int pos) {
    }
}
