/*
 * Loads the chosen file in setUpData, which asks for a password when the PDF is locked, then for a
 * quality; the picked scale goes to RenderAsync, which renders on a worker thread and, back on the
 * main thread, puts its results in the pages list. That list is the same instance the PageAdapter
 * shows, so each change to it is followed by a notify call. The grid's callbacks work on it by
 * position, and saving copies a cached JPEG under a name built from currentFile.
 */
package com.evnovia.pdfscanner.pagetoimage;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityExtractImageBinding;
import com.evnovia.pdfscanner.databinding.EditPdfListImageDialogBinding;
import com.evnovia.pdfscanner.databinding.PageToImageQualityDialogBinding;
import com.evnovia.pdfscanner.fragments.dialog.PdfPasswordPrompt;
import com.evnovia.pdfscanner.imageviewer.ImageViewerActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.IOUtils;
import com.evnovia.pdfscanner.utility.PdfToolFiles;
import com.evnovia.pdfscanner.utility.Utils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * Turns the pages of a PDF (extra "file_path") into JPEG images: the user picks a quality, every
 * page is rendered into the cache and listed; an image can be viewed larger, dropped from the
 * list, or saved to Pictures/PDF Scanner, one at a time or all at once. A locked PDF asks for its
 * password first.
 */
public class PageToImageActivity extends BaseBindingActivity<ActivityExtractImageBinding, HomeViewModel> {
    /** Render scale per quality, in pixels per PDF point (1 = 72 dpi). */
    private static final float SCALE_BEST = 3f;
    /**
     * A 595 by 842 point page at this scale renders as 1190 by 1684 pixels, and at SCALE_BEST as
     * 1785 by 2526.
     */
    private static final float SCALE_GOOD = 2f;
    private static final float SCALE_LOW = 1f;

    /**
     * Shared with the adapter by reference; the render task replaces its contents, and the row
     * callbacks read it or remove from it by position.
     */
    private final ArrayList<Data> pages = new ArrayList<>();
    private PageAdapter adapter;
    /**
     * Set in setUpData before any dialog opens; its name also prefixes every saved image.
     */
    private File currentFile;
    /**
     * Stays null unless the password prompt returned one; it is passed as is to the renderer.
     */
    private String pdfPassword;

    /**
     * One rendered page: the image file's uri and the 0-based page number.
     */
    public static class Data {
        /**
         * A file Uri of a cached JPEG; saveToPictures opens it through getPath, so it must stay a
         * file Uri.
         */
        Uri bitmap_uri;
        int page_no;

        Data(Uri bitmapUri, int pageNo) {
            this.bitmap_uri = bitmapUri;
            this.page_no = pageNo;
        }
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_extract_image;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        // The adapter gets the activity's own list, not a copy, so later edits to pages show after
        // a notify.
        adapter = new PageAdapter(pages);
        adapter.setOnImageCLickListener(new PageAdapter.IOnImageCLickListener() {
            @Override
            public void onImageClick(int position) {
                showImage(pages.get(position));
            }

            @Override
            public void onCloseClick(int position) {
                pages.remove(position);
                // The adapter's click handlers hold bind-time positions, so every row is rebound.
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onSaveClick(int position) {
                // The page is copied to Pictures and stays in the grid; the toast shows either the
                // target path or the failure.
                Data page = pages.get(position);
                File saved = saveToPictures(page);
                Toast.makeText(PageToImageActivity.this, saved != null ? "Saved to " + saved.getAbsolutePath()
                        : "Cannot save the image", Toast.LENGTH_SHORT).show();
            }
        });
        // Two pages per row.
        binding.pageToImageListView.setLayoutManager(new GridLayoutManager(this, 2));
        binding.pageToImageListView.setAdapter(adapter);
        binding.btnSaveAll.setOnClickListener(view -> saveAll());
    }

    /**
     * A locked file asks for its password before the quality; others go straight to it.
     */
    @Override
    public void setUpData() {
        // The "file_path" extra is required, as on the other tool screens.
        currentFile = new File(getIntent().getStringExtra("file_path"));
        binding.toolbar.setTitle(currentFile.getName());
        BannerAds.initBannerAds(this);
        // A missing file stops here, after the title and banner are set: no dialog opens and the
        // grid stays empty.
        if (!currentFile.isFile()) {
            Toast.makeText(this, "File Not Exists..", Toast.LENGTH_SHORT).show();
            return;
        }
        // The quality dialog waits for the prompt's callback, so the password is stored before
        // rendering can start.
        if (Utils.isPdfPasswordProtected(this, currentFile.getPath())) {
            PdfPasswordPrompt.ask(this, currentFile, password -> {
                pdfPassword = password;
                askForQuality();
            });
        } else {
            askForQuality();
        }
    }

    /**
     * The quality dialog (Good preselected by its layout); OK renders the pages, Cancel closes
     * the screen.
     */
    private void askForQuality() {
        PageToImageQualityDialogBinding dialogBinding = PageToImageQualityDialogBinding.inflate(getLayoutInflater());
        new AlertDialog.Builder(this)
                .setView(dialogBinding.getRoot())
                .setCancelable(false)
                .setPositiveButton(R.string.ok, (dialog, which) -> {
                    // Best wins when checked, then Low; when neither is checked, even with nothing
                    // ticked, Good is used.
                    float scale = dialogBinding.pageToImageQualityCheckboxBest.isChecked() ? SCALE_BEST
                            : dialogBinding.pageToImageQualityCheckboxLow.isChecked() ? SCALE_LOW : SCALE_GOOD;
                    // The task keeps this activity to fill its list when rendering ends.
                    new RenderAsync(this, currentFile, pdfPassword, scale).execute();
                })
                .setNegativeButton(R.string.cancel, (dialog, which) -> finish())
                .show();
    }

