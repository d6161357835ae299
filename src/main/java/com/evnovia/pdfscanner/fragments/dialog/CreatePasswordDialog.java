/*
 * Shows a full-screen dialog where the user types a password and passes the trimmed text to an
 * IOnSavePassword callback. onViewCreated sets up the root touch handler first. It then runs
 * initView before initData, because the click handlers use the views initView finds. The listener
 * lives only in a field set by setOnSavePassword; if it is never set, OK just closes the dialog.
 */
package com.evnovia.pdfscanner.fragments.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.evnovia.pdfscanner.Base.BlurDialogFragment;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.google.android.material.textfield.TextInputEditText;

public class CreatePasswordDialog extends BlurDialogFragment {
    private TextInputEditText edtFolderName;
    private TextView tvCancel, tvOk;

    /**
     * Optional receiver for the entered text; while null, whatever the user typed is discarded.
     */
    private IOnSavePassword onSavePassword;

    public CreatePasswordDialog() {
    }

    public void setOnSavePassword(IOnSavePassword onSavePassword) {
        this.onSavePassword = onSavePassword;
    }

    public static CreatePasswordDialog newInstance() {
        return new CreatePasswordDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(0, R.style.AppTheme_FullScreenDialogStyle);
    }

    @Override
    public int onCreateView() {
        return R.layout.dialog_create_password;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewGroup root = view.findViewById(R.id.root);
        // Any touch that reaches the root layout closes the dialog, and returning false leaves the
        // event unconsumed.
        root.setOnTouchListener((v, motionEvent) -> {
            dismiss();
            return false;
        });
        initView(view);
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            BarsUtils.setStatusBarColor(window, Color.TRANSPARENT);
            BarsUtils.setAppearanceLightStatusBars(window, false);
            BarsUtils.setAppearanceLightNavigationBars(window, false);
            BarsUtils.setNavigationBarColor(window, Color.TRANSPARENT);
        }
    }

    private void initData() {
        tvCancel.setOnClickListener(view -> {
            dismiss();
        });
        // The callback runs before dismiss, and dismiss happens whether or not a listener is set.
        // Input "  abc " reaches the callback as "abc", and whitespace-only input arrives as an
        // empty string.
        tvOk.setOnClickListener(view -> {
            if (onSavePassword != null) {
                onSavePassword.onSavePassword(edtFolderName.getText().toString().trim());
            }
            dismiss();
        });
    }

    private void initView(View view) {
        edtFolderName = view.findViewById(R.id.edt_folder_name);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvOk = view.findViewById(R.id.tv_ok);
    }

    public interface IOnSavePassword {
        void onSavePassword(String password);
    }
}
