/*
 * Supplies the photo editor with its palette, its font choices and its sticker pictures. The
 * palette comes from PhotoUtils, and the font list is built anew on each call. The stickers are
 * drawn on the first getListSticker call under the object lock, then kept as one unmodifiable list
 * that every later call shares. The context is used only to read the screen density that sets the
 * sticker size in pixels.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.data.repository;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.utils.PhotoUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Source of the photo editor's data: the colour palette, the text fonts and the sticker pictures.
 * The stickers are drawn in code (no picture files ship with the app), once, at 96 dp.
 */
public class PhotoRepository {
    /**
     * Converted to pixels with the display density, so a density of 2.0 gives 192 px stickers and
     * 1.5 gives 144 px.
     */
    private static final int STICKER_SIZE_DP = 96;
    /**
     * Matches the drawSticker kinds 0 to 5, where kind 5 takes the default branch (speech bubble);
     * any kind above 5 would also draw a bubble.
     */
    private static final int STICKER_COUNT = 6;

    private final Context context;
    /**
     * Null until the first getListSticker call, which fills it while holding the object lock.
     */
    private List<Bitmap> stickers;

    public PhotoRepository(Context context) {
        this.context = context;
    }

    /**
     * The palette, capped at count entries (0 = all), see PhotoUtils.getListColor.
     */
    public List<ColorData> getListColor(int count) {
        return PhotoUtils.getListColor(count);
    }

    /**
     * The typefaces the text tool offers, the default one first.
     */
    public List<Typeface> getListFont() {
        // Arrays.asList gives a fixed-size list, so calling add or remove on the result throws
        // UnsupportedOperationException.
        return Arrays.asList(
                Typeface.DEFAULT,
                Typeface.DEFAULT_BOLD,
                Typeface.SERIF,
                Typeface.create(Typeface.SERIF, Typeface.BOLD_ITALIC),
                Typeface.MONOSPACE,
                Typeface.create(Typeface.SANS_SERIF, Typeface.ITALIC));
    }

    /**
     * The sticker pictures (square, transparent around the shape): star, heart, smile, tick,
     * arrow and speech bubble. The same bitmaps are returned on every call.
     */
    public synchronized List<Bitmap> getListSticker() {
        // The synchronized method makes sure only one thread draws the stickers, even when two
        // threads make the first call at the same time.
        if (stickers == null) {
            int size = Math.round(STICKER_SIZE_DP * context.getResources().getDisplayMetrics().density);
            List<Bitmap> list = new ArrayList<>(STICKER_COUNT);
            for (int kind = 0; kind < STICKER_COUNT; kind++) {
                list.add(drawSticker(kind, size));
            }
            stickers = Collections.unmodifiableList(list);
        }
        return stickers;
    }

