package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.ItemDrawColorBinding;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of colour swatches (item_draw_color). The swatch at the position set with setId is framed
 * as the chosen one; a tap chooses the swatch and reports its position and colour code.
 */
public class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {
    /**
     * Told which swatch was tapped: its position and its hex code without "#".
     */
    public interface OnClickColorImage {
        void onClickColor(int position, String colorCode);
    }

    private final OnClickColorImage listener;
    private final Context context;
    private List<ColorData> listColor = new ArrayList<>();
    /** Position of the chosen swatch; -1 when none is (e.g. after a colour from the picker). */
    private int id = -1;

    public ColorAdapter(OnClickColorImage listener, Context context) {
        this.listener = listener;
        this.context = context;
    }

    public void setListColor(List<ColorData> listColor) {
        this.listColor = listColor;
        notifyDataSetChanged();
    }

    /**
     * Frames the swatch at position id as the chosen one (-1 frames none).
     */
    public void setId(int id) {
        this.id = id;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ColorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ColorViewHolder(ItemDrawColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ColorViewHolder holder, int position) {
        ColorData colorData = listColor.get(position);
        float density = context.getResources().getDisplayMetrics().density;
        holder.binding.drawColorWrapper.setCardBackgroundColor(Color.parseColor("#" + colorData.getColorCode()));
        if (position == id) {
            holder.binding.drawColorWrapper.setStrokeColor(ContextCompat.getColor(context, R.color.colorAccent));
            holder.binding.drawColorWrapper.setStrokeWidth(Math.round(3 * density));
        } else {
            // A thin grey frame keeps white swatches visible on a white background.
            holder.binding.drawColorWrapper.setStrokeColor(Color.LTGRAY);
            holder.binding.drawColorWrapper.setStrokeWidth(Math.round(density));
        }
        holder.binding.drawColorWrapper.setOnClickListener(v -> {
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            setId(clicked);
            listener.onClickColor(clicked, listColor.get(clicked).getColorCode());
        });
    }

    @Override
    public int getItemCount() {
        return listColor.size();
    }

    static class ColorViewHolder extends RecyclerView.ViewHolder {
        final ItemDrawColorBinding binding;

        ColorViewHolder(ItemDrawColorBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
