package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnovia.pdfscanner.databinding.AddTextDialogBinding;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseDialogFragment;

/**
 * Asks for the text to put on the photo (add_text_dialog). Done hands a non-empty text to the
 * fragment that showed the dialog as a fragment result under REQUEST_KEY (text under KEY_TEXT);
 * Cancel or an empty text hands on nothing.
 */
public class AddTextDialog extends BaseDialogFragment {
    public static final String REQUEST_KEY = "add_text";
    public static final String KEY_TEXT = "text";

    private AddTextDialogBinding binding;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = AddTextDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.btnCancelText.setOnClickListener(v -> dismiss());
        binding.btnDoneText.setOnClickListener(v -> {
            String text = binding.edtAddText.getText() == null ? "" : binding.edtAddText.getText().toString().trim();
            if (!text.isEmpty()) {
                Bundle result = new Bundle();
                result.putString(KEY_TEXT, text);
                getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
            }
            dismiss();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // As wide as the screen allows, so longer texts fit while typing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
