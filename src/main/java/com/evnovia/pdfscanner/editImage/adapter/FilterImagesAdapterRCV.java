/*
 * RecyclerView adapter that shows one preview per buffered image, loading each image's original
 * picture with Glide. Every preview's aspect ratio is forced to the page size's dimension ratio,
 * so all cells match the chosen PDF page shape. The data list is supplied through setData, and the
 * adapter does not notify itself; callers must trigger a refresh afterwards.
 */
package com.evnovia.pdfscanner.editImage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.pdfpagesize.PdfPageSize;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;

import java.util.ArrayList;

public class FilterImagesAdapterRCV extends RecyclerView.Adapter<FilterImagesAdapterRCV.ImageFilterViewHolder> {
    /**
     * Stays null until setData is called; getItemCount treats null as an empty list.
     */
    private ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages;
    private final PdfPageSize pageSize;

    public FilterImagesAdapterRCV(PdfPageSize pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * Stores the reference as given and sends no change notification, so the caller must call a
     * notify method for the list to redraw.
     */
    public void setData(@Nullable ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages) {
        this.bufferedImages = bufferedImages;
    }


    @NonNull
    @Override
    public ImageFilterViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_image, parent, false);
        return new ImageFilterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageFilterViewHolder holder, int mPosition) {
        try {
            ViewGroup.LayoutParams layoutParams = holder.imgPreview.getLayoutParams();

            // The ratio is applied only when the preview sits in a ConstraintLayout; for other
            // parents the preview keeps its inflated size.
            if(layoutParams instanceof ConstraintLayout.LayoutParams) {
                ((ConstraintLayout.LayoutParams) layoutParams).dimensionRatio = this.pageSize.getDimenRatio();
                holder.imgPreview.requestLayout();
            }

            // Disk caching is turned off, so each bind decodes the original image again from its
            // source rather than from Glide's disk cache.
            Glide
                    .with(holder.imgPreview.getContext())
                    .load(bufferedImages.get(mPosition).getOriginalImage())
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(holder.imgPreview);
        } catch (Exception ex) {
            // Any failure while binding, such as an out-of-range position, is only logged, leaving
            // that cell with whatever it showed before.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return bufferedImages != null ? bufferedImages.size() : 0;
    }

    public static class ImageFilterViewHolder extends RecyclerView.ViewHolder {
        public ImageView imgPreview;

        public ImageFilterViewHolder(@NonNull View itemView) {
            super(itemView);

            imgPreview = itemView.findViewById(R.id.img_preview);
        }
    }
}
