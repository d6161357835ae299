package com.evnovia.pdfscanner.adapters;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager for lists whose adapter data and notifications can get out of step (rows
 * removed from one list while the adapter holds a copy). Instead of crashing the screen with
 * "Inconsistency detected", the layout pass that meets such a state is logged and skipped; the
 * next notification lays the list out again.
 */
public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    private static final String TAG = "WrapContentLLM";

    /**
     * A vertical list.
     */
    public WrapContentLinearLayoutManager(Context context) {
        super(context);
    }

    /**
     * A list in the given orientation, optionally laid out from the end.
     */
    public WrapContentLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * Lays the rows out, skipping a pass that meets an out-of-step adapter.
     */
    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e(TAG, "onLayoutChildren: adapter and list out of step", e);
        }
    }
}
