/*
 * Callbacks a file list sends to its host for taps, long presses, share, delete, rename, menu and
 * checkbox actions, each identified by the item's position.
 */
package com.evnovia.pdfscanner.interfaces;

import android.view.View;

import com.evnovia.pdfscanner.model.ModelFilesHolder;

public interface OnRecyclerItemClickLister {
    void onItemClicked(int pos, ModelFilesHolder itemFile);
    void onItemLongClicked(int pos);
    void onItemShareClicked(int pos);
    void onItemDeleteClicked(int pos);
    void onItemRenameClicked(int pos);
    void onMenuClicked(int pos, ModelFilesHolder itemFile);
    void onItemCheckBoxClicked(View view, int pos);
}
