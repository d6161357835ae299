/*
 * Binds a list of file entries to a RecyclerView, showing each file's name, size, date and type
 * icon, plus a single native ad slot for non-premium users. setData adds that slot as a null entry
 * in itemsList, and getItemViewType maps null to the ad layout and any other entry to the file
 * row. After a non-premium setData, tempList keeps the caller's list without the slot and feeds
 * the search filter, whose result replaces itemsList. Row taps, menu taps and long presses go to
 * the registered OnRecyclerItemClickLister with the row's position at the moment of the tap.
 */
package com.evnovia.pdfscanner.adapters;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.NativeList;
import com.evnovia.pdfscanner.interfaces.OnRecyclerItemClickLister;
import com.evnovia.pdfscanner.model.ModelFilesHolder;
import com.evnovia.pdfscanner.utility.ConvertUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AdapterFilesHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {
    private Context context;
    /**
     * itemsList is what the RecyclerView shows, which may be a search result or may carry a null
     * ad slot; tempList is the source that searches run against. The two fields can point to the
     * same list object.
     */
    private List<ModelFilesHolder> itemsList;
    private List<ModelFilesHolder> tempList;
    private OnRecyclerItemClickLister onRecyclerItemClickLister;
    private Activity activity;
    /**
     * View type values; TYPE_ADS marks a null entry in itemsList.
     */
    private static final int TYPE_ADS = 1;
    private static final int TYPE_VIEW = 0;

    @Override
    public int getItemViewType(int position) {
        // With no list, the default view type is used; with a list, a null entry is the ad slot
        // and anything else is a file row.
        if (itemsList != null){
            if (itemsList.get(position) == null){
                return TYPE_ADS;
            }else {
                return TYPE_VIEW;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Removes the entry from the shown list, and removes the same object from tempList only when
     * it is a separate list, because one removal covers both when the fields share a list.
     * notifyItemRangeChanged rebinds the rows that moved up. An out-of-range position throws
     * inside the try and is dropped silently, leaving both lists unchanged.
     */
    public void removeItem(int position) {
        try {
            ModelFilesHolder removed = itemsList.remove(position);
            notifyItemRemoved(position);
            notifyItemRangeChanged(position, itemsList.size());
            if (tempList != itemsList) {
                tempList.remove(removed);
            }
        } catch (Exception exception) {
        }
    }

    /**
     * Both list fields start as the caller's list object, so removals and searches begin from it.
     */
    public AdapterFilesHolder(Context context, List<ModelFilesHolder> itemsList, Activity activity) {
        this.context = context;
        this.itemsList = itemsList;
        tempList = itemsList;
        this.activity = activity;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ModelFilesHolder> itemsList) {
        // Premium users get the caller's list as is. Otherwise the shown list is a copy that
        // carries an ad slot, while tempList keeps the caller's list, so search results and an
        // empty query never include the slot. No notify call is made here, and a null activity,
        // context or list leaves both fields as they were.
        if (App.getMyApp().isPremium()){
            this.itemsList = itemsList;
            tempList = itemsList;
        }else {
            try {
                if (activity == null){
                    return;
                }
                if (context == null){
                    return;
                }
                //Load quảng cáo
                if (itemsList != null){
                    this.itemsList = new ArrayList<>(itemsList);
                    // The slot goes to index min(1, size): an empty list yields only the slot at
                    // 0, and a list of five files puts it at 1, right after the first file.
                    this.itemsList.add(Math.min(1, itemsList.size()), null);
                    tempList = itemsList;
                }
            }catch (Exception e){
            }
        }
    }

    public void setOnItemClickListener(OnRecyclerItemClickLister pOnRecyclerItemClickLister) {
        this.onRecyclerItemClickLister = pOnRecyclerItemClickLister;
    }

    @Override
    public int getItemCount() {
        return itemsList == null ? 0 : itemsList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView;
        // Any view type other than TYPE_VIEW gets the ad placeholder layout with its shimmer.
        if (viewType == TYPE_VIEW){
            itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_ac_filesholder, parent, false);
            return new AdapterViewHolder(itemView);
        }
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shimer_native_list, parent, false);
        return new NativeAdsHolder(itemView);
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder adapterViewHolder, int mPosition) {
        // File rows read their model at the bound position; a null model leaves the row untouched.
        if (adapterViewHolder instanceof AdapterViewHolder){
            if (activity == null){
                return;
            }
            if (context == null){
                return;
            }
            AdapterViewHolder holder = ((AdapterViewHolder) adapterViewHolder);
            try {
                ModelFilesHolder item = itemsList.get(mPosition);
                if (item == null) {
                    return;
                }
                holder.fileNameTv.setText(item.getFileName());
                // The size is taken from a File built from the stored URI string.
                holder.fileSizeTv.setText(ConvertUtils.getFileSize(new File(item.getFileUri())));
                holder.tvDate.setText(ConvertUtils.getDetailDate(item.getDateModify()));

                // The result is matched against lowercase extensions; any other value keeps
                // whatever icon the view already shows.
                String fileType = ConvertUtils.getMimeType(item.getFileName());

                switch (fileType) {
                    case "docx":
                    case "doc":
                        holder.imgIconFile.setImageResource(R.drawable.ic_docx);
                        break;
                    case "ppt":
                    case "pptx":
                        holder.imgIconFile.setImageResource(R.drawable.ic_ppt);
                        break;
                    case "xls":
                    case "xlsx":
                        holder.imgIconFile.setImageResource(R.drawable.ic_xls);
                        break;
                    case "pdf":
                        holder.imgIconFile.setImageResource(R.drawable.ic_pdf);
                        break;
                }

                // The listeners capture this item but ask the holder for its position at tap time,
                // so callbacks get the current index even after rows above have been removed.
                holder.itemView.setOnClickListener(view -> {
                    if (onRecyclerItemClickLister != null) {
                        onRecyclerItemClickLister.onItemClicked(((AdapterViewHolder) adapterViewHolder).getBindingAdapterPosition(), item);
                    }
                });
                holder.btnMenu.setOnClickListener(view -> {
                    if (onRecyclerItemClickLister != null) {
                        onRecyclerItemClickLister.onMenuClicked(((AdapterViewHolder) adapterViewHolder).getBindingAdapterPosition(), item);
                    }
                });
                holder.itemView.setOnLongClickListener(view -> {
                    if (onRecyclerItemClickLister != null)
                        onRecyclerItemClickLister.onItemLongClicked(((AdapterViewHolder) adapterViewHolder).getBindingAdapterPosition());
                    return true;
                });
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else if (adapterViewHolder instanceof NativeAdsHolder){
            if (activity == null){
                return;
            }
            if (context == null){
                return;
            }
            NativeAdsHolder nativeAdsHolder = (NativeAdsHolder) adapterViewHolder;
            NativeList.initNativeAds(activity, context, nativeAdsHolder.fl_native, new NativeList.CallBackNativeAds() {
                @Override
                public void onLoaded() {
                    nativeAdsHolder.loading_view.setVisibility(View.GONE);
                }

                @Override
                public void onError() {

                }
            });
        }
    }

    /**
     * Shows a popup menu anchored at the end edge of view and maps delete, rename and share to the
     * matching listener callback with the given position. A position of -1 skips the callback and
     * returns false, and with no listener the tap is ignored. The listener returns false on every
     * path.
     */
    private void setItemViewMenu(Context context, View view, final int position) {
        PopupMenu popupMenu = new PopupMenu(context, view);
        popupMenu.inflate(R.menu.menu_ac_filesholder_item_views);
        popupMenu.setGravity(Gravity.END);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_filesHolder_itemView_delete:
                        if (onRecyclerItemClickLister == null) {
                            break;
                        }
                        if (position != -1)
                            onRecyclerItemClickLister.onItemDeleteClicked(position);
                        else return false;
                        break;
                    case R.id.menu_filesHolder_itemView_rename:
                        if (onRecyclerItemClickLister == null) {
                            break;
                        }
                        if (position != -1)
                            onRecyclerItemClickLister.onItemRenameClicked(position);
                        else return false;
                        break;
                    case R.id.menu_filesHolder_itemView_share:
                        if (onRecyclerItemClickLister == null) {
                            break;
                        }
                        if (position != -1)
                            onRecyclerItemClickLister.onItemShareClicked(position);
                        else return false;
                        break;
                }
                return false;
            }
        });
        popupMenu.show();
    }

    private final Filter MyFilesFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // performFiltering runs on a worker thread. It tests the trimmed, lower-cased query as
            // a substring of each lower-cased file name in tempList, so "Rep" matches
            // "Annual_report.pdf".
            String charString = charSequence.toString().toLowerCase().trim();
            List<ModelFilesHolder> resultList;
            if (charString.isEmpty()) {
                // tempList is passed on as is; itemsList is only reassigned in publishResults.
                resultList = tempList;
            } else {
                List<ModelFilesHolder> filteredList = new ArrayList<>();
                for (ModelFilesHolder row : tempList) {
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
            // publishResults runs on the UI thread and makes the result the shown list, leaving
            // tempList intact so the next search starts from the full source. Because tempList
            // never holds the ad slot, no search result shows the ad row.
            itemsList = (ArrayList<ModelFilesHolder>) filterResults.values;
            notifyDataSetChanged();
        }
    };

    @Override
    public Filter getFilter() {
        return MyFilesFilter;
    }

    /**
     * Looks up the row's child views once, so binding does no view lookups.
     */
    public static class AdapterViewHolder extends RecyclerView.ViewHolder {
        TextView fileNameTv, fileSizeTv, tvDate;
        ImageView btnMenu, imgIconFile;

        public AdapterViewHolder(@NonNull View itemView) {
            super(itemView);

            btnMenu = itemView.findViewById(R.id.itemView_acFilesHolder_btnMenu);
            fileNameTv = itemView.findViewById(R.id.itemView_acFilesHolder_FileNameTV);
            fileSizeTv = itemView.findViewById(R.id.itemView_acFilesHolder_FileSizeTV);
            tvDate = itemView.findViewById(R.id.tv_date);
            imgIconFile = itemView.findViewById(R.id.img_file_type);
        }
    }

    /**
     * Returns true only when the system reports an active network that is connected. A missing
     * ConnectivityManager or no active network gives false.
     */
    public boolean isNetworkAvailable(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = null;
        if (connectivityManager != null) {
            activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        }
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Holds the container the ad is loaded into and the shimmer shown until it loads.
     */
    public static class NativeAdsHolder extends RecyclerView.ViewHolder {
        FrameLayout fl_native;
        ShimmerFrameLayout loading_view;

        public NativeAdsHolder(@NonNull View itemView) {
            super(itemView);
            fl_native = itemView.findViewById(R.id.fl_native_rcv);
            loading_view = itemView.findViewById(R.id.loading_view);
        }
    }
}
