/*
 * Lists files for picking, with a checkbox on each row, a rendered document thumbnail and search
 * by name. Selection is held in two places, the selected flag on each ModelFilesHolder and the
 * selected_items list, and toggleSelection, selectAll, clearSelections and removeData change both
 * together. tempList is the full list the filter reads, and itemsList is the subset currently
 * shown, which every position-based method indexes. Taps and long presses on a row go to the
 * registered OnClickListener with the holder's position at tap time.
 */
package com.evnovia.pdfscanner.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.utility.Utils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PickFileRecyclerViewAdapter extends RecyclerView.Adapter<PickFileRecyclerViewAdapter.MyViewHolder> implements Filterable {
    private Context mContext;
    private boolean mLockPDF;
    /**
     * itemsList is what is shown; selected_items holds the picked models in the order they were
     * added.
     */
    private List<ModelFilesHolder> itemsList, selected_items;
    private OnClickListener onClickListener = null;
    private List<ModelFilesHolder> tempList;
    private int current_selected_idx = -1;

    /**
     * Both list fields start as the caller's list object, and the selection starts empty.
     */
    public PickFileRecyclerViewAdapter(List<ModelFilesHolder> myDataset, Context context) {
        this.mContext = context;
        this.itemsList = myDataset;
        tempList = myDataset;
        selected_items = new ArrayList<>();
    }

    /**
     * Same as the two-argument constructor, and also stores the lock flag.
     */
    public PickFileRecyclerViewAdapter(List<ModelFilesHolder> myDataset, Context context, boolean lockPDF) {
        this.mContext = context;
        this.itemsList = myDataset;
        tempList = myDataset;
        selected_items = new ArrayList<>();
        this.mLockPDF = lockPDF;
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Points both the shown list and the search source at the same new list and redraws;
     * selected_items is left as is.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ModelFilesHolder> itemsList) {
        this.itemsList = itemsList;
        tempList = itemsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Reuses the file-list row layout, which MyViewHolder turns into a picker row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_ac_filesholder, viewGroup, false);
        return new MyViewHolder(view);
    }

    public static void displayImageOriginal(Context ctx, ImageView img, Bitmap bitmap) {
        try {
            // Glide loads the in-memory bitmap with disk caching off; any exception is swallowed,
            // leaving the image as it was.
            Glide.with(ctx).load(bitmap).diskCacheStrategy(DiskCacheStrategy.NONE).into(img);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int mPosition) {
        try {
            // Binding uses the holder's current adapter position instead of mPosition. A position
            // past the end returns early, and any other failure is caught by the outer try.
            if (itemsList.size() > 0) {
                if (holder.getAdapterPosition() >= itemsList.size()) return;
                final ModelFilesHolder item = itemsList.get(holder.getAdapterPosition());
                if (item == null) return;

                try {
                    holder.fileNameTv.setText(item.getFileName());
                    holder.fileSizeTv.setText(getFileSize(new File(item.getFileUri())));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // dateModify is read as epoch milliseconds and shown after the last-modified
                    // label as day, short month and four-digit year in the default locale.
                    Date lastModDate = new Date(item.getDateModify());
                    String dateString = new
                            SimpleDateFormat("dd MMM yyyy").format(lastModDate);

                    holder.tvDate.setText(String.format("%s%s", mContext.getResources().getString(R.string.last_moified), " " + dateString));
                    holder.checkBox.setChecked(item.isSelected());

                    // Row taps and checkbox taps both send onItemClick, passing the tapped view so
                    // the listener can tell them apart.
                    holder.rllMain.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onClickListener == null)
                                return;
                            onClickListener.onItemClick(view, item, holder.getAdapterPosition());
                        }
                    });

                    holder.checkBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onClickListener == null)
                                return;
                            onClickListener.onItemClick(view, item, holder.getAdapterPosition());
                        }
                    });

                    holder.rllMain.setOnLongClickListener(new View.OnLongClickListener() {
                        @Override
                        public boolean onLongClick(View v) {
                            if (onClickListener == null)
                                return false;

                            onClickListener.onItemLongClick(v, item, holder.getAdapterPosition());

                            return true;
                        }
                    });

                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }

                // A bitmap already cached on the model is shown at once. Otherwise a white
                // placeholder appears while an AsyncTask renders the document in the background.
                if (item.getBitmap() != null) {
                    displayImageOriginal(mContext, holder.imageView, item.getBitmap());
                    holder.imgLock.setVisibility(View.GONE);
                } else {
                    Glide.with(mContext).load(new ColorDrawable(mContext.getResources().getColor(R.color.white))).into(holder.imageView);

                    new AsyncTask<Object, Object, Bitmap>() {

                        @Override
                        protected Bitmap doInBackground(Object[] objects) {
                            // Renders at the image view's width and height as read on the worker
                            // thread.
                            return Utils.getBitmapFromDocument(mContext, item.getFileUri(), null, 0, holder.imageView.getWidth(), holder.imageView.getHeight());
                        }

                        @Override
                        protected void onPostExecute(Bitmap result) {
                            try {
                                // The result is cached on the model before the check, so a later
                                // bind of this item shows it without rendering again even if this
                                // holder has moved on. It is drawn only when the holder is still
                                // bound to this same item.
                                item.setBitmap(result);
                                int boundPos = holder.getAdapterPosition();
                                if (boundPos == RecyclerView.NO_POSITION || boundPos >= itemsList.size() || itemsList.get(boundPos) != item) return;
                                displayImageOriginal(mContext, holder.imageView, result);

                                // A null render shows the lock icon.
                                if (result != null) {
                                    holder.imgLock.setVisibility(View.GONE);
                                } else {
                                    holder.imgLock.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception exception) {
                                exception.printStackTrace();
                            }
                        }
                    }.execute();
                }

                try {
                    toggleCheckedIcon(holder, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for anything that is not a regular file. Below 1024 bytes the raw double is
     * printed, so 500 becomes "500.0B". Below 1024 KB the size is rounded to two decimals in KB,
     * so 1536 bytes becomes "1.5KB". Larger sizes use MB, so 3145728 bytes becomes "3.0MB".
     */
    public String getFileSize(File file) {
        String size = null;
        if (file.isFile()) {
            double filesize = file.length();
            if (filesize < 1024)
                size = String.valueOf(filesize).concat("B");
            else if (filesize >= 1024 && (filesize / 1024) < 1024)
                size = String.valueOf(Math.round((filesize / 1024) * 100) / 100.0).concat("KB");
            else
                size = String.valueOf(Math.round((filesize / (1024 * 1024)) * 100) / 100.0).concat("MB");
        }
        return size;
    }

    @Override
    public int getItemCount() {
        return itemsList == null ? 0 : itemsList.size();
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView, btnMenu;
        TextView fileNameTv, fileSizeTv, tvDate;
        CheckBox checkBox;
        ViewGroup rllMain;
        ImageView imgLock;

        public MyViewHolder(View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.itemView_acFilesHolder_Iv);
            this.btnMenu = itemView.findViewById(R.id.itemView_acFilesHolder_btnMenu);
            this.checkBox = itemView.findViewById(R.id.itemView_acFilesHolder_checkBox);
            this.fileNameTv = itemView.findViewById(R.id.itemView_acFilesHolder_FileNameTV);
            this.fileSizeTv = itemView.findViewById(R.id.itemView_acFilesHolder_FileSizeTV);
            this.tvDate = itemView.findViewById(R.id.tv_date);
            this.rllMain = itemView.findViewById(R.id.rll_main);
            this.imgLock = itemView.findViewById(R.id.img_lock);

            // Turns the shared layout into a picker row by showing the checkbox and hiding the
            // menu button.
            checkBox.setVisibility(View.VISIBLE);
            btnMenu.setVisibility(View.GONE);
        }
    }

    public int getSelectedItemCount() {
        return selected_items.size();
    }

    /**
     * Flips the model's flag, then adds it to or removes it from selected_items to match, and
     * redraws every row. Toggling twice restores the earlier state.
     */
    public void toggleSelection(ModelFilesHolder pModelFilesHolder) {
        pModelFilesHolder.setSelected(!pModelFilesHolder.isSelected());
        if (pModelFilesHolder.isSelected()) {
            selected_items.add(pModelFilesHolder);
        } else {
            selected_items.remove(pModelFilesHolder);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flags on the shown list and empties selected_items. A null or empty list is left
     * alone with no redraw.
     */
    public void clearSelections() {
        if (itemsList != null && itemsList.size() > 0) {
            try {
                for (int i = 0; i < itemsList.size(); i++) {
                    itemsList.get(i).setSelected(false);
                }
                selected_items.clear();
                notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Indexes the shown list, which may be a search subset, so positions from click callbacks map
     * straight to models.
     */
    public ModelFilesHolder getItem(int pPosition) {
        return itemsList.get(pPosition);
    }

    /**
     * Selected rows get the highlighted round background and the rest get the white one.
     */
    private void toggleCheckedIcon(MyViewHolder holder, ModelFilesHolder pModelFilesHolder) {
        if (pModelFilesHolder.isSelected()) {
            holder.rllMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_round_selected));
        } else {
            holder.rllMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.bg_round_white));
        }
    }

    public List<ModelFilesHolder> getSelectedItems() {
        return selected_items;
    }

    /**
     * Removes the model at pPosition from the shown list, from tempList when that is a separate
     * list, and from the selection, so getSelectedItemCount drops with it. No notify call is made
     * here.
     */
    public void removeData(int pPosition) {
        ModelFilesHolder removed = itemsList.remove(pPosition);
        if (tempList != itemsList) tempList.remove(removed);
        selected_items.remove(removed);
        resetCurrentIndex();
    }

    /**
     * Selects every shown row, so rows hidden by a search are neither flagged nor added. Clearing
     * first keeps a model from being listed twice.
     */
    public void selectAll() {
        selected_items.clear();
        for (int i = 0; i < itemsList.size(); i++) {
            itemsList.get(i).setSelected(true);
        }
        selected_items.addAll(itemsList);
        notifyDataSetChanged();
    }

    private void resetCurrentIndex() {
        current_selected_idx = -1;
    }

    /**
     * Row events for the owner. The position is the holder's adapter position at tap time and can
     * be RecyclerView.NO_POSITION if the row has just been removed.
     */
    public interface OnClickListener {
        void onItemClick(View v, ModelFilesHolder obj, int position);

        void onItemLongClick(View v, ModelFilesHolder obj, int position);

        void onDeleteClick(int position);
    }

    //For search file
    private Filter MyFilesFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // Runs on a worker thread and loops over a copy of tempList, so a removal on the UI
            // thread during the loop does not disturb it. Matching is a substring test of the
            // trimmed, lower-cased query, so "inv" matches "Invoice_2.pdf", and an empty query
            // returns tempList itself.
            String charString = charSequence.toString().toLowerCase().trim();
            List<ModelFilesHolder> resultList;
            if (charString.isEmpty()) {
                resultList = tempList;
            } else {
                List<ModelFilesHolder> filteredList = new ArrayList<>();
                for (ModelFilesHolder row : new ArrayList<>(tempList)) {
                    if (row.getFileName().toLowerCase().contains(charString)) {
                        filteredList.add(row);
                    }
                }
                resultList = filteredList;
            }
            FilterResults filterResults = new FilterResults();
            filterResults.values = resultList;
            return filterResults;
        }

        @SuppressLint("NotifyDataSetChanged")
        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Runs on the UI thread. The result becomes the shown list while tempList stays the
            // full source, and selected_items is not changed by a search.
            itemsList = (ArrayList<ModelFilesHolder>) filterResults.values;
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return MyFilesFilter;
    }
}
