package com.evnovia.pdfscanner.utility;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that shows a separate "empty" view instead of itself while its adapter has no
 * items, and switches back as soon as items arrive (the maker's page grid uses it).
 */
public class RecyclerViewEmptySupport extends RecyclerView {
    private View emptyView;

    /**
     * Re-checks emptiness on every change the adapter reports.
     */
    private final AdapterDataObserver emptyObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    /**
     * Created in code.
     */
    public RecyclerViewEmptySupport(@NonNull Context context) {
        super(context);
    }

    /**
     * Inflated from a layout.
     */
    public RecyclerViewEmptySupport(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Inflated from a layout with a style.
     */
    public RecyclerViewEmptySupport(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Sets the adapter and watches its changes to switch the empty view.
     */
    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        Adapter<?> old = getAdapter();
        if (old != null) {
            old.unregisterAdapterDataObserver(emptyObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(emptyObserver);
        }
        updateEmptyView();
    }

    /**
     * The view shown while the list is empty (may be null for none).
     */
    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (emptyView == null) return;
        boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
        emptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty ? GONE : VISIBLE);
    }
}
