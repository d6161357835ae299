package com.evnovia.pdfscanner.convert;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.WorkInfo;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.convert.room.entity.ConvertSpec;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.databinding.ItemFileConvertBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the conversion queue of ConvertActivity, one item_file_convert row per ConvertSpec: its
 * file name, the source and target type icons, the progress while it waits or runs, and its
 * state. A tap on a row and a tap on its cancel button are handed to the listener.
 */
public class FileConvertAdapter extends RecyclerView.Adapter<FileConvertAdapter.ViewHolder> {

    /**
     * Receives the taps on a row and on its cancel button.
     */
    public interface OnSelectFileListener {
        /**
         * A row was tapped.
         */
        void onSelectFileListener(ConvertSpec fileConvert);

        /**
         * The row's cancel button was tapped.
         */
        void onCancelFileListener(ConvertSpec fileConvert);
    }

    private final List<ConvertSpec> fileList = new ArrayList<>();
    private final OnSelectFileListener listener;
    private final Context context;

    /**
     * The list may be null (a LiveData that has no value yet); the adapter then starts empty.
     */
    public FileConvertAdapter(List<ConvertSpec> list, OnSelectFileListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        if (list != null) {
            fileList.addAll(list);
        }
    }

    /**
     * Replaces the shown rows with the given specs; null empties the list.
     */
    public void setFileList(List<ConvertSpec> list) {
        fileList.clear();
        if (list != null) {
            fileList.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Inflates one item_file_convert row.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemFileConvertBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    /**
     * Shows one spec in its row and routes the row's taps to the listener.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ConvertSpec spec = fileList.get(position);
        ItemFileConvertBinding binding = holder.binding;
        WorkInfo.State state = spec.getState();

        // A finished conversion shows the name of its result, any other row the input's name.
        String title = state == WorkInfo.State.SUCCEEDED && spec.getFileNameOutPut() != null
                ? spec.getFileNameOutPut() : spec.getFileNameInput();
        binding.tvTitle.setText(title);
        binding.imgFile.setImageResource(getSourceIcon(spec.getConvertType()));
        binding.imgFile2.setImageResource(getTargetIcon(spec.getConvertType()));

        boolean inProgress = state == WorkInfo.State.ENQUEUED || state == WorkInfo.State.RUNNING
                || state == WorkInfo.State.BLOCKED;
        binding.progress.setProgress(spec.getProgress());
        binding.progress.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        binding.progressbarLoading.setVisibility(inProgress ? View.VISIBLE : View.GONE);
        binding.imgDone.setVisibility(state == WorkInfo.State.SUCCEEDED ? View.VISIBLE : View.GONE);
        binding.tvConvert.setText(getStateText(state));

        binding.getRoot().setOnClickListener(view -> listener.onSelectFileListener(spec));
        binding.rllCancel.setOnClickListener(view -> listener.onCancelFileListener(spec));
        binding.cvCancel.setOnClickListener(view -> listener.onCancelFileListener(spec));
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Icon of the file type a conversion starts from.
     */
    private int getSourceIcon(ConvertType type) {
        if (type == null) {
            return R.drawable.ic_pdf;
        }
        switch (type) {
            case DOC_TO_PDF:
                return R.drawable.ic_docx;
            case XLS_TO_PDF:
                return R.drawable.ic_xls;
            case PPT_TO_PDF:
                return R.drawable.ic_ppt;
            case IMG_TO_DOC:
            case IMG_TO_XLS:
                return android.R.drawable.ic_menu_gallery;
            case PDF_TO_DOC:
            default:
                return R.drawable.ic_pdf;
        }
    }

    /**
     * Icon of the file type a conversion produces.
     */
    private int getTargetIcon(ConvertType type) {
        if (type == null) {
            return R.drawable.ic_pdf;
        }
        switch (type) {
            case PDF_TO_DOC:
            case IMG_TO_DOC:
                return R.drawable.ic_docx;
            case IMG_TO_XLS:
                return R.drawable.ic_xls;
            default:
                return R.drawable.ic_pdf;
        }
    }

    /**
     * Text shown for a conversion's WorkManager state.
     */
    private String getStateText(WorkInfo.State state) {
        if (state == null) {
            return context.getString(R.string.convert_state_enqueued);
        }
        switch (state) {
            case RUNNING:
                return context.getString(R.string.convert_state_running);
            case SUCCEEDED:
                return context.getString(R.string.convert_state_succeeded);
            case FAILED:
                return context.getString(R.string.convert_state_failed);
            case CANCELLED:
                return context.getString(R.string.convert_state_cancelled);
            case ENQUEUED:
            case BLOCKED:
            default:
                return context.getString(R.string.convert_state_enqueued);
        }
    }

    /**
     * Holds the bound views of one row.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFileConvertBinding binding;

        ViewHolder(ItemFileConvertBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
