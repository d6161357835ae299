package com.evnovia.pdfscanner.pdfcollection;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityPdfCreaterBinding;
import com.evnovia.pdfscanner.databinding.CollagesaveBinding;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;
import com.tom_roush.pdfbox.pdmodel.graphics.image.PDImageXObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * ID-card collage: lays the scanned card sides (PDFMakerActivity.documents) out on A4 pages in a
 * chosen grid and saves them as a PDF in filesDir/PDFMerger. When there are fewer pictures than
 * grid cells, the pictures repeat to fill the page (copies of the card); with more, further pages
 * follow. Returns RESULT_OK once the file is written.
 */
public class PdfCreater extends AppCompatActivity {
    private static final String OUTPUT_FOLDER = "PDFMerger";
    /**
     * Longer side of the pictures kept in memory; plenty for a card on A4.
     */
    private static final int MAX_IMAGE_SIDE = 1600;
    private static final float PAGE_MARGIN = 36f;
    private static final float CELL_GAP = 18f;
    private static final int PREVIEW_WIDTH = 600;

    private ActivityPdfCreaterBinding binding;
    /**
     * Grid of each option view: {rows, columns}.
     */
    private final Map<View, int[]> gridOptions = new LinkedHashMap<>();
    private final List<Bitmap> images = new ArrayList<>();
    private int rows = 1;
    private int columns = 1;
    private ImageView preview;
    private boolean saving;

    /**
     * Shows the grid choices (two pictures start as two rows, front above back), loads the pictures
     * and draws the first page's preview.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPdfCreaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        binding.toolbar.toolbarTitle.setText(R.string.id_card);
        binding.toolbar.imgIconBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.btnSave.setVisibility(View.VISIBLE);
        binding.toolbar.btnSave.setOnClickListener(v -> showSaveDialog());

        gridOptions.put(binding.oneimageview, new int[]{1, 1});
        gridOptions.put(binding.onextwoview, new int[]{1, 2});
        gridOptions.put(binding.twoxoneview, new int[]{2, 1});
        gridOptions.put(binding.twoxtwoview, new int[]{2, 2});
        gridOptions.put(binding.threextwoview, new int[]{3, 2});
        gridOptions.put(binding.twoxthreeview, new int[]{2, 3});
        gridOptions.put(binding.threexthreeview, new int[]{3, 3});
        gridOptions.put(binding.eightxoneview, new int[]{8, 1});
        for (Map.Entry<View, int[]> option : gridOptions.entrySet()) {
            option.getKey().setOnClickListener(v -> selectGrid(v));
        }

        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        preview.setAdjustViewBounds(true);
        binding.listParentView.removeAllViews();
        binding.listParentView.addView(preview, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        List<ImageDocument> documents = PDFMakerActivity.documents != null
                ? new ArrayList<>(PDFMakerActivity.documents) : new ArrayList<>();
        selectGrid(documents.size() >= 2 ? binding.twoxoneview : binding.oneimageview);
        loadImages(documents);
        BannerAds.initBannerAds(this);
    }

    /**
     * Makes the option's grid the current one, marks it and redraws the preview.
     */
    private void selectGrid(View option) {
        int[] grid = gridOptions.get(option);
        // The grid is read while the file is written, so it stays fixed meanwhile.
        if (grid == null || saving) {
            return;
        }
        rows = grid[0];
        columns = grid[1];
        for (View view : gridOptions.keySet()) {
            view.setSelected(view == option);
            view.setAlpha(view == option ? 1f : 0.5f);
        }
        updatePreview();
    }

    /**
     * Reads the pictures off the main thread; the screen closes when none can be read.
     */
    private void loadImages(List<ImageDocument> documents) {
        Context context = getApplicationContext();
        new Thread(() -> {
            List<Bitmap> loaded = new ArrayList<>();
            for (ImageDocument document : documents) {
                Bitmap bitmap = document.getBitmap() != null ? document.getBitmap()
                        : decode(context, document.getUri());
                if (bitmap != null) {
                    loaded.add(bitmap);
                }
            }
            runOnUiThread(() -> {
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (loaded.isEmpty()) {
                    Toast.makeText(this, R.string.at_least_1_image, Toast.LENGTH_LONG).show();
                    finish();
                    return;
                }
                images.clear();
                images.addAll(loaded);
                updatePreview();
            });
        }).start();
    }

    /**
     * The picture at uri, decoded at most MAX_IMAGE_SIDE on its longer side; null when unreadable.
     */
    private static Bitmap decode(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_IMAGE_SIDE) {
                options.inSampleSize *= 2;
            }
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Number of pages the current grid needs.
     */
    private int pageCount() {
        int cells = rows * columns;
        return images.size() <= cells ? 1 : (images.size() + cells - 1) / cells;
    }

    /**
     * Picture shown in cell of page, or -1 for an empty cell: with fewer pictures than cells they
     * repeat in order, otherwise each cell takes the next picture.
     */
    private int imageIndexFor(int page, int cell) {
        int cells = rows * columns;
        if (images.isEmpty()) {
            return -1;
        }
        if (images.size() <= cells) {
            return cell % images.size();
        }
        int index = page * cells + cell;
        return index < images.size() ? index : -1;
    }

