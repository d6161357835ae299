/*
 * Holds the view handles for the item_add_file layout, whose root CardView serves as both the root
 * and the listItemLinearLayout field; inflate creates the view and hands it to bind, which wraps
 * an existing view.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.evnovia.pdfscanner.R;

public final class ItemAddFileBinding implements ViewBinding {
    private final CardView rootView;

    public final CardView listItemLinearLayout;

    private ItemAddFileBinding(CardView rootView, CardView listItemLinearLayout) {
        this.rootView = rootView;
        this.listItemLinearLayout = listItemLinearLayout;
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }

    public static ItemAddFileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemAddFileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view afterwards, so the returned binding wraps
        // the item itself; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_add_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemAddFileBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root is the only view, so both fields hold the same CardView.
        CardView listItemLinearLayout = (CardView) rootView;

        return new ItemAddFileBinding((CardView) rootView, listItemLinearLayout);
    }
}
