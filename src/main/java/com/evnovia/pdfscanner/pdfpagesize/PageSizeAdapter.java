/*
 * Shows the supported page sizes as a grid of preview cards and reports a tap on a preview back
 * through a listener. Every card draws the same bitmap inside an image view whose aspect ratio is
 * set from its page size. A tap does nothing until a listener is set, since a missing listener
 * makes the click a no-op.
 */
package com.evnovia.pdfscanner.pdfpagesize;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;

import java.util.List;

public class PageSizeAdapter extends RecyclerView.Adapter<PageSizeAdapter.PageSizeViewHolder> {

    private OnClickItemListener listener;
    /**
     * One bitmap is shared by every row; only its shape changes per row, through the layout ratio.
     */
    final Bitmap bitmap;
    final List<PdfPageSize> pageSizeList;

    public PageSizeAdapter(Bitmap bitmap, List<PdfPageSize> pageSizeList) {
        this.bitmap = bitmap;
        this.pageSizeList = pageSizeList;
    }

    public void setClickItemListener(OnClickItemListener listener) {
        this.listener = listener;
    }

    static class PageSizeViewHolder extends RecyclerView.ViewHolder {
        ImageView imgPreview;
        TextView tvPageTitle;
        TextView tvPageDesc;


        public PageSizeViewHolder(@NonNull View itemView) {
            super(itemView);
            imgPreview = itemView.findViewById(R.id.img_preview);
            tvPageTitle = itemView.findViewById(R.id.tv_page_title);
            tvPageDesc = itemView.findViewById(R.id.tv_page_desc);
        }
    }

    @Override
    @NonNull
    public PageSizeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_page_size, parent, false);
        return new PageSizeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PageSizeViewHolder holder, int position) {
        PdfPageSize pageSize = pageSizeList.get(position);
        // A null entry returns early, so the recycled row keeps showing whatever it was last bound
        // to.
        if (pageSize == null) {
            return;
        }
        holder.tvPageTitle.setText(pageSize.getTitle());
        holder.tvPageDesc.setText(pageSize.getDesc());

        holder.imgPreview.setImageBitmap(bitmap);
        ViewGroup.LayoutParams layoutParams = holder.imgPreview.getLayoutParams();
        // The ratio is applied only when the image sits in a ConstraintLayout, for example
        // "595.0:842.0" for portrait A4. requestLayout is needed because changing the params field
        // alone does not re-measure the view.
        if (layoutParams instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) layoutParams)
                    .dimensionRatio = pageSize.getDimenRatio();
            holder.imgPreview.requestLayout();
        }

        holder.imgPreview.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after items shift.
                listener.onClick(pageSize, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (pageSizeList != null) return pageSizeList.size();
        return 0;
    }

    public interface OnClickItemListener {
        void onClick(PdfPageSize pageSize, int pos);
    }
}
