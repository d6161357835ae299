/*
 * Binds a list of page entries to RecyclerView rows. Each row shows the page image from its URI
 * and a one-based page number, and has three click targets. A click on the image, close or save
 * view passes the row's bound position to one optional listener.
 */
package com.evnovia.pdfscanner.pagetoimage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

import java.util.ArrayList;

public class PageAdapter extends RecyclerView.Adapter<PageAdapter.ImageViewHolder> {

    /**
     * This is the caller's list itself, not a copy, so the caller's changes appear only after a
     * notify call.
     */
    ArrayList<PageToImageActivity.Data> data;
    /**
     * Optional; while it is null, every click is ignored.
     */
    private IOnImageCLickListener iOnImageCLickListener;

    public PageAdapter(ArrayList<PageToImageActivity.Data> data) {
        this.data = data;
    }

    public void setOnImageCLickListener(IOnImageCLickListener onImageClick) {
        this.iOnImageCLickListener = onImageClick;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.extract_image_list_item, parent, false);

        return new ImageViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {

        PageToImageActivity.Data item = data.get(position);
        holder.imgItem.setImageURI(item.bitmap_uri);
        // page_no is zero-based, so an entry with page_no 0 shows "1".
        holder.tvIndex.setText(String.valueOf(item.page_no + 1));
        holder.imgItem.setOnClickListener(view -> {
            if(iOnImageCLickListener!=null){
                // The position is the one captured at bind time, so it matches the data index only
                // while the list is unchanged since this row was bound.
                iOnImageCLickListener.onImageClick(position);
            }
        });
        holder.imgClose.setOnClickListener(view -> {
            if(iOnImageCLickListener!=null){
                iOnImageCLickListener.onCloseClick(position);
            }
        });
        holder.imgSave.setOnClickListener(view -> {
            if(iOnImageCLickListener!=null){
                iOnImageCLickListener.onSaveClick(position);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty and gives zero rows.
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the image, page number, close and save views once per inflated row, so binding does
     * not search the view tree again.
     */
    public class ImageViewHolder extends RecyclerView.ViewHolder {

        ImageView imgItem, imgClose, imgSave;
        TextView tvIndex;
        public ImageViewHolder(View itemView) {
            super(itemView);
            imgItem = (ImageView) itemView.findViewById(R.id.page_to_image_imageview);
            tvIndex = (TextView) itemView.findViewById(R.id.page_to_image_page_no);
            imgClose = (ImageView) itemView.findViewById(R.id.page_to_image_close_btn);
            imgSave = (ImageView) itemView.findViewById(R.id.page_to_image_save_btn);
        }
    }

    /**
     * Each callback receives the adapter position of the row that was tapped.
     */
    public interface IOnImageCLickListener{
        void onImageClick(int position);
        void onCloseClick(int position);
        void onSaveClick(int position);
    }
}