    /**
     * Draws sticker number kind on a size x size transparent bitmap.
     */
    private static Bitmap drawSticker(int kind, int size) {
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        fill.setStyle(Paint.Style.FILL);
        Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeCap(Paint.Cap.ROUND);
        line.setStrokeJoin(Paint.Join.ROUND);
        // The outline width grows with the sticker, so a 192 px sticker gets an 8 px stroke.
        line.setStrokeWidth(size / 24f);
        line.setColor(Color.parseColor("#212121"));
        float s = size;
        Path path = new Path();
        switch (kind) {
            case 0: // star
                // Ten vertices 36 degrees apart, starting straight up, alternate between an outer
                // radius of 0.45s and an inner one of 0.19s. Y is subtracted because canvas y
                // grows downward. For example, with size 96 the first point is (48, 50.88 - 43.2 =
                // 7.68).
                for (int i = 0; i < 10; i++) {
                    double angle = Math.PI / 2 + i * Math.PI / 5;
                    float radius = (i % 2 == 0 ? 0.45f : 0.19f) * s;
                    float x = (float) (s / 2 + radius * Math.cos(angle));
                    float y = (float) (s * 0.53f - radius * Math.sin(angle));
                    if (i == 0) {
                        path.moveTo(x, y);
                    } else {
                        path.lineTo(x, y);
                    }
                }
                path.close();
                fill.setColor(Color.parseColor("#FFC107"));
                canvas.drawPath(path, fill);
                canvas.drawPath(path, line);
                break;
            case 1: // heart
                // Two cubic curves run from the bottom tip at 0.85s to the notch at 0.3s, mirrored
                // about the centre line x = s/2.
                path.moveTo(s / 2, s * 0.85f);
                path.cubicTo(s * 0.05f, s * 0.55f, s * 0.1f, s * 0.12f, s / 2, s * 0.3f);
                path.cubicTo(s * 0.9f, s * 0.12f, s * 0.95f, s * 0.55f, s / 2, s * 0.85f);
                path.close();
                fill.setColor(Color.parseColor("#F44336"));
                canvas.drawPath(path, fill);
                canvas.drawPath(path, line);
                break;
            case 2: // smile
                fill.setColor(Color.parseColor("#FFEB3B"));
                canvas.drawCircle(s / 2, s / 2, s * 0.44f, fill);
                canvas.drawCircle(s / 2, s / 2, s * 0.44f, line);
                // The fill paint is reused in the outline colour to draw the eyes.
                fill.setColor(line.getColor());
                canvas.drawCircle(s * 0.36f, s * 0.4f, s * 0.05f, fill);
                canvas.drawCircle(s * 0.64f, s * 0.4f, s * 0.05f, fill);
                // Canvas angles run clockwise from the +x axis, so starting at 20 degrees and
                // sweeping 140 draws the lower arc (the mouth). With useCenter false, no wedge
                // lines are drawn to the centre.
                canvas.drawArc(new RectF(s * 0.28f, s * 0.3f, s * 0.72f, s * 0.72f), 20, 140, false, line);
                break;
            case 3: // tick
                fill.setColor(Color.parseColor("#4CAF50"));
                canvas.drawCircle(s / 2, s / 2, s * 0.44f, fill);
                path.moveTo(s * 0.28f, s * 0.52f);
                path.lineTo(s * 0.44f, s * 0.68f);
                path.lineTo(s * 0.74f, s * 0.36f);
                // The tick is drawn in white with a stroke of s/12, twice the width of the outline
                // used by the other stickers.
                line.setColor(Color.WHITE);
                line.setStrokeWidth(s / 12f);
                canvas.drawPath(path, line);
                break;
            case 4: // arrow
                // The shaft spans 0.38s to 0.62s in height and runs from 0.08s to 0.55s; the head
                // reaches its tip at 0.92s.
                path.moveTo(s * 0.08f, s * 0.38f);
                path.lineTo(s * 0.55f, s * 0.38f);
                path.lineTo(s * 0.55f, s * 0.18f);
                path.lineTo(s * 0.92f, s * 0.5f);
                path.lineTo(s * 0.55f, s * 0.82f);
                path.lineTo(s * 0.55f, s * 0.62f);
                path.lineTo(s * 0.08f, s * 0.62f);
                path.close();
                fill.setColor(Color.parseColor("#2196F3"));
                canvas.drawPath(path, fill);
                canvas.drawPath(path, line);
                break;
            default: // speech bubble
                // The tail starts above the body's bottom edge at 0.68s, so the two shapes
                // overlap. Joining them with UNION lets the stroke trace one outline with no line
                // across the joint.
                path.addRoundRect(new RectF(s * 0.08f, s * 0.12f, s * 0.92f, s * 0.68f), s * 0.12f, s * 0.12f, Path.Direction.CW);
                Path tail = new Path();
                tail.moveTo(s * 0.3f, s * 0.64f);
                tail.lineTo(s * 0.22f, s * 0.9f);
                tail.lineTo(s * 0.48f, s * 0.66f);
                tail.close();
                path.op(tail, Path.Op.UNION);
                fill.setColor(Color.WHITE);
                canvas.drawPath(path, fill);
                canvas.drawPath(path, line);
                break;
        }
        return bitmap;
    }
}
