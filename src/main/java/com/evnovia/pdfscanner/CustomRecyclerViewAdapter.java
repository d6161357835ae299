/*
 * Shows a list of PDF pages in a RecyclerView, followed by one extra "add page" cell that is
 * always last. getItemCount reports one more than the page count, and getItemViewType gives the
 * add-page type to the position equal to that count. Binding loads each thumbnail in one of two
 * ways: Glide loads the page's file, or, when there is no file, the page bitmap is rendered on an
 * AsyncTask. Row clicks, long clicks, deletes and add-page taps go to OnClickListener. Touching
 * the drag handle calls OnStartDragListener, and ItemTouchHelperClass then calls onItemMoved and
 * onItemRemoved. Selection is kept in a SparseBooleanArray keyed by position.
 */
package com.evnovia.pdfscanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.core.view.MotionEventCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evnovia.pdfscanner.utility.ItemTouchHelperClass;
import com.evnovia.pdfscanner.utility.PDFDocument;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchHelperClass.ItemTouchHelperAdapter {
    /**
     * Used by Glide and for resource lookups while binding rows.
     */
    private Context mContext;

    /**
     * View holder class
     * */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView mTextView;
        public ImageButton imgDelete;
        public TextView pageIndex;
        public TextView secondaryText;
        public ImageView imageView;
        /**
         * Its activated state mirrors whether the row's position is in the selection.
         */
        public CardView lyt_parent;
        /**
         * The drag handle: pressing it starts a drag through mDragStartListener.
         */
        public AppCompatImageButton bt_move;
        public View view_selected;
        /**
         * Tapping it sends the same onItemClick callback as tapping the row, with this view as the
         * argument.
         */
        View viewEdit;
        public MyViewHolder(View v) {
            super(v);
            mTextView = v.findViewById(R.id.fileItemTextview);
            imgDelete = v.findViewById(R.id.delete);
            pageIndex = v.findViewById(R.id.pageIndex);
            secondaryText = v.findViewById(R.id.sizeItemTimeTextView);
            imageView = v.findViewById(R.id.fileImageView);
            lyt_parent = v.findViewById(R.id.listItemLinearLayout);
            bt_move = v.findViewById(R.id.itemSelector);
            view_selected = v.findViewById(R.id.view_selected);
            viewEdit = v.findViewById(R.id.edit);
        }
    }

    /**
     * Holder for the trailing add-page cell; its click handler is attached in onBindViewHolder.
     */
    public class AddPageHolder extends RecyclerView.ViewHolder {
        public AddPageHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The constructor keeps the caller's list reference, so moves and removals here change that
     * same list.
     */
    public List<PDFDocument> mContacts;

    private OnClickListener onClickListener = null;
    private OnStartDragListener mDragStartListener = null;
    /**
     * A key present with value true means that position is selected; toggling off deletes the key.
     */
    private SparseBooleanArray selected_items;
    /**
     * The position toggled most recently, or -1; it is reset when that row is rebound.
     */
    private int current_selected_idx = -1;
    private int VIEW_TYPE_ITEM = 0;
    private int VIEW_TYPE_ADD_PAGE = 1;

    /**
     * Constructor of the class
     * */
    public CustomRecyclerViewAdapter(List<PDFDocument> myDataset, Context context) {
        mContext = context;
        mContacts = myDataset;
        selected_items = new SparseBooleanArray();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setDragListener(OnStartDragListener dragListener) {
        mDragStartListener = dragListener;
    }

    /**
     * On item move in recycler view
     * @param fromPosition
     * @param toPosition
     */
    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        // The position equal to the list size is the add-page cell. A drag from it or onto it is
        // ignored, so the cell stays last.
        if(fromPosition == mContacts.size() || toPosition == mContacts.size()) {
            return;
        }
        // Adjacent swaps shift the item step by step. Moving from 1 to 3 swaps (1,2) and then
        // (2,3), so the item lands at 3 and the former items 2 and 3 move up one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(mContacts, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(mContacts, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    /**
     * On item remove from recycler view
     * @param position
     */
    @Override
    public void onItemRemoved(int position) {
        // The page's file is deleted before either removal path runs.
        mContacts.get(position).deleteFile();
        if (onClickListener != null) {
            // The screen removes the row and its saved folder's path, as for the delete button.
            onClickListener.onDeleteClick(position);
            return;
        }
        // With no listener the row is removed here. The range change rebinds the rows below so
        // that their one-based page numbers shift down.
        mContacts.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mContacts.size());
    }

    /**
     * Function to return view type
     * @param position
     * @return
     */
    @Override
    public int getItemViewType(int position) {
        // An empty list shows only the add-page cell.
        if(mContacts != null && mContacts.size() == 0) return VIEW_TYPE_ADD_PAGE;
        if(mContacts != null) {
            // With three pages, positions 0 to 2 are pages and position 3 is the add-page cell.
            if (position == mContacts.size()) return VIEW_TYPE_ADD_PAGE;
            else {
                return VIEW_TYPE_ITEM;
            }
        }
        // A null list also falls back to the add-page type.
        return VIEW_TYPE_ADD_PAGE;
    }

    /**
     * On create view holder
     * @param parent
     * @param viewType
     * @return
     */
    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_file, parent, false);
                return new MyViewHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_add_file, parent, false);
            return new AddPageHolder(v);
        }
    }

    /**
     * On bind view holder
     * @param holder
     * @param position
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            if (mContacts.size() > 0) {
                // Page numbers shown to the user start at 1.
                myViewHolder.pageIndex.setText(String.valueOf(position + 1));
                final PDFDocument item = mContacts.get(position);
                if (item != null) {
                    // With no file, a white placeholder shows first, and the page bitmap is
                    // rendered off the main thread.
                    if(item.getPDFFile() == null) {
                        Glide.with(mContext)
                                .load(new ColorDrawable(mContext.getResources().getColor(R.color.white)))
                                .into(myViewHolder.imageView);
                        new AsyncTask<Object, Object, Bitmap>() {
                            @Override
                            protected Bitmap doInBackground(Object... objects) {
                                try {
                                    // Any failure yields null, which leaves the white placeholder
                                    // in place.
                                    return item.getPdfPage()!=null?item.getPdfPage().getBitmap(): null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return null;
                                }
                            }

                            @Override
                            protected void onPostExecute(Bitmap bitmap) {
                                // The holder may have been recycled for another row before
                                // rendering finished. The bitmap is applied only if the holder
                                // still sits at a valid position that holds this same item object.
                                int pos = myViewHolder.getAdapterPosition();
                                if (bitmap != null && pos >= 0 && pos < mContacts.size() && mContacts.get(pos) == item)
                                    displayImageOriginal(mContext, myViewHolder.imageView, bitmap);
                            }
                        }.execute();
                    }else {
                        // Caching is turned off, so Glide skips the disk cache and loads from the
                        // file itself.
                        Glide.with(mContext).load(item.getPDFFile()).diskCacheStrategy(DiskCacheStrategy.NONE).into(myViewHolder.imageView);
                    }
                }
                // set item state selected
                myViewHolder.lyt_parent.setActivated(selected_items.get(position, false));

                // handle item selected
                myViewHolder.lyt_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClickListener == null) return;
                        // The position is read at click time rather than taken from bind time,
                        // because rows may have moved since they were bound.
                        onClickListener.onItemClick(v, item, myViewHolder.getAdapterPosition());
                    }
                });
                // handle item selected
                myViewHolder.viewEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClickListener == null) return;
                        onClickListener.onItemClick(v, item, myViewHolder.getAdapterPosition());
                    }
                });

                // handle item long press
                myViewHolder.lyt_parent.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(onClickListener == null) return false;
                        onClickListener.onItemLongClick(v, item, myViewHolder.getAdapterPosition());
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
                myViewHolder.bt_move.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // A drag starts on ACTION_DOWN on the handle. Returning false lets the
                        // touch go on to other handlers.
                        if (MotionEventCompat.getActionMasked(event) == MotionEvent.ACTION_DOWN) {
                            if (mDragStartListener != null) {
                                mDragStartListener.onStartDrag(myViewHolder);
                            }
                        }
                        return false;
                    }
                });
                myViewHolder.imgDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(onClickListener != null) {
                            // The position can be -1 if the holder is no longer attached to a
                            // position.
                            onClickListener.onDeleteClick(myViewHolder.getAdapterPosition());
                        }
                    }
                });
                // animation - for toggle selected item icon
                toggleCheckedIcon(myViewHolder, position);
            }
        } else if(holder instanceof AddPageHolder) {
            ((AddPageHolder) holder).itemView.setOnClickListener(view -> {
                if(onClickListener != null) {
                    onClickListener.onAddPageClick();
                }
            });
        }
    }

    /**
     * On load image
     * @param ctx
     * @param img
     */
    public static void displayImageOriginal(Context ctx, ImageView img, final Bitmap mBitmap) {
        //display image with all byte[] of image
        try {
            // Glide is bound to the application object from App.getMyApp() rather than to ctx.
            // Exceptions are swallowed, so a failed load leaves the current image.
            Glide.with(App.getMyApp())
                    .load(mBitmap)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .thumbnail()
                    .into(img);
        }
        catch (Exception e) {
        }
    }

    /**
     * Get file size
     * @param size
     * @return
     */
    public String GetSize (long size){
        // Uses decimal units. A value of 1500 gives exp 1, so the unit is 'k' and the result is
        // "1.5 kB". A value of 2500000 gives exp 2 and "2.5 MB". Sizes below 1000 are shown in
        // plain bytes.
        if (size < 1000) {
            return size + " B";
        }
        int exp = (int) (Math.log(size) / Math.log(1000));

        String pre = "" + "kMGTPE".charAt(exp-1);

        // String.format uses the default locale, so the decimal separator can differ between
        // devices.
        return String.format("%.1f %sB", size / Math.pow(1000, exp), pre);
    }

    /**
     * Function to get count of selected item
     * @return
     */
    public int getSelectedItemCount() {
        return selected_items.size();
    }

    /**
     * Function to show item selected
     * @param pos
     */
    public void toggleSelection(int pos) {
        // Records the position and flips its selection. notifyItemChanged rebinds the row so its
        // activation and icon follow the new state.
        current_selected_idx = pos;
        if (selected_items.get(pos, false)) {
            selected_items.delete(pos);
        } else {
            selected_items.put(pos, true);
        }
        notifyItemChanged(pos);
    }

    /**
     * Function to delete item selected
     * @param pos
     */
    public void deleteSelection(int pos) {
        // Flips selection like toggleSelection, but it neither records the index nor notifies, so
        // the caller must refresh the views.
        if (selected_items.get(pos, false)) {
            selected_items.delete(pos);
        } else {
            selected_items.put(pos, true);
        }
    }

    /**
     * Function to clear all selection
     */
    public void clearSelections() {
        // Clears every selection and rebinds all rows.
        selected_items.clear();
        notifyDataSetChanged();
    }

    /**
     * On get item
     * @param position
     * @return
     */
    public PDFDocument getItem(int position) {
        // The add-page position equals the list size and is outside this list.
        return mContacts.get(position);
    }

    /**
     * Toggle checked icon
     * @param holder
     * @param position
     */
    private void toggleCheckedIcon(MyViewHolder holder, int position) {
        // The icon follows the selection state. In both branches the index is reset when this row
        // is the one last toggled.
        if (selected_items.get(position, false)) {
            holder.view_selected.setVisibility(View.VISIBLE);
            if (current_selected_idx == position) resetCurrentIndex();
        } else {
            holder.view_selected.setVisibility(View.GONE);
            if (current_selected_idx == position) resetCurrentIndex();
        }
    }

    /**
     * Function to return count of item
     * @return
     */
    @Override
    public int getItemCount() {
        // The extra slot is the add-page cell, so the count is at least 1 even with no pages.
        return mContacts.size() + 1 ;
    }

    /**
     * On get selected items
     * @return
     */
    public List<Integer> getSelectedItems() {
        // Returns the selected positions; SparseBooleanArray keeps its keys in ascending order.
        List<Integer> items =
                new ArrayList<>(selected_items.size());
        for (int i = 0; i < selected_items.size(); i++) {
            items.add(selected_items.keyAt(i));
        }
        return items;
    }

    /**
     * Function to remove data
     * @param position
     */
    public void removeData(int position) {
        // Unlike onItemRemoved, this does not delete the page's file. The range change renumbers
        // the rows that follow.
        mContacts.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mContacts.size());
        resetCurrentIndex();
    }

    /**
     * On select all
     */
    public void selectAll() {
        // Marks every page position but not the add-page cell, and notifies each row.
        for (int i = 0; i < mContacts.size(); i++) {
            selected_items.put(i, true);
            notifyItemChanged(i);
        }
    }

    /**
     * Reset selected item position
     */
    private void resetCurrentIndex() {
        current_selected_idx = -1;
    }

    /**
     * Listener to on action drag adapter
     */
    public interface OnStartDragListener{
        public void onStartDrag(RecyclerView.ViewHolder viewHolder);
    }

    /**
     * On Listener action adapter
     */
    public interface OnClickListener {
        public void onItemClick(View view, PDFDocument obj, int pos);
        public void onItemLongClick(View view, PDFDocument obj, int pos);
        public void onDeleteClick(int pos);
        public void onAddPageClick();
    }

}
