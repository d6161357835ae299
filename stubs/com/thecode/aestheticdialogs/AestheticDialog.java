// Stand-in for AestheticDialogs (com.thecode.aestheticdialogs): the library is not served by any registry the
// build can use. A coloured message banner with a close action, written for this app.
package com.thecode.aestheticdialogs;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/**
 * A message dialog of the app's style: a title and a message on a coloured banner with a close
 * mark. Built and shown through {@link Builder}.
 */
public final class AestheticDialog {
    private AestheticDialog() {
    }

    /**
     * Collects title, message and tap listener, then shows the dialog over the activity. A tap on
     * the banner goes to the listener, which dismisses it when it wants to; without a listener the
     * tap dismisses it. Back also dismisses it.
     */
    public static class Builder {
        private final Activity activity;
        private final DialogStyle dialogStyle;
        private final DialogType dialogType;
        private String title = "";
        private String message = "";
        private OnDialogClickListener onClickListener;
        private Dialog dialog;

        /**
         * Starts a dialog of the given style and type over the activity.
         */
        public Builder(@NonNull Activity activity, @NonNull DialogStyle dialogStyle, @NonNull DialogType dialogType) {
            this.activity = activity;
            this.dialogStyle = dialogStyle;
            this.dialogType = dialogType;
        }

        /**
         * Sets the title.
         */
        @NonNull
        public Builder setTitle(@NonNull String title) {
            this.title = title;
            return this;
        }

        /**
         * Sets the message.
         */
        @NonNull
        public Builder setMessage(@NonNull String message) {
            this.message = message;
            return this;
        }

        /**
         * Sets who hears taps on the dialog.
         */
        @NonNull
        public Builder setOnClickListener(@NonNull OnDialogClickListener listener) {
            this.onClickListener = listener;
            return this;
        }

        /**
         * Builds and shows the dialog; nothing is shown over a finishing activity.
         */
        @NonNull
        public Builder show() {
            if (activity.isFinishing()) {
                return this;
            }
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(buildBanner());
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            if (window != null && dialogStyle == DialogStyle.RAINBOW) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.TOP);
            }
            dialog.show();
            return this;
        }

        /**
         * Closes the dialog if it is showing.
         */
        public void dismiss() {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /** The banner: title and message on the left, a close mark on the right. */
        private LinearLayout buildBanner() {
            int padding = dp(16);
            LinearLayout banner = new LinearLayout(activity);
            banner.setOrientation(LinearLayout.HORIZONTAL);
            banner.setGravity(Gravity.CENTER_VERTICAL);
            banner.setBackgroundColor(dialogType.getColor());
            banner.setPadding(padding, padding, padding, padding);

            LinearLayout texts = new LinearLayout(activity);
            texts.setOrientation(LinearLayout.VERTICAL);
            TextView titleView = text(title, 18);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            texts.addView(titleView);
            texts.addView(text(message, 14));
            banner.addView(texts, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));

            TextView close = text("\u2715", 20);
            close.setPadding(padding, 0, 0, 0);
            banner.addView(close);

            banner.setOnClickListener(v -> onTap());
            close.setOnClickListener(v -> onTap());
            return banner;
        }

        private void onTap() {
            if (onClickListener != null) {
                onClickListener.onClick(this);
            } else {
                dismiss();
            }
        }

        private TextView text(String value, int sizeSp) {
            TextView view = new TextView(activity);
            view.setText(value);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
            return view;
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    activity.getResources().getDisplayMetrics());
        }
    }
}
