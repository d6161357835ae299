/*
 * Lets the user pick any colour on a hue bar and a saturation/brightness square, with a preview
 * strip and OK/Cancel, building the layout in code. The picker view keeps the current colour only
 * as HSV; each touch updates that HSV, redraws, and repaints the preview through the OnColorPicked
 * callback. The dialog reads the colour back from the picker only when OK is pressed, so the
 * listener gets a single final value. Sizes are given in dp and multiplied by the screen density.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

/**
 * A colour picker for any colour outside the palette: a saturation/brightness square for the hue
 * chosen on the bar beside it, a preview of the colour, and OK/Cancel. OK reports the colour to the
 * listener; Cancel reports nothing.
 */
public class ColorPickerDialog extends Dialog {
    /**
     * Told the colour chosen with OK.
     */
    public interface OnColorChangedListener {
        void colorChanged(int color);
    }

    private final OnColorChangedListener listener;
    /**
     * Seeds both the preview and the picker's HSV; because the colour passes through HSV, any
     * alpha in it is lost and OK reports a fully opaque colour.
     */
    private final int initialColor;

    public ColorPickerDialog(Context context, OnColorChangedListener listener, int initialColor) {
        super(context);
        this.listener = listener;
        this.initialColor = initialColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, which runs at the end of onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getContext();
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp in pixels; at density 2 this gives 32 px, and the preview's top margin below is
        // half of it, 16 px.
        int padding = Math.round(16 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);
        root.setBackgroundColor(Color.WHITE);

        View preview = new View(context);
        preview.setBackgroundColor(initialColor);
        // The method reference is the only link from the picker to the preview: every colour the
        // user moves to repaints the strip.
        ColorPickerView picker = new ColorPickerView(context, initialColor, preview::setBackgroundColor);
        // The fixed 280 by 220 dp size is what onSizeChanged later splits between the square and
        // the hue bar.
        root.addView(picker, new LinearLayout.LayoutParams(Math.round(280 * density), Math.round(220 * density)));
        LinearLayout.LayoutParams previewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, Math.round(32 * density));
        previewParams.topMargin = padding / 2;
        root.addView(preview, previewParams);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.END);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> dismiss());
        Button ok = new Button(context);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            // Reads the picker's HSV at the moment of the tap, not the initial colour.
            listener.colorChanged(picker.getColor());
            dismiss();
        });
        buttons.addView(cancel);
        buttons.addView(ok);
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * The picker itself: saturation grows to the right and brightness upwards in the square; the
     * bar on the right chooses the hue, top to bottom.
     */
    static class ColorPickerView extends View {
        /** Told each colour the user moves to. */
        interface OnColorPicked {
            void onColorPicked(int color);
        }

        /**
         * Seven evenly spread stops, one every 60 degrees of hue with red at both ends, so a point
         * a fraction t down the bar shows hue t times 360. That is the same mapping onTouchEvent
         * and the hue marker use.
         */
        private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

        /**
         * Hue 0 to 360, saturation 0 to 1, brightness 0 to 1. getColor, onDraw and the touch
         * handling all work from this one array.
         */
        private final float[] hsv = new float[3];
        private final OnColorPicked onColorPicked;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint marker = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final RectF square = new RectF();
        private final RectF hueBar = new RectF();
        /** Which part a running touch started in: 1 square, 2 hue bar, 0 none. */
        private int dragging;

        ColorPickerView(Context context, int color, OnColorPicked onColorPicked) {
            super(context);
            this.onColorPicked = onColorPicked;
            Color.colorToHSV(color, hsv);
            marker.setStyle(Paint.Style.STROKE);
            marker.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        }

        int getColor() {
            // HSVToColor(float[]) always returns an opaque colour.
            return Color.HSVToColor(hsv);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float gap = 12 * getResources().getDisplayMetrics().density;
            float barWidth = 28 * getResources().getDisplayMetrics().density;
            // At density 2, gap is 24 and bar is 56; a 560 px wide view gives a square from 0 to
            // 480 and a bar from 504 to 560. Math.max keeps the square from getting a negative
            // width on very narrow views.
            square.set(0, 0, Math.max(0, w - barWidth - gap), h);
            hueBar.set(w - barWidth, 0, w, h);
        }

        @Override
        protected void onDraw(@NonNull Canvas canvas) {
            super.onDraw(canvas);
            // Square: white to the pure hue left to right, then darkened towards the bottom.
            int pureHue = Color.HSVToColor(new float[]{hsv[0], 1f, 1f});
            // Two layers build the square. The first, white to the pure hue, sets saturation
            // across; the second, clear to black, is drawn over it to set brightness downwards, so
            // the order of the two matters.
            paint.setShader(new LinearGradient(square.left, 0, square.right, 0, Color.WHITE, pureHue, Shader.TileMode.CLAMP));
            canvas.drawRect(square, paint);
            paint.setShader(new LinearGradient(0, square.top, 0, square.bottom, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(square, paint);
            // A null positions array spreads the HUES stops evenly along the bar.
            paint.setShader(new LinearGradient(0, hueBar.top, 0, hueBar.bottom, HUES, null, Shader.TileMode.CLAMP));
            canvas.drawRect(hueBar, paint);
            paint.setShader(null);

            float markerRadius = 6 * getResources().getDisplayMetrics().density;
            // The ring is black over bright areas and white over dark ones so it stays visible.
            marker.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
            // Inverse of the touch mapping: saturation 0.5 and brightness 0.25 on a 480 by 440
            // square put the ring at (240, 330).
            canvas.drawCircle(square.left + hsv[1] * square.width(), square.top + (1f - hsv[2]) * square.height(), markerRadius, marker);
            marker.setColor(Color.BLACK);
            // Hue 120 on a 440 px bar puts the line about 147 px down.
            float hueY = hueBar.top + hsv[0] / 360f * hueBar.height();
            canvas.drawRect(hueBar.left, hueY - 2, hueBar.right, hueY + 2, marker);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                // The part is chosen only on ACTION_DOWN, so a drag that leaves it keeps editing
                // it, with values clamped to its edges.
                dragging = square.contains(x, y) ? 1 : hueBar.contains(x, y) ? 2 : 0;
            }
            if (dragging == 1) {
                hsv[1] = clamp((x - square.left) / square.width());
                hsv[2] = 1f - clamp((y - square.top) / square.height());
            } else if (dragging == 2) {
                // Just below 360 so the bottom of the bar stays red instead of wrapping to 0.
                hsv[0] = Math.min(359.9f, clamp((y - hueBar.top) / hueBar.height()) * 360f);
            } else {
                // Returning false on a down outside both parts means the view gets no more events
                // from that gesture.
                return false;
            }
            invalidate();
            // Called on every move event, not only when the finger lifts.
            onColorPicked.onColorPicked(getColor());
            return true;
        }

        private static float clamp(float value) {
            return Math.max(0f, Math.min(1f, value));
        }
    }
}
