// Stand-in for MyLoadingButton (com.example.myloadingbutton): the library is not published on any registry the
// build can use. A rounded button that swaps its label for a spinner while work runs and for a check mark when
// done, written for this app. Its private field buttonLayout (background: a GradientDrawable) is recoloured by
// the app through reflection, so the name and types are kept.
package com.example.myloadingbutton;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * A button with three looks: normal (its label, from {@code android:text}), loading (a spinner; taps
 * are ignored) and done (a check mark). The caller switches the looks; a tap in the normal or done
 * look reaches the {@link MyLoadingButtonClick} listener.
 */
public class MyLoadingButton extends RelativeLayout {
    private static final String DONE_MARK = "\u2713";

    /** The rounded, coloured face of the button; its background is a {@link GradientDrawable}. */
    private RelativeLayout buttonLayout;
    private TextView labelView;
    private TextView doneView;
    private ProgressBar progressLoader;
    private MyLoadingButtonClick clickListener;
    private boolean loading;

    public MyLoadingButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray values = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        CharSequence label = values.getText(0);
        values.recycle();
        TypedArray theme = context.obtainStyledAttributes(new int[]{android.R.attr.colorAccent});
        int faceColor = theme.getColor(0, Color.parseColor("#3D7BF7"));
        theme.recycle();

        GradientDrawable face = new GradientDrawable();
        face.setShape(GradientDrawable.RECTANGLE);
        face.setCornerRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics()));
        face.setColor(faceColor);

        buttonLayout = new RelativeLayout(context);
        buttonLayout.setBackground(face);
        buttonLayout.setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics()));
        buttonLayout.setClickable(true);
        buttonLayout.setOnClickListener(v -> {
            if (!loading && clickListener != null) {
                clickListener.onMyLoadingButtonClick();
            }
        });
        addView(buttonLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        labelView = centredText(context, label);
        doneView = centredText(context, DONE_MARK);
        doneView.setVisibility(View.GONE);
        progressLoader = new ProgressBar(context);
        progressLoader.setIndeterminate(true);
        progressLoader.setVisibility(View.GONE);
        int loaderSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 28,
                getResources().getDisplayMetrics());
        LayoutParams loaderParams = new LayoutParams(loaderSize, loaderSize);
        loaderParams.addRule(CENTER_IN_PARENT);
        buttonLayout.addView(labelView, centredParams());
        buttonLayout.addView(doneView, centredParams());
        buttonLayout.addView(progressLoader, loaderParams);
    }

    private static TextView centredText(Context context, CharSequence text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static LayoutParams centredParams() {
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        return params;
    }

    /**
     * Sets the spinner's colour.
     */
    public void setProgressLoaderColor(int color) {
        progressLoader.setIndeterminateTintList(ColorStateList.valueOf(color));
    }

    /**
     * Sets who hears taps on the button.
     */
    public void setMyButtonClickListener(MyLoadingButtonClick listener) {
        this.clickListener = listener;
    }

    /**
     * Shows the spinner instead of the label; taps are ignored until another look is shown.
     */
    public void showLoadingButton() {
        show(false, true, false);
    }

    /**
     * Shows the check mark.
     */
    public void showDoneButton() {
        show(false, false, true);
    }

    /**
     * Shows the label again.
     */
    public void showNormalButton() {
        show(true, false, false);
    }

    private void show(boolean label, boolean spinner, boolean done) {
        loading = spinner;
        labelView.setVisibility(label ? View.VISIBLE : View.GONE);
        progressLoader.setVisibility(spinner ? View.VISIBLE : View.GONE);
        doneView.setVisibility(done ? View.VISIBLE : View.GONE);
    }

    /**
     * Hears taps on a {@link MyLoadingButton}.
     */
    public interface MyLoadingButtonClick {
        void onMyLoadingButtonClick();
    }
}
