/*
 * Wraps item_filter2, a MaterialCardView that holds an image view and a name text view. bind
 * treats the root card as cardParent, then looks up the image and the name by id, throwing a
 * NullPointerException that names the first one absent. The inflate overloads inflate the layout,
 * optionally add it to the parent, and call bind.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemFilter2Binding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    /**
     * Refers to the same card as rootView; bind takes it by casting rather than by id lookup.
     */
    @NonNull
    public final MaterialCardView cardParent;

    @NonNull
    public final AppCompatImageView itemFilterImageView;

    @NonNull
    public final AppCompatTextView itemFilterNameTextView;

    private ItemFilter2Binding(@NonNull MaterialCardView rootView,
            @NonNull MaterialCardView cardParent, @NonNull AppCompatImageView itemFilterImageView,
            @NonNull AppCompatTextView itemFilterNameTextView) {
        this.rootView = rootView;
        this.cardParent = cardParent;
        this.itemFilterImageView = itemFilterImageView;
        this.itemFilterNameTextView = itemFilterNameTextView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilter2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilter2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent gives the root layout parameters suited to it, while
        // attachToParent decides separately whether it is added. A value of true requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_filter2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilter2Binding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The cast runs before any lookup, so a root of another type fails with
            // ClassCastException, not the missing-view error. id is not set here because this step
            // cannot break.
            MaterialCardView cardParent = (MaterialCardView) rootView;

            id = R.id.item_filter_image_view;
            AppCompatImageView itemFilterImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemFilterImageView == null) {
                break missingId;
            }

            id = R.id.item_filter_name_text_view;
            AppCompatTextView itemFilterNameTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemFilterNameTextView == null) {
                break missingId;
            }

            return new ItemFilter2Binding((MaterialCardView) rootView, cardParent,
                    itemFilterImageView, itemFilterNameTextView);
        }
        // id holds whichever of the two lookups failed, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
