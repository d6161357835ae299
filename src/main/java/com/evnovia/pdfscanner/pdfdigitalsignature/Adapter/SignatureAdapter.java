/*
 * Shows saved signature files in a RecyclerView, with an extra "add" cell in front. The
 * constructor puts a null placeholder at index 0 of the caller's list, so each adapter position
 * equals its list index: position 0 is the add cell and later positions are files. Binding draws
 * each file into its card once the card is laid out. Add, open and delete taps go to
 * OnItemClickListener with the holder's current position.
 */
package com.evnovia.pdfscanner.pdfdigitalsignature.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.SignatureUtils;
import com.evnovia.pdfscanner.pdfdigitalsignature.Signature.SignatureView;

import java.io.File;
import java.util.List;

public class SignatureAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type used only for position 0; every other position gets TYPE_ITEM.
     */
    private static final int TYPE_ADD = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * The caller's own list object, so the caller also sees the placeholder and any removals.
     */
    private final List<File> signatures;

    private final OnItemClickListener listener;

    /**
     * The list must be modifiable because a null is inserted at index 0; for example, [f1, f2]
     * becomes [null, f1, f2] and getItemCount returns 3.
     */
    public SignatureAdapter(List<File> signatures, OnItemClickListener listener) {
        this.signatures = signatures;
        this.listener = listener;

        // Position 0 is reserved for the "add" item
        signatures.add(0, null);
    }

    /**
     * The position doubles as the list index because of the placeholder; an out-of-range index
     * throws inside the try and is ignored, leaving list and view unchanged.
     */
    public void removeItem(int position) {
        try {
            signatures.remove(position);
            notifyItemRemoved(position);
        } catch (Exception ignored) {}
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADD) {
            	View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_add, parent, false);
            	return new AddItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sign_signature, parent, false);
            return new SignatureItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SignatureItemViewHolder) {
            // Position 0 binds as AddItemViewHolder, so the placeholder never gets here; the check
            // only skips other null entries.
            File data = signatures.get(position);
            if (data == null) return;

            SignatureItemViewHolder itemHolder = (SignatureItemViewHolder) holder;

            // Posting waits until the card has been laid out, so getWidth and getHeight return its
            // measured size rather than 0.
            itemHolder.cardItem.post(() -> {
                SignatureView view = SignatureUtils.createFreeHandView(
                    itemHolder.cardItem.getWidth(),
                    itemHolder.cardItem.getHeight(),
                    data,
                    holder.itemView.getContext()
                );

                // Holders are recycled, so the previous signature view is cleared before the new
                // one is added.
                itemHolder.cardItem.removeAllViews();
                itemHolder.cardItem.addView(view);

                // Taps on the drawing are passed to the card so they reach the item listener set
                // below.
                view.setOnClickListener(v -> itemHolder.cardItem.performClick());
            });

            itemHolder.cardItem.setOnClickListener(v -> {
                // The position is read at click time, so it stays correct after earlier items are
                // removed.
                if (listener != null) listener.onClickItem(data, holder.getBindingAdapterPosition());
            });

            itemHolder.imgRemove.setOnClickListener(v -> {
                if (listener != null) listener.onClickDelete(data, holder.getBindingAdapterPosition());
            });
        } else if (holder instanceof AddItemViewHolder) {
            ((AddItemViewHolder) holder).cardItem.setOnClickListener(v -> {
                // The add cell has no file, so null is passed.
                if (listener != null) listener.onClickAdd(null, holder.getBindingAdapterPosition());
            });
        }
    }

    @Override
    public int getItemCount() {
        return signatures != null ? signatures.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return TYPE_ADD;
        return TYPE_ITEM;
    }

    static class SignatureItemViewHolder extends RecyclerView.ViewHolder {
        ViewGroup cardItem;
        ImageView imgRemove;

        public SignatureItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardItem = itemView.findViewById(R.id.card_item);
            imgRemove = itemView.findViewById(R.id.img_remove);
        }
    }

    static class AddItemViewHolder extends RecyclerView.ViewHolder {
        ViewGroup cardItem;

        public AddItemViewHolder(@NonNull View itemView) {
            super(itemView);
            cardItem = itemView.findViewById(R.id.card_item);
        }
    }

    /**
     * Callbacks for the three kinds of tap; data is null for onClickAdd.
     */
    public interface OnItemClickListener {
        void onClickAdd(File data, int position);
        void onClickItem(File data, int position);
        void onClickDelete(File data, int position);
    }
}
