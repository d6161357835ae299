package com.evnovia.pdfscanner.utility;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag-to-reorder and swipe-to-remove for a list whose adapter implements ItemTouchHelperAdapter
 * (the maker's page grid). Dragging starts from the row's handle (the screen calls startDrag);
 * swiping works only while isItemSwipe is true, which the screens turn off during multi-select.
 */
public class ItemTouchHelperClass extends ItemTouchHelper.Callback {
    /**
     * Whether a swipe removes a row; off while rows are being selected.
     */
    public static boolean isItemSwipe = true;

    private final ItemTouchHelperAdapter adapter;
    private final boolean isGrid;

    /**
     * isGrid lets rows be dragged in all four directions (a grid) instead of up and down only.
     */
    public ItemTouchHelperClass(ItemTouchHelperAdapter adapter, boolean isGrid) {
        this.adapter = adapter;
        this.isGrid = isGrid;
    }

    /**
     * Off: a long press selects rows; dragging starts from the handle only.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    /**
     * Follows isItemSwipe.
     */
    @Override
    public boolean isItemViewSwipeEnabled() {
        return isItemSwipe;
    }

    /**
     * Drag directions (all four in a grid, else up and down) and left/right swipe for item rows.
     */
    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // Only rows of the first row's kind move; a trailing cell of another kind (the "add page"
        // cell) is neither dragged nor swiped.
        RecyclerView.Adapter<?> listAdapter = recyclerView.getAdapter();
        if (listAdapter == null || viewHolder.getItemViewType() != listAdapter.getItemViewType(0)) {
            return 0;
        }
        int dragFlags = isGrid
                ? ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT
                : ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        int swipeFlags = ItemTouchHelper.START | ItemTouchHelper.END;
        return makeMovementFlags(dragFlags, swipeFlags);
    }

    /**
     * Moves the dragged row over a row of the same kind.
     */
    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder,
                          @NonNull RecyclerView.ViewHolder target) {
        if (viewHolder.getItemViewType() != target.getItemViewType()) {
            return false;
        }
        adapter.onItemMoved(viewHolder.getBindingAdapterPosition(), target.getBindingAdapterPosition());
        return true;
    }

    /**
     * Removes the swiped row through the adapter.
     */
    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onItemRemoved(viewHolder.getBindingAdapterPosition());
    }

    /**
     * What the list's adapter does when a row is dragged to a new place or swiped away.
     */
    public interface ItemTouchHelperAdapter {
        void onItemMoved(int fromPosition, int toPosition);

        void onItemRemoved(int position);
    }
}
