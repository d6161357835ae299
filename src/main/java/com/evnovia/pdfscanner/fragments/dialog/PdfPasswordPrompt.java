package com.evnovia.pdfscanner.fragments.dialog;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.utility.Utils;

import java.io.File;

/**
 * Asks the password of a locked PDF before a tool screen works on it: a wrong password shows
 * wrong_password and the dialog stays; cancelling closes the screen, since nothing can be done
 * with the file without its password.
 */
public final class PdfPasswordPrompt {
    /**
     * Receives the password once it opens the file.
     */
    public interface OnUnlocked {
        void onUnlocked(String password);
    }

    private PdfPasswordPrompt() {
    }

    /**
     * Shows EnterPasswordDialog over the activity until the password opens the file.
     */
    public static void ask(FragmentActivity activity, File file, OnUnlocked onUnlocked) {
        EnterPasswordDialog.newInstance()
                .setOnClickListener(new EnterPasswordDialog.IOnClickListener() {
                    @Override
                    public void onClickNegative(EnterPasswordDialog dialog) {
                        dialog.dismiss();
                        activity.finish();
                    }

                    @Override
                    public void onClickPositive(EnterPasswordDialog dialog, String password) {
                        if (Utils.canOpenPdfDocument(activity.getApplicationContext(), file.getPath(), password)) {
                            dialog.dismiss();
                            onUnlocked.onUnlocked(password);
                        } else {
                            Toast.makeText(activity.getApplicationContext(), R.string.wrong_password, Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show(activity.getSupportFragmentManager(), null);
    }
}
