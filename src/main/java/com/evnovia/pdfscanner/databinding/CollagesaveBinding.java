/*
 * Binds the collagesave layout, whose root is a LinearLayoutCompat holding two buttons and an edit
 * text. inflate inflates the tree detached, adds it to the parent itself when asked, and then
 * hands it to bind. bind looks up each required child by id, fails on the first missing one, and
 * builds a binding whose fields never change. The root is exposed twice, through getRoot and as
 * savePDFLayout, and both are the same object.
 */
package com.evnovia.pdfscanner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnovia.pdfscanner.R;

public final class CollagesaveBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final AppCompatButton btClose;

    @NonNull
    public final AppCompatButton btSave;

    @NonNull
    public final AppCompatEditText editText2;

    /**
     * Same instance as rootView: bind casts the root instead of searching for a child with this
     * name.
     */
    @NonNull
    public final LinearLayoutCompat savePDFLayout;

    private CollagesaveBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatButton btClose,
            @NonNull AppCompatButton btSave, @NonNull AppCompatEditText editText2,
            @NonNull LinearLayoutCompat savePDFLayout) {
        this.rootView = rootView;
        this.btClose = btClose;
        this.btSave = btSave;
        this.editText2 = editText2;
        this.savePDFLayout = savePDFLayout;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static CollagesaveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CollagesaveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the root afterwards still lets parent supply layout parameters;
        // when attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.collagesave, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CollagesaveBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its id.
        int id;
        // The labeled block lets each failed lookup jump straight to the error path, with id still
        // holding the id that failed; reaching the return means all three children were found.
        missingId: {
            id = R.id.bt_close;
            AppCompatButton btClose = ViewBindings.findChildViewById(rootView, id);
            if (btClose == null) {
                break missingId;
            }

            id = R.id.bt_save;
            AppCompatButton btSave = ViewBindings.findChildViewById(rootView, id);
            if (btSave == null) {
                break missingId;
            }

            id = R.id.editText2;
            AppCompatEditText editText2 = ViewBindings.findChildViewById(rootView, id);
            if (editText2 == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayoutCompat.
            LinearLayoutCompat savePDFLayout = (LinearLayoutCompat) rootView;

            return new CollagesaveBinding((LinearLayoutCompat) rootView, btClose, btSave, editText2,
                    savePDFLayout);
        }
        // getResourceName returns the full resource name, for example package:id/bt_save when the
        // save button is missing, so the message names the absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
