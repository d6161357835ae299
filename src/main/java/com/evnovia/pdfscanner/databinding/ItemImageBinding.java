/*
 * Wraps item_image, a CardView that holds a thumbnail image and a page-index text view. inflate
 * delegates to bind, which finds fileImageView, takes the root card itself as
 * listItemLinearLayout, and then finds pageIndex. If an id is not found, bind throws a
 * NullPointerException naming the first one missing. The fields do not change after construction.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class ItemImageBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView fileImageView;

    /**
     * Same CardView as rootView, obtained by casting the root in bind.
     */
    @NonNull
    public final CardView listItemLinearLayout;

    @NonNull
    public final AppCompatTextView pageIndex;

    private ItemImageBinding(@NonNull CardView rootView, @NonNull AppCompatImageView fileImageView,
            @NonNull CardView listItemLinearLayout, @NonNull AppCompatTextView pageIndex) {
        this.rootView = rootView;
        this.fileImageView = fileImageView;
        this.listItemLinearLayout = listItemLinearLayout;
        this.pageIndex = pageIndex;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout parameters; adding happens below when attachToParent is
        // true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemImageBinding bind(@NonNull View rootView) {
        int id;
        // A break from this block leaves id as the failed lookup's id. For example, a layout with
        // fileImageView but no pageIndex yields a message naming pageIndex.
        missingId: {
            id = R.id.fileImageView;
            AppCompatImageView fileImageView = ViewBindings.findChildViewById(rootView, id);
            if (fileImageView == null) {
                break missingId;
            }

            // This is a cast, not a lookup, so there is no break here; a root that is not a
            // CardView throws ClassCastException.
            CardView listItemLinearLayout = (CardView) rootView;

            id = R.id.pageIndex;
            AppCompatTextView pageIndex = ViewBindings.findChildViewById(rootView, id);
            if (pageIndex == null) {
                break missingId;
            }

            return new ItemImageBinding((CardView) rootView, fileImageView, listItemLinearLayout,
                    pageIndex);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
