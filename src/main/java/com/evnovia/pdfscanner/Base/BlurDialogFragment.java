package com.evnovia.pdfscanner.Base;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's full-screen prompt dialogs (password entry and creation). Subclasses name
 * their layout in onCreateView(); the screen behind is dimmed and, where the system supports it
 * (Android 12 and later), blurred, so the prompt stands out.
 */
public abstract class BlurDialogFragment extends DialogFragment {
    /**
     * Blur radius in pixels of the screen behind the dialog.
     */
    private static final int BLUR_RADIUS = 24;
    private static final float DIM_AMOUNT = 0.5f;

    /**
     * The layout id of the dialog's content.
     */
    public abstract int onCreateView();

    /**
     * Inflates the layout named by onCreateView().
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(onCreateView(), container, false);
    }

    /**
     * Dims, and on Android 12 and later blurs, the screen behind the shown dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog == null) return;
        Window window = dialog.getWindow();
        if (window == null) return;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = DIM_AMOUNT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            window.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
            params.setBlurBehindRadius(BLUR_RADIUS);
        }
        window.setAttributes(params);
    }
}
