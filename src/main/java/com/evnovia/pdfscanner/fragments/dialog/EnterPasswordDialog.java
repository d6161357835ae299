/*
 * Shows a full-screen password prompt that reports the user's choice to an IOnClickListener and
 * never closes itself. Both buttons pass the dialog instance to the listener, which decides when
 * to dismiss it, for example after checking the password. onViewCreated runs initView before
 * initData because the click handlers use the views it finds. onStart makes the window's system
 * bars transparent.
 */
package com.evnovia.pdfscanner.fragments.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import com.evnovia.pdfscanner.Base.BlurDialogFragment;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.utility.BarsUtils;

public class EnterPasswordDialog extends BlurDialogFragment {
    private View tvCancel, tvOk;
    private EditText passwordInput;

    private IOnClickListener onClickListener;

    public EnterPasswordDialog() {
    }

    public static EnterPasswordDialog newInstance() {
        return new EnterPasswordDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.AppTheme_FullScreenDialogStyle);
    }

    @Override
    public int onCreateView() {
        return R.layout.dialog_enter_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back presses and outside touches are both blocked, so the dialog goes away only when
            // code dismisses it. Without a listener, neither button does anything and the prompt
            // stays on screen.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            BarsUtils.setStatusBarColor(window, Color.TRANSPARENT);
            BarsUtils.setAppearanceLightStatusBars(window, false);
            BarsUtils.setAppearanceLightNavigationBars(window, false);
            BarsUtils.setNavigationBarColor(window, Color.TRANSPARENT);
        }
    }

    /**
     * Returns this so creation and listener setup can be chained, as in
     * newInstance().setOnClickListener(...).
     */
    public EnterPasswordDialog setOnClickListener(IOnClickListener onClickListener) {
        this.onClickListener = onClickListener;
        return this;
    }

    private void initView(View view) {
        passwordInput = view.findViewById(R.id.passwordInput);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
    }

    private void initData() {
        // Cancel does not close the dialog itself; the listener gets the instance and must dismiss
        // it.
        tvCancel.setOnClickListener(view -> {
            if (onClickListener != null) {
                onClickListener.onClickNegative(this);
            }
        });
        tvOk.setOnClickListener(view -> {
            if (onClickListener != null) {
                // Passes the trimmed text, so " 1234 " arrives as "1234" and whitespace-only input
                // arrives as an empty string.
                onClickListener.onClickPositive(this, passwordInput.getText().toString().trim());
            }
        });
    }

    public interface IOnClickListener {
        void onClickNegative(EnterPasswordDialog dialog);

        void onClickPositive(EnterPasswordDialog dialog, String password);
    }
}
