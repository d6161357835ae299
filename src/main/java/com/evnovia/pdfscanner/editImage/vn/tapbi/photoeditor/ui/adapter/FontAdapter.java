/*
 * Shows a list of typefaces, each row writing the same sample in its own typeface, with the chosen
 * position outlined in the accent colour and every other row in thin grey. A tap stores the new
 * position, rebinds every row so the old outline clears, and then reports only the position to the
 * listener. The caller must map that position back to the list it passed to setListFont.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.ItemFontBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The text tool's font list (item_font): each font shows a sample in that font; the chosen one is
 * framed, and a tap chooses it.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontViewHolder> {
    /** The sample written in each font. */
    private static final String SAMPLE = "Aa";

    /**
     * Told the position of the tapped font.
     */
    public interface OnClickFont {
        void onClickFont(int position);
    }

    private final OnClickFont listener;
    private final Context context;
    private List<Typeface> listFont = new ArrayList<>();
    /**
     * Position of the outlined font, taken from the constructor and then from taps. It is never
     * range-checked, so a value outside the list, such as -1, outlines no row.
     */
    private int selected;

    public FontAdapter(OnClickFont listener, Context context, int selected) {
        this.listener = listener;
        this.context = context;
        this.selected = selected;
    }

    public void setListFont(List<Typeface> listFont) {
        // The list is kept by reference, and every row is rebound because any row may have
        // changed.
        this.listFont = listFont;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FontViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontViewHolder(ItemFontBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FontViewHolder holder, int position) {
        holder.binding.tvFont.setText(SAMPLE);
        holder.binding.tvFont.setTypeface(listFont.get(position));
        float density = context.getResources().getDisplayMetrics().density;
        holder.binding.fontWrapper.setStrokeColor(position == selected
                ? ContextCompat.getColor(context, R.color.colorAccent) : Color.LTGRAY);
        // The width is in dp scaled to pixels. At density 2.75, the chosen row gets round(5.5) = 6
        // px and the others get round(2.75) = 3 px.
        holder.binding.fontWrapper.setStrokeWidth(Math.round((position == selected ? 2 : 1) * density));
        holder.binding.fontWrapper.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because rows may have
            // moved since binding. NO_POSITION means the row is being removed or the data changed
            // and no layout has run since, so the tap is ignored.
            int clicked = holder.getBindingAdapterPosition();
            if (clicked == RecyclerView.NO_POSITION) {
                return;
            }
            selected = clicked;
            // The selection is updated and redrawn before the listener runs, so the listener sees
            // the new outline already in place.
            notifyDataSetChanged();
            listener.onClickFont(clicked);
        });
    }

    @Override
    public int getItemCount() {
        return listFont.size();
    }

    static class FontViewHolder extends RecyclerView.ViewHolder {
        final ItemFontBinding binding;

        FontViewHolder(ItemFontBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
