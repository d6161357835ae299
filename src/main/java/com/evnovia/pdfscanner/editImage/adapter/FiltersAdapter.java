/*
 * Horizontal filter picker: each row shows a filter's name and a thumbnail of the original bitmap
 * run through that filter. Thumbnails are computed on AsyncTasks and stored on their FilterModel
 * so later binds reuse them. The selected row is highlighted. Binding that row also recomputes its
 * filtered bitmap and passes it to the listener. A click fires the listener with the cached
 * thumbnail, then rebinds the old and new selected rows through notifyItemChanged.
 */
package com.evnovia.pdfscanner.editImage.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.editImage.imageprocessing.Filters;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter.FilterModel;
import com.google.android.material.card.MaterialCardView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiltersAdapter extends RecyclerView.Adapter<FiltersAdapter.CustomViewHolder> {

    private List<FilterModel> filterModels;
    private Bitmap mOrignialImage;
    /**
     * Adapter position of the highlighted filter; -1 means nothing is selected, so no row is
     * highlighted and no selection task runs.
     */
    public int selectedItem;

    public interface onItemPressListener {
        void onItemClick(FilterModel filterModel, Bitmap bitmap, int position);
    }

    private onItemPressListener mListener;
    private Filters.Type[] mFilterTypes;

    private Map<Filters.Type, Bitmap> filteredImagesCache;

    private Context mContext;

    public FiltersAdapter(Context context, Bitmap orignialImageBitmap, onItemPressListener onItemPressListener) {
        mContext = context;
        mOrignialImage = orignialImageBitmap;
        mListener = onItemPressListener;
        mFilterTypes = Filters.Type.values();
        filteredImagesCache = new HashMap<>();
        filterModels = Filters.getFilterList();
        selectedItem = -1;
    }


    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter2, parent, false);
        return new CustomViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, final int mPosition) {
        try {
            final FilterModel filterModel = filterModels.get(mPosition);
            holder.nameTextView.setText(filterModel.getFilterName());

            // A bitmap already stored on the model is shown directly, so each filter is computed
            // at most once while its model keeps the bitmap.
            if (filterModel.getBitmap() != null) {
                Glide.with(App.getMyApp()).load(filterModel.getBitmap()).into(holder.imageView);
            } else {
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        return Filters.getFilteredImage(mOrignialImage, filterModel.getTypeFilter());
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        if(bitmap != null){
                            filterModel.setBitmap(bitmap);
                            // Views are recycled, so the result is drawn only if this holder is
                            // still bound to the same position. Otherwise it would paint the wrong
                            // row, though the bitmap is still saved on its model.
                            if (mContext != null && holder.getBindingAdapterPosition() == mPosition) {
                                Glide.with(App.getMyApp()).load(bitmap).into(holder.imageView);
                            }
                        }
                    }
                }.execute();
            }

            // Each bind of the selected row, including the one caused by a click, filters the
            // original image again. It reports that result with the current selectedItem to the
            // listener.
            if(selectedItem == mPosition){
                new AsyncTask<Void, Void, Bitmap>() {
                    @Override
                    protected Bitmap doInBackground(Void... params) {
                        return Filters.getFilteredImage(mOrignialImage, filterModels.get(selectedItem).getTypeFilter());
                    }

                    @Override
                    protected void onPostExecute(Bitmap bitmap) {
                        super.onPostExecute(bitmap);
                        if (bitmap != null && mListener != null) {
                            mListener.onItemClick(filterModel, bitmap, selectedItem);
                        }
                    }
                }.execute();
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Nothing is reported until the thumbnail has finished computing, but the
                    // selection below still changes.
                    if (mListener != null && filterModel.getBitmap() != null) {
                        mListener.onItemClick(filterModel, filterModel.getBitmap(), holder.getBindingAdapterPosition());
                    }

                    // Example: row 2 is selected and row 5 is clicked. Row 2 is redrawn
                    // unhighlighted, selectedItem becomes 5, and row 5 is redrawn highlighted,
                    // which also starts the selection task. Clicking row 5 again only rebinds it,
                    // which runs that task once more.
                    if(selectedItem >= 0){
                        notifyItemChanged(selectedItem);
                    }
                    if(selectedItem != holder.getBindingAdapterPosition()){
                        selectedItem = holder.getBindingAdapterPosition();
                        notifyItemChanged(selectedItem);
                    }
                }
            });

            if (selectedItem == mPosition) {
                // Selected rows get a thick card stroke and the accent color behind the name;
                // unselected rows drop the stroke and use a translucent dark strip.
                holder.cardView.setStrokeWidth(8);
                holder.nameTextView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent));
            } else {
                holder.cardView.setStrokeWidth(0);
                holder.nameTextView.setBackgroundColor(Color.parseColor("#99000000"));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return filterModels.size();
    }

    static class CustomViewHolder extends RecyclerView.ViewHolder {

        MaterialCardView cardView;
        TextView nameTextView;
        ImageView imageView;

        CustomViewHolder(View itemView) {
            super(itemView);

            cardView = itemView.findViewById(R.id.card_parent);
            nameTextView = itemView.findViewById(R.id.item_filter_name_text_view);
            imageView = itemView.findViewById(R.id.item_filter_image_view);
        }
    }
}