    /**
     * Cell rectangles of an A4 page (in points, top-left origin), row by row.
     */
    private RectF[] cellRects(PDRectangle page) {
        float cellWidth = (page.getWidth() - 2 * PAGE_MARGIN - (columns - 1) * CELL_GAP) / columns;
        float cellHeight = (page.getHeight() - 2 * PAGE_MARGIN - (rows - 1) * CELL_GAP) / rows;
        RectF[] cells = new RectF[rows * columns];
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < columns; c++) {
                float left = PAGE_MARGIN + c * (cellWidth + CELL_GAP);
                float top = PAGE_MARGIN + r * (cellHeight + CELL_GAP);
                cells[r * columns + c] = new RectF(left, top, left + cellWidth, top + cellHeight);
            }
        }
        return cells;
    }

    /**
     * Where a picture of the given size sits in cell: scaled to fit, centred.
     */
    private static RectF fitInCell(RectF cell, int imageWidth, int imageHeight) {
        float scale = Math.min(cell.width() / imageWidth, cell.height() / imageHeight);
        float width = imageWidth * scale;
        float height = imageHeight * scale;
        float left = cell.left + (cell.width() - width) / 2f;
        float top = cell.top + (cell.height() - height) / 2f;
        return new RectF(left, top, left + width, top + height);
    }

    /**
     * Draws the first page of the current layout as a small picture.
     */
    private void updatePreview() {
        if (preview == null) {
            return;
        }
        PDRectangle page = PDRectangle.A4;
        float scale = PREVIEW_WIDTH / page.getWidth();
        Bitmap bitmap = Bitmap.createBitmap(PREVIEW_WIDTH, Math.round(page.getHeight() * scale),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        RectF[] cells = cellRects(page);
        for (int cell = 0; cell < cells.length; cell++) {
            int index = imageIndexFor(0, cell);
            if (index < 0) {
                continue;
            }
            Bitmap image = images.get(index);
            RectF target = fitInCell(cells[cell], image.getWidth(), image.getHeight());
            canvas.drawBitmap(image, null, new RectF(target.left * scale, target.top * scale,
                    target.right * scale, target.bottom * scale), null);
        }
        preview.setImageBitmap(bitmap);
    }

    /**
     * Asks for the file name (pre-filled with "ID card" and the time); Save writes the PDF, a blank
     * name is refused.
     */
    private void showSaveDialog() {
        if (images.isEmpty() || saving) {
            return;
        }
        CollagesaveBinding saveBinding = CollagesaveBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(saveBinding.getRoot());
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        String name = getString(R.string.id_card) + " "
                + new SimpleDateFormat("yyyyMMdd HH.mm.ss", Locale.getDefault()).format(new Date());
        saveBinding.editText2.setText(name);
        saveBinding.btClose.setOnClickListener(v -> dialog.dismiss());
        saveBinding.btSave.setOnClickListener(v -> {
            Editable text = saveBinding.editText2.getText();
            String fileName = text == null ? "" : text.toString().trim();
            if (fileName.isEmpty()) {
                saveBinding.editText2.requestFocus();
                Toast.makeText(this, R.string.file_not_empty, Toast.LENGTH_SHORT).show();
                return;
            }
            dialog.dismiss();
            save(fileName.replace(File.separatorChar, '_') + ".pdf");
        });
        dialog.show();
    }

    /**
     * Writes the collage off the main thread, then returns RESULT_OK (or shows a failure).
     */
    private void save(String fileName) {
        saving = true;
        File output = new File(new File(getFilesDir(), OUTPUT_FOLDER), fileName);
        Context context = getApplicationContext();
        List<Bitmap> pictures = new ArrayList<>(images);
        new Thread(() -> {
            boolean ok;
            try {
                writePdf(context, pictures, output);
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
                output.delete();
                ok = false;
            }
            final boolean success = ok;
            runOnUiThread(() -> {
                saving = false;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                if (success) {
                    setResult(RESULT_OK);
                    finish();
                } else {
                    Toast.makeText(this, "Failed to create PDF", Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    /**
     * One A4 page per group of cells, each picture embedded once and drawn in every cell it fills.
     */
    private void writePdf(Context context, List<Bitmap> pictures, File output) throws IOException {
        PDFBoxResourceLoader.init(context);
        File folder = output.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        PDRectangle pageSize = PDRectangle.A4;
        RectF[] cells = cellRects(pageSize);
        try (PDDocument document = new PDDocument()) {
            Map<Integer, PDImageXObject> embedded = new HashMap<>();
            for (int p = 0; p < pageCount(); p++) {
                PDPage page = new PDPage(pageSize);
                document.addPage(page);
                try (PDPageContentStream stream = new PDPageContentStream(document, page)) {
                    for (int cell = 0; cell < cells.length; cell++) {
                        int index = imageIndexFor(p, cell);
                        if (index < 0) {
                            continue;
                        }
                        Bitmap picture = pictures.get(index);
                        PDImageXObject image = embedded.get(index);
                        if (image == null) {
                            image = JPEGFactory.createFromImage(document, picture, 0.9f);
                            embedded.put(index, image);
                        }
                        RectF target = fitInCell(cells[cell], picture.getWidth(), picture.getHeight());
                        // PDF coordinates start at the bottom-left corner.
                        stream.drawImage(image, target.left, pageSize.getHeight() - target.bottom,
                                target.width(), target.height());
                    }
                }
            }
            document.save(output);
        }
    }
}
