package com.evnovia.pdfscanner.pdfdigitalsignature.Signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.ViewGroup;

import com.evnovia.pdfscanner.utility.IOUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The store of saved signatures: each one is a small JSON file of strokes (colour, width, points)
 * in filesDir/signatures, so it can be shown at any size and drawn sharply into a PDF.
 */
public class SignatureUtils {
    private static final String FOLDER = "signatures";

    /**
     * Saves the view's ink as a new signature file; an ink that cannot be written is logged and
     * not kept.
     */
    public static void saveSignature(Context context, SignatureView signatureView) {
        File folder = new File(context.getFilesDir(), FOLDER);
        if (!folder.isDirectory()) {
            folder.mkdirs();
        }
        File file = new File(folder, "signature_" + System.currentTimeMillis() + ".json");
        try (OutputStream out = new FileOutputStream(file)) {
            JSONArray strokes = new JSONArray();
            for (SignatureView.Stroke stroke : signatureView.getSaveInkList()) {
                JSONArray points = new JSONArray();
                for (float[] point : stroke.points) {
                    points.put(point[0]).put(point[1]);
                }
                strokes.put(new JSONObject().put("color", stroke.color).put("width", stroke.width).put("points", points));
            }
            out.write(new JSONObject().put("strokes", strokes).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
            file.delete();
        }
    }

    /**
     * A show-only view of the saved signature, sized width by height; a file that cannot be read
     * gives an empty view.
     */
    public static SignatureView createFreeHandView(int width, int height, File signatureFile, Context context) {
        SignatureView view = new SignatureView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        view.showInk(readStrokes(signatureFile));
        return view;
    }

    /**
     * The saved signature files, newest first, in a list the caller may change.
     */
    public static List<File> getSignatures(Context context) {
        File[] files = new File(context.getFilesDir(), FOLDER).listFiles((dir, name) -> name.endsWith(".json"));
        List<File> signatures = new ArrayList<>(files == null ? new ArrayList<>() : Arrays.asList(files));
        signatures.sort((a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return signatures;
    }

    /**
     * Draws the signature's ink, cropped to its bounds, on a transparent bitmap whose longer side
     * is maxSide pixels; null when the file holds no ink.
     */
    public static Bitmap createSignatureBitmap(File signatureFile, int maxSide) {
        List<SignatureView.Stroke> strokes = readStrokes(signatureFile);
        RectF bounds = inkBounds(strokes);
        if (bounds == null) {
            return null;
        }
        float scale = maxSide / Math.max(bounds.width(), bounds.height());
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, Math.round(bounds.width() * scale)),
                Math.max(1, Math.round(bounds.height() * scale)), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(scale, scale);
        canvas.translate(-bounds.left, -bounds.top);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (SignatureView.Stroke stroke : strokes) {
            SignatureView.drawStroke(canvas, paint, stroke);
        }
        return bitmap;
    }

    /**
     * The box around all points, widened by half the widest stroke so round ends are not cut;
     * null for no ink.
     */
    static RectF inkBounds(List<SignatureView.Stroke> strokes) {
        RectF bounds = null;
        float maxWidth = 0;
        for (SignatureView.Stroke stroke : strokes) {
            maxWidth = Math.max(maxWidth, stroke.width);
            for (float[] point : stroke.points) {
                if (bounds == null) {
                    bounds = new RectF(point[0], point[1], point[0], point[1]);
                } else {
                    bounds.union(point[0], point[1]);
                }
            }
        }
        if (bounds != null) {
            float margin = Math.max(1f, maxWidth / 2);
            bounds.inset(-margin, -margin);
        }
        return bounds;
    }

    private static List<SignatureView.Stroke> readStrokes(File file) {
        List<SignatureView.Stroke> strokes = new ArrayList<>();
        try (InputStream in = new FileInputStream(file)) {
            JSONArray array = new JSONObject(new String(IOUtils.toByteArray(in), StandardCharsets.UTF_8)).getJSONArray("strokes");
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                SignatureView.Stroke stroke = new SignatureView.Stroke(object.getInt("color"), (float) object.getDouble("width"));
                JSONArray points = object.getJSONArray("points");
                for (int p = 0; p + 1 < points.length(); p += 2) {
                    stroke.points.add(new float[]{(float) points.getDouble(p), (float) points.getDouble(p + 1)});
                }
                if (!stroke.points.isEmpty()) {
                    strokes.add(stroke);
                }
            }
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
        return strokes;
    }
}
