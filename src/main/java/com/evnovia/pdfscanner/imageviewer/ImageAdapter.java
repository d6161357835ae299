/*
 * Binds a list of image file paths to RecyclerView items. Each item loads its image with Glide and
 * shows a 1-based page index. A tap passes the path and position to the listener set through
 * setOnImageCLickListener, if one has been set.
 */
package com.evnovia.pdfscanner.imageviewer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.R;

import java.util.ArrayList;
import java.util.List;

public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {

    private Context context;
    /**
     * The empty default is replaced by the constructor argument, which may be null.
     */
    private List<String> filePaths = new ArrayList<>();
    private IOnImageCLickListener iOnImageCLickListener;

    public ImageAdapter(Context context,List<String> paths) {
        this.context = context;
        this.filePaths = paths;
    }

    public void setOnImageCLickListener(IOnImageCLickListener iOnImageCLickListener) {
        this.iOnImageCLickListener = iOnImageCLickListener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        Glide.with(context)
                .load(filePaths.get(position))
                .into(holder.imgItem);

        // Positions count from zero, so position 0 is shown as "1".
        holder.tvIndex.setText(String.valueOf(position + 1));

        holder.itemView.setOnClickListener(v -> {
            if (iOnImageCLickListener != null) {
                // Uses the position captured when the item was bound, not the holder's current
                // adapter position.
                iOnImageCLickListener.onImageClick(filePaths.get(position), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null path list is treated as empty, giving zero items.
        return filePaths == null ? 0 : filePaths.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imgItem;
        TextView tvIndex;

        public ImageViewHolder(View itemView) {
            super(itemView);
            imgItem = itemView.findViewById(R.id.fileImageView);
            tvIndex = itemView.findViewById(R.id.pageIndex);
        }
    }

    public interface IOnImageCLickListener {
        public void onImageClick(String path, int pos);
    }
}
