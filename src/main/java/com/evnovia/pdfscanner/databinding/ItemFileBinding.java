/*
 * Wraps the item_file card layout, which has delete and selector buttons, edit, thumbnail and
 * selection-mark images, and name, page-index and size-and-time text views. The two inflate
 * overloads inflate the layout without attaching it, optionally add it to the parent, and pass the
 * root to bind. bind fetches eight children by id in a fixed order and stops at the first one
 * missing, throwing a NullPointerException that names its resource. listItemLinearLayout is not
 * looked up; it is the root card itself. An instance holds only these references.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class ItemFileBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageButton delete;

    @NonNull
    public final AppCompatImageView edit;

    @NonNull
    public final AppCompatImageView fileImageView;

    @NonNull
    public final AppCompatTextView fileItemTextview;

    @NonNull
    public final AppCompatImageButton itemSelector;

    /**
     * Same object as rootView, which bind casts to a CardView rather than finding by id.
     */
    @NonNull
    public final CardView listItemLinearLayout;

    @NonNull
    public final AppCompatTextView pageIndex;

    @NonNull
    public final AppCompatTextView sizeItemTimeTextView;

    @NonNull
    public final AppCompatImageView viewSelected;

    private ItemFileBinding(@NonNull CardView rootView, @NonNull AppCompatImageButton delete,
            @NonNull AppCompatImageView edit, @NonNull AppCompatImageView fileImageView,
            @NonNull AppCompatTextView fileItemTextview,
            @NonNull AppCompatImageButton itemSelector,
            @NonNull CardView listItemLinearLayout, @NonNull AppCompatTextView pageIndex,
            @NonNull AppCompatTextView sizeItemTimeTextView,
            @NonNull AppCompatImageView viewSelected) {
        this.rootView = rootView;
        this.delete = delete;
        this.edit = edit;
        this.fileImageView = fileImageView;
        this.fileItemTextview = fileItemTextview;
        this.itemSelector = itemSelector;
        this.listItemLinearLayout = listItemLinearLayout;
        this.pageIndex = pageIndex;
        this.sizeItemTimeTextView = sizeItemTimeTextView;
        this.viewSelected = viewSelected;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes get no LayoutParams until a
        // caller adds it to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout parameters for the root even though attaching waits for the
        // check below. attachToParent set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFileBinding bind(@NonNull View rootView) {
        int id;
        // A break leaves this block as soon as a lookup returns null, with id still set to that
        // view's id. For example, if edit is found but fileImageView is not, id equals
        // R.id.fileImageView when the error is built.
        missingId: {
            id = R.id.delete;
            AppCompatImageButton delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.edit;
            AppCompatImageView edit = ViewBindings.findChildViewById(rootView, id);
            if (edit == null) {
                break missingId;
            }

            id = R.id.fileImageView;
            AppCompatImageView fileImageView = ViewBindings.findChildViewById(rootView, id);
            if (fileImageView == null) {
                break missingId;
            }

            id = R.id.fileItemTextview;
            AppCompatTextView fileItemTextview = ViewBindings.findChildViewById(rootView, id);
            if (fileItemTextview == null) {
                break missingId;
            }

            id = R.id.itemSelector;
            AppCompatImageButton itemSelector = ViewBindings.findChildViewById(rootView, id);
            if (itemSelector == null) {
                break missingId;
            }

            // The root itself serves as this field, so there is no lookup and no null check; a
            // root that is not a CardView throws ClassCastException here.
            CardView listItemLinearLayout = (CardView) rootView;

            id = R.id.pageIndex;
            AppCompatTextView pageIndex = ViewBindings.findChildViewById(rootView, id);
            if (pageIndex == null) {
                break missingId;
            }

            id = R.id.sizeItemTimeTextView;
            AppCompatTextView sizeItemTimeTextView = ViewBindings.findChildViewById(rootView, id);
            if (sizeItemTimeTextView == null) {
                break missingId;
            }

            id = R.id.view_selected;
            AppCompatImageView viewSelected = ViewBindings.findChildViewById(rootView, id);
            if (viewSelected == null) {
                break missingId;
            }

            return new ItemFileBinding((CardView) rootView, delete, edit, fileImageView,
                    fileItemTextview, itemSelector, listItemLinearLayout, pageIndex,
                    sizeItemTimeTextView, viewSelected);
        }
        // getResourceName yields the full package:type/name string of the missing id for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
