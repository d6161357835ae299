/*
 * Wraps item_filter_image, a ConstraintLayout root with one required image view, img_preview. bind
 * looks that image up directly, without a labelled block, since only one lookup can fail. It then
 * reuses the root as itemCapturedImageHolderLayout.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class ItemFilterImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgPreview;

    /**
     * Same ConstraintLayout as rootView, taken by cast in bind.
     */
    @NonNull
    public final ConstraintLayout itemCapturedImageHolderLayout;

    private ItemFilterImageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView imgPreview,
            @NonNull ConstraintLayout itemCapturedImageHolderLayout) {
        this.rootView = rootView;
        this.imgPreview = imgPreview;
        this.itemCapturedImageHolderLayout = itemCapturedImageHolderLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFilterImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent argument only provides layout parameters; attachToParent set to true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.item_filter_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFilterImageBinding bind(@NonNull View rootView) {
        // Only one view is required, so its id is used directly and the missing-view message
        // always names img_preview.
        AppCompatImageView imgPreview = ViewBindings.findChildViewById(rootView, R.id.img_preview);
        if (imgPreview == null) {
            String missingId = rootView.getResources().getResourceName(R.id.img_preview);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the inflated root is a ConstraintLayout and throws ClassCastException
        // otherwise.
        ConstraintLayout itemCapturedImageHolderLayout = (ConstraintLayout) rootView;

        return new ItemFilterImageBinding((ConstraintLayout) rootView, imgPreview, itemCapturedImageHolderLayout);
    }
}
