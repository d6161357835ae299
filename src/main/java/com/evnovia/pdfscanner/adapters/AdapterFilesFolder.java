/*
 * A RecyclerView adapter that lists folders and puts one native-ad row among them, and also
 * filters the list by folder name. A null entry in the displayed list marks the ad slot.
 * getItemViewType turns that null into the ad view type, and onBindViewHolder loads an ad into
 * that row. setData builds the displayed list, adding the placeholder for non-premium users when a
 * network is connected. The Filter searches tempList, the unfiltered list, and swaps the result
 * into itemsList. Clicks on a folder row are passed to an IOnItemFileFolderClick listener along
 * with the folder and the position it had when bound.
 */
package com.evnovia.pdfscanner.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.NativeList;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.utility.ConvertUtils;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AdapterFilesFolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    private static final int TYPE_VIEW = 0;
    private static final int TYPE_ADS = 1;
    /**
     * This is the list currently displayed; a filter result replaces it and it may contain one
     * null ad placeholder.
     */
    private List<FileFolder> itemsList;
    /**
     * This is the unfiltered source list that the filter searches and that an empty query
     * restores.
     */
    private List<FileFolder> tempList;
    private Context context;
    private Activity activity;
    private IOnItemFileFolderClick onRecyclerItemClickLister;
    /**
     * This flag ensures setData adds at most one ad placeholder per call.
     */
    private boolean isAds;


    @Override
    public int getItemViewType(int position) {
        if (itemsList != null){
            if(itemsList.get(position) == null){
                return TYPE_ADS;
            }else {
                return TYPE_VIEW;
            }
        }
        return super.getItemViewType(position);
    }

    public void removeItem(int position) {
        try {
            // Out-of-range positions are caught and logged. When no filter result is showing,
            // tempList is the same list, so the removal affects it as well.
            itemsList.remove(position);
            notifyItemRemoved(position);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public AdapterFilesFolder(Context context, List<FileFolder> folders, Activity mActivity) {
        // Both lists start as the same object as the caller's list.
        this.context = context;
        this.itemsList = folders;
        this.tempList = folders;
        this.activity = mActivity;
    }

    public void setData(List<FileFolder> filesFolders) {
        isAds = false;
        // Premium users get no placeholder, and both fields share the caller's list.
        if(App.getMyApp().isPremium()){
            this.itemsList = filesFolders;
            tempList = filesFolders;
        }else {
            try {
                // When either reference is null, the call returns early and the previous data
                // stays in place.
                if (activity == null) return;
                if (context == null) return;
                // The old list is not cleared when it is the incoming list itself, because that
                // would empty the input before it is copied.
                if (itemsList != null && itemsList != filesFolders) {
                    itemsList.clear();
                }
                if (filesFolders != null) {
                    // A fresh list is built so the placeholder is never inserted into the caller's
                    // list.
                    itemsList = new ArrayList<>();
                    // In each branch the placeholder lands right after the first item. For
                    // example, [a] gives [a, null], [a, b] gives [a, null, b], and [a, b, c] gives
                    // [a, null, b, c]. With no network the list is copied unchanged.
                    for (int i = 0; i < filesFolders.size(); i++) {
                        itemsList.add(filesFolders.get(i));
                        if(filesFolders.size() <= 1 && isNetworkAvailable(context) && !isAds){
                            itemsList.add(null);
                            isAds = true;
                        }else if(filesFolders.size() <= 2 && isNetworkAvailable(context) && !isAds){
                            itemsList.add(null);
                            isAds = true;
                        }else if(i == 0  && isNetworkAvailable(context) && !isAds){
                            itemsList.add(null);
                            isAds = true;
                        }
                    }
                    // The filter now searches the list that includes the placeholder.
                    tempList = itemsList;
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

    }

    public void setOnItemClickListener(IOnItemFileFolderClick onRecyclerItemClickLister) {
        this.onRecyclerItemClickLister = onRecyclerItemClickLister;
    }

    @Override
    public int getItemCount() {
        // The count includes the ad placeholder row.
        return itemsList == null ? 0 : itemsList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_ADS rows get a shimmer layout, which then holds the native ad.
        if(viewType == TYPE_VIEW){
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_ac_files_folder, parent, false);
            return  new AdapterViewHolder(itemView, onRecyclerItemClickLister);
        }else {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.shimer_native_list, parent, false);
            return  new NativeAdsHolder(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int mPosition) {
        if(holder instanceof AdapterViewHolder){
            if (activity == null) return;
            if (context == null) return;
            AdapterViewHolder adapterViewHolder = (AdapterViewHolder) holder;
            try {
                // The position is read from the holder at bind time and then used by the click
                // listeners below.
                int position = adapterViewHolder.getAdapterPosition();
                // This skips binding if the list shrank after the position was read.
                if (position >= itemsList.size()) return;
                FileFolder currentItem = itemsList.get(position);
                if (currentItem == null) return;
                adapterViewHolder.fileNameTv.setText(currentItem.getFolderName());
                adapterViewHolder.tvDate
                        .setText(String.format("%s%s", context.getResources().getString(R.string.last_moified),
                                " " + ConvertUtils.getDetailDate(currentItem.getDateCreate())));
                // The page count is the number of item paths, and the first path is loaded as the
                // thumbnail. A folder with no paths shows a white image and "0 pages".
                if(currentItem.getItemPaths() !=null && currentItem.getItemPaths().size()>0){
                    adapterViewHolder.tv_count_page.setText(String.format(Locale.ENGLISH, "%d pages",  currentItem.getItemPaths().size()));
                    Glide.with(context).load(currentItem.getItemPaths().get(0)).into(adapterViewHolder.imageView);
                }else {
                    Glide.with(context).load(new ColorDrawable(context.getResources().getColor(R.color.white))).into(adapterViewHolder.imageView);
                    adapterViewHolder.tv_count_page.setText(String.format(Locale.ENGLISH, "%d pages", 0));
                }
                // Every listener captures the position and folder from this bind, not from the
                // time of the click.
                adapterViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onRecyclerItemClickLister != null) {
                            try {
                                onRecyclerItemClickLister.onItemClicked(position, currentItem);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

                adapterViewHolder.btnEdit.setOnClickListener(view -> {
                    // A position of -1 means the holder had no adapter position when it was bound,
                    // so edit and delete are skipped.
                    if (onRecyclerItemClickLister != null && position != -1) {
                        onRecyclerItemClickLister.onEditClicked(position, currentItem);
                    }
                });

                adapterViewHolder.btnDelete.setOnClickListener(view -> {
                    if (onRecyclerItemClickLister != null && position != -1) {
                        onRecyclerItemClickLister.onDeleteClicked(position, currentItem);
                    }
                });
            }catch (Exception e){
                e.printStackTrace();
            }
        }else if(holder instanceof NativeAdsHolder){
            if(activity == null) return;
            if(context==null) return;
            NativeAdsHolder nativeAdsHolder = (NativeAdsHolder) holder;
            // A new ad load is started every time the ad row is bound, including when a recycled
            // holder is bound again.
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

    @Override
    public Filter getFilter() {
        return MyFilesFilter;
    }

    /**
     * Filtering runs on a worker thread, and publishResults runs on the main thread.
     */
    private final Filter MyFilesFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            // A query such as "  Scan " becomes "scan", which matches a folder named "My Scans".
            String searchString = charSequence.toString().toLowerCase().trim();

            List<FileFolder> filtered;
            if (searchString.isEmpty()) {
                // An empty query restores the full list, including the ad placeholder. A non-empty
                // query drops the placeholder, so a filtered list never has an ad row.
                filtered = tempList;
            } else {
                ArrayList<FileFolder> tempFilteredList = new ArrayList<>();

                for (FileFolder itemsGroup : tempList) {
                    // null entries are ad placeholders
                    if (itemsGroup != null && itemsGroup.getFolderName().toLowerCase().contains(searchString)) {
                        tempFilteredList.add(itemsGroup);
                    }
                }

                filtered = tempFilteredList;
            }

            FilterResults filterResults = new FilterResults();
            filterResults.values = filtered;
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
            // Only the displayed list is replaced; tempList is kept for the next search.
            itemsList = (ArrayList<FileFolder>) filterResults.values;
            notifyDataSetChanged();
        }
    };



    public static class AdapterViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tvDate;
        TextView fileNameTv,tv_count_page;
        ImageView btnEdit;
        ImageView btnDelete;

        /**
         * The listener parameter is not stored here; clicks are wired in onBindViewHolder instead.
         */
        public AdapterViewHolder(@NonNull View itemView, final IOnItemFileFolderClick onRecyclerItemClickLister) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.itemView_acFilesHolder_Iv);
            btnEdit = (ImageView) itemView.findViewById(R.id.itemView_acFilesHolder_btnEdit);
            btnDelete = (ImageView) itemView.findViewById(R.id.itemView_acFilesHolder_btnDelete);
            tv_count_page = (TextView) itemView.findViewById(R.id.tv_count);
            fileNameTv = (TextView) itemView.findViewById(R.id.itemView_acFilesHolder_FileNameTV);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);

        }
    }

    public interface IOnItemFileFolderClick {
        void onItemClicked(int position, FileFolder folder);

        void onEditClicked(int position, FileFolder folder);

        void onDeleteClicked(int position, FileFolder folder);
    }

    public static class NativeAdsHolder extends RecyclerView.ViewHolder{
        FrameLayout fl_native;
        ShimmerFrameLayout loading_view;
        public NativeAdsHolder(@NonNull View itemView) {
            super(itemView);
            fl_native = itemView.findViewById(R.id.fl_native_rcv);
            loading_view = itemView.findViewById(R.id.loading_view);
        }
    }

    /**
     * This is true only when an active network exists and reports itself connected, and it returns
     * false when the connectivity service is unavailable.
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
}
