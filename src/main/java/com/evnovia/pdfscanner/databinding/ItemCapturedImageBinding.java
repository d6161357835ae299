/*
 * Wraps the item_captured_image layout and exposes its CropableImageView, FrameLayout and TextView
 * as final fields, with the RelativeLayout root held privately. Both inflate overloads inflate the
 * layout and pass the root to bind. bind looks up the three children by id and builds an instance
 * only when all three are present. Otherwise it throws, naming the first id it could not find.
 * After construction, callers read the fields or getRoot directly; no other state is kept.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.scanner.components.CropableImageView;

public final class ItemCapturedImageBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CropableImageView itemCapturedImageCropableImageView;

    @NonNull
    public final FrameLayout itemCapturedImageHolderLayout;

    @NonNull
    public final TextView itemCapturedImageIndexTextView;

    private ItemCapturedImageBinding(@NonNull RelativeLayout rootView,
            @NonNull CropableImageView itemCapturedImageCropableImageView,
            @NonNull FrameLayout itemCapturedImageHolderLayout,
            @NonNull TextView itemCapturedImageIndexTextView) {
        this.rootView = rootView;
        this.itemCapturedImageCropableImageView = itemCapturedImageCropableImageView;
        this.itemCapturedImageHolderLayout = itemCapturedImageHolderLayout;
        this.itemCapturedImageIndexTextView = itemCapturedImageIndexTextView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCapturedImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // Attaching happens separately below, so attachToParent set to true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_captured_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCapturedImageBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup jump straight to the error path while id
        // still holds the id just looked up. For example, if the image view is found but the frame
        // is not, id is the holder layout's id and the message names that view.
        missingId: {
            id = R.id.item_captured_image_cropable_image_view;
            CropableImageView itemCapturedImageCropableImageView = ViewBindings.findChildViewById(rootView, id);
            if (itemCapturedImageCropableImageView == null) {
                break missingId;
            }

            id = R.id.item_captured_image_holder_layout;
            FrameLayout itemCapturedImageHolderLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemCapturedImageHolderLayout == null) {
                break missingId;
            }

            id = R.id.item_captured_image_index_text_view;
            TextView itemCapturedImageIndexTextView = ViewBindings.findChildViewById(rootView, id);
            if (itemCapturedImageIndexTextView == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RelativeLayout; any other root type fails here
            // with a ClassCastException instead of the missing-view error.
            return new ItemCapturedImageBinding((RelativeLayout) rootView,
                    itemCapturedImageCropableImageView, itemCapturedImageHolderLayout,
                    itemCapturedImageIndexTextView);
        }
        // This line is reached only through a break; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