    /**
     * Shows one page image in a dialog, larger than in the grid.
     */
    private void showImage(Data page) {
        EditPdfListImageDialogBinding dialogBinding = EditPdfListImageDialogBinding.inflate(getLayoutInflater());
        dialogBinding.editPdfListItemImageDialogImage.setImageURI(page.bitmap_uri);
        new AlertDialog.Builder(this)
                .setView(dialogBinding.getRoot())
                .setPositiveButton(R.string.ok, null)
                .show();
    }

    /**
     * Saves every listed page, then shows the saved images in the image viewer.
     */
    private void saveAll() {
        ArrayList<String> saved = new ArrayList<>();
        for (Data page : pages) {
            File image = saveToPictures(page);
            if (image != null) {
                saved.add(image.getAbsolutePath());
            }
        }
        // With 5 listed pages and one failed copy, this reads "Saved 4 of 5 images"; an empty grid
        // gives "Saved 0 of 0".
        Toast.makeText(this, "Saved " + saved.size() + " of " + pages.size() + " images to " + picturesDir().getAbsolutePath(),
                Toast.LENGTH_SHORT).show();
        if (!saved.isEmpty()) {
            // The viewer opens only when at least one copy succeeded, and it gets just the saved
            // paths.
            startActivity(new Intent(this, ImageViewerActivity.class).putStringArrayListExtra("file_paths", saved));
        }
    }

    private File picturesDir() {
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "PDF Scanner");
    }

    /**
     * Copies the page image to Pictures/PDF Scanner/<pdf name>_page_<n>.jpg (n from 1); null when
     * it cannot be written.
     */
    private File saveToPictures(Data page) {
        File dir = picturesDir();
        // For a base name of doc and page_no 2 this is doc_page_3.jpg; saving the same page again
        // writes over that file.
        File target = new File(dir, PdfToolFiles.baseName(currentFile) + "_page_" + (page.page_no + 1) + ".jpg");
        try {
            // A folder that is missing and cannot be created ends the save with null before
            // anything is opened.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            // The source is the cached render, read straight from the path of its file Uri.
            try (InputStream in = new FileInputStream(page.bitmap_uri.getPath());
                 OutputStream out = new FileOutputStream(target)) {
                IOUtils.copy(in, out);
            }
            return target;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Renders every page on a white background at the chosen scale into
     * cacheDir/page_to_image, under a spinner, then lists them.
     */
    private static class RenderAsync extends AsyncTask<Void, Void, ArrayList<Data>> {
        /**
         * The activity is used only in onPostExecute; the work in the background goes through
         * appContext.
         */
        private final PageToImageActivity activity;
        private final Context appContext;
        private final File source;
        private final String password;
        private final float scale;
        private final ProgressDialog progressDialog;

        RenderAsync(PageToImageActivity activity, File source, String password, float scale) {
            this.activity = activity;
            this.appContext = activity.getApplicationContext();
            this.source = source;
            this.password = password;
            this.scale = scale;
            // Built here, on the thread that creates the task, and shown in onPreExecute.
            progressDialog = new ProgressDialog(activity);
            progressDialog.setCancelable(false);
            progressDialog.setIndeterminate(true);
            progressDialog.setMessage("Converting pages");
        }

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected ArrayList<Data> doInBackground(Void... voids) {
            ArrayList<Data> result = new ArrayList<>();
            // The folder is reused by every run; the time in each name keeps renders from
            // different runs apart.
            File dir = new File(appContext.getCacheDir(), "page_to_image");
            if (!dir.isDirectory()) {
                dir.mkdirs();
            }
            try {
                PdfiumCore core = new PdfiumCore(appContext);
                // Opens the file with the stored password, which is null for an unlocked file.
                PdfDocument document = PdfToolFiles.open(core, source, password);
                try {
                    for (int i = 0; i < core.getPageCount(document); i++) {
                        // The page is opened before its size is read or it is rendered.
                        core.openPage(document, i);
                        // Sizes are rounded and held at 1 or more, because createBitmap rejects
                        // zero; a 612 by 792 point page at scale 3 gives 1836 by 2376 pixels.
                        int width = Math.max(1, Math.round(core.getPageWidthPoint(document, i) * scale));
                        int height = Math.max(1, Math.round(core.getPageHeightPoint(document, i) * scale));
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        // Fills the whole bitmap from its top-left corner; the final true asks
                        // Pdfium to draw annotations as well.
                        core.renderPageBitmap(document, bitmap, i, 0, 0, width, height, true);
                        // Time plus the 1-based page number, so pages of one run stay distinct
                        // even when the clock reads the same value.
                        File image = new File(dir, System.currentTimeMillis() + "_" + (i + 1) + ".jpg");
                        try (OutputStream out = new FileOutputStream(image)) {
                            // JPEG at quality 95.
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
                        }
                        // Frees the pixels before the next page is rendered, so one page's bitmap
                        // is held at a time.
                        bitmap.recycle();
                        result.add(new Data(Uri.fromFile(image), i));
                    }
                } finally {
                    // The document is closed even when a page fails part way.
                    core.closeDocument(document);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return result;
        }

        @Override
        protected void onPostExecute(ArrayList<Data> result) {
            // A destroyed activity gets neither a dismiss nor a list update.
            if (activity.isDestroyed()) {
                return;
            }
            progressDialog.dismiss();
            // No pages means the file could not be opened or rendered; the list is still cleared
            // below.
            if (result.isEmpty()) {
                Toast.makeText(activity, R.string.file_opening_error, Toast.LENGTH_SHORT).show();
            }
            // Clearing first makes this render replace the previous one instead of adding to it.
            activity.pages.clear();
            activity.pages.addAll(result);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
