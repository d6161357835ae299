/*
 * Shows a list of sticker bitmaps and, on a tap, passes the tapped Bitmap object itself, not its
 * position, to the listener. setListSticker swaps in a new list and rebinds every row. No
 * selection is kept, so taps leave the rows unchanged.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.databinding.ItemStickerBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The sticker tool's list (item_sticker): shows each sticker picture; a tap hands it on.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    /**
     * Told which sticker picture was tapped.
     */
    public interface OnClickSticker {
        void onClickSticker(Bitmap sticker);
    }

    private final OnClickSticker listener;
    private List<Bitmap> listSticker = new ArrayList<>();

    public StickerAdapter(OnClickSticker listener) {
        this.listener = listener;
    }

    public void setListSticker(List<Bitmap> listSticker) {
        this.listSticker = listSticker;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public StickerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StickerViewHolder(ItemStickerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull StickerViewHolder holder, int position) {
        holder.binding.imgSticker.setImageBitmap(listSticker.get(position));
        holder.binding.stickerWrapper.setOnClickListener(v -> {
            // The position is read when the tap happens, because the bound position may be stale
            // after list changes. A row that no longer has a position, NO_POSITION, ignores the
            // tap.
            int clicked = holder.getBindingAdapterPosition();
            if (clicked != RecyclerView.NO_POSITION) {
                // The listener receives the same Bitmap instance the list holds, so anything it
                // does to that bitmap also affects what this row shows.
                listener.onClickSticker(listSticker.get(clicked));
            }
        });
    }

    @Override
    public int getItemCount() {
        return listSticker.size();
    }

    static class StickerViewHolder extends RecyclerView.ViewHolder {
        final ItemStickerBinding binding;

        StickerViewHolder(ItemStickerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
