package com.evnovia.pdfscanner.common.tooltip;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * A small speech bubble pointing at a view, used by the first-run tour of the scan tab. It is
 * built fluently (on, then corner/align/position/padding/color/customView), shown over the
 * activity's whole window next to its anchor, and removed with close or after the auto-hide delay.
 */
public class ViewTooltip {
    /**
     * Margin in pixels kept between the bubble and the window edges.
     */
    private static final int SCREEN_MARGIN = 16;

    private final Fragment fragment;
    private final View anchor;
    private final TooltipView tooltipView;
    private ALIGN align = ALIGN.CENTER;
    private Position position = Position.BOTTOM;
    private boolean autoHide;
    private long duration;
    /**
     * Set by close, so a bubble closed before its posted show ran is never added.
     */
    private boolean closed;

    private ViewTooltip(Fragment fragment, View anchor) {
        this.fragment = fragment;
        this.anchor = anchor;
        this.tooltipView = new TooltipView(anchor.getContext());
    }

    /**
     * Starts a bubble for the fragment's screen pointing at the anchor view.
     */
    public static ViewTooltip on(Fragment fragment, View anchor) {
        return new ViewTooltip(fragment, anchor);
    }

    /**
     * Corner radius of the bubble in pixels.
     */
    public ViewTooltip corner(int radius) {
        tooltipView.cornerRadius = radius;
        return this;
    }

    /**
     * Which edge of the anchor the bubble lines up with: its start, its centre or its end.
     */
    public ViewTooltip align(ALIGN align) {
        this.align = align;
        return this;
    }

    /**
     * Whether the bubble sits above (TOP) or below (BOTTOM) the anchor; the arrow points at it.
     */
    public ViewTooltip position(Position position) {
        this.position = position;
        tooltipView.pointsUp = position == Position.BOTTOM;
        return this;
    }

    /**
     * With autoHide the bubble closes itself duration milliseconds after it is shown; without it
     * the bubble stays until close is called.
     */
    public ViewTooltip autoHide(boolean autoHide, long duration) {
        this.autoHide = autoHide;
        this.duration = duration;
        return this;
    }

    /**
     * Space in pixels between the bubble's edge and its content.
     */
    public ViewTooltip padding(int left, int top, int right, int bottom) {
        tooltipView.contentPadding(left, top, right, bottom);
        return this;
    }

    /**
     * Fill colour of the bubble and its arrow.
     */
    public ViewTooltip color(int color) {
        tooltipView.paint.setColor(color);
        tooltipView.invalidate();
        return this;
    }

    /**
     * The content shown inside the bubble.
     */
    public ViewTooltip customView(View view) {
        tooltipView.removeAllViews();
        tooltipView.addView(view);
        return this;
    }

    /**
     * Shows the bubble once the anchor has been laid out. It is added to the window's decor view
     * on a later frame, so it lands above any layer the caller adds right after this call (the
     * tour's dim overlay).
     */
    public void show() {
        anchor.post(() -> {
            Activity activity = fragment.getActivity();
            if (closed || activity == null || !fragment.isAdded()) return;
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            placeNextToAnchor(decor);
            if (autoHide) {
                tooltipView.postDelayed(this::close, duration);
            }
        });
    }

    /**
     * Removes the bubble (also one not yet shown).
     */
    public void close() {
        closed = true;
        ViewGroup parent = (ViewGroup) tooltipView.getParent();
        if (parent != null) {
            parent.removeView(tooltipView);
        }
    }

    /**
     * Measures the bubble, puts it above or below the anchor lined up as asked (kept inside the
     * window) and aims the arrow at the anchor's centre.
     */
    private void placeNextToAnchor(ViewGroup decor) {
        int[] anchorLocation = new int[2];
        int[] decorLocation = new int[2];
        anchor.getLocationInWindow(anchorLocation);
        decor.getLocationInWindow(decorLocation);
        int anchorLeft = anchorLocation[0] - decorLocation[0];
        int anchorTop = anchorLocation[1] - decorLocation[1];
        int decorWidth = decor.getWidth();

        int maxWidth = Math.max(0, decorWidth - 2 * SCREEN_MARGIN);
        tooltipView.measure(View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = tooltipView.getMeasuredWidth();
        int height = tooltipView.getMeasuredHeight();

        int x;
        switch (align) {
            case START:
                x = anchorLeft;
                break;
            case END:
                x = anchorLeft + anchor.getWidth() - width;
                break;
            default:
                x = anchorLeft + (anchor.getWidth() - width) / 2;
                break;
        }
        x = Math.max(SCREEN_MARGIN, Math.min(x, decorWidth - width - SCREEN_MARGIN));
        int y = position == Position.TOP ? anchorTop - height : anchorTop + anchor.getHeight();

        tooltipView.arrowX = anchorLeft + anchor.getWidth() / 2f - x;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, height);
        params.leftMargin = x;
        params.topMargin = y;
        decor.addView(tooltipView, params);
    }

    /**
     * How the bubble lines up with its anchor.
     */
    public enum ALIGN {
        START, CENTER, END
    }

    /**
     * Which side of the anchor the bubble is on.
     */
    public enum Position {
        TOP, BOTTOM
    }

    /**
     * The bubble itself: a rounded rectangle with an arrow on the side facing the anchor, holding
     * the content view.
     */
    private static class TooltipView extends FrameLayout {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final RectF bubble = new RectF();
        /**
         * Arrow size in pixels (its height; the base is twice as wide).
         */
        private final int arrowSize;
        private float cornerRadius;
        private boolean pointsUp = true;
        /**
         * Horizontal position of the arrow tip inside the bubble.
         */
        private float arrowX = -1;
        private int padLeft, padTop, padRight, padBottom;

        TooltipView(Context context) {
            super(context);
            setWillNotDraw(false);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.FILL);
            arrowSize = Math.round(8 * context.getResources().getDisplayMetrics().density);
            applyPadding();
        }

        void contentPadding(int left, int top, int right, int bottom) {
            padLeft = left;
            padTop = top;
            padRight = right;
            padBottom = bottom;
            applyPadding();
        }

        /**
         * The arrow takes room on the side facing the anchor, on top of the content padding.
         */
        private void applyPadding() {
            setPadding(padLeft, padTop + (pointsUp ? arrowSize : 0), padRight, padBottom + (pointsUp ? 0 : arrowSize));
        }

        /**
         * Measures with the arrow room on the side the arrow is on.
         */
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            applyPadding();
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }

        /**
         * Draws the bubble and its arrow behind the content.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            float width = getWidth();
            float height = getHeight();
            float top = pointsUp ? arrowSize : 0;
            float bottom = pointsUp ? height : height - arrowSize;
            bubble.set(0, top, width, bottom);
            float tipX = arrowX < 0 ? width / 2f : arrowX;
            // The arrow stays clear of the rounded corners.
            float minX = Math.min(cornerRadius + arrowSize, width / 2f);
            tipX = Math.max(minX, Math.min(tipX, width - minX));

            path.reset();
            path.addRoundRect(bubble, cornerRadius, cornerRadius, Path.Direction.CW);
            if (pointsUp) {
                path.moveTo(tipX - arrowSize, top);
                path.lineTo(tipX, 0);
                path.lineTo(tipX + arrowSize, top);
            } else {
                path.moveTo(tipX - arrowSize, bottom);
                path.lineTo(tipX, height);
                path.lineTo(tipX + arrowSize, bottom);
            }
            path.close();
            canvas.drawPath(path, paint);
            super.onDraw(canvas);
        }
    }
}
