package com.evnovia.pdfscanner.textwatermark;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.ActivityTextWatermarkBinding;
import com.evnovia.pdfscanner.fragments.dialog.PdfPasswordPrompt;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.passwordprotect.PDFConvertedActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.PdfToolFiles;
import com.evnovia.pdfscanner.utility.Utils;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType0Font;
import com.tom_roush.pdfbox.pdmodel.graphics.state.PDExtendedGraphicsState;
import com.tom_roush.pdfbox.util.Matrix;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.greenrobot.eventbus.EventBus;

/**
 * Adds a text watermark to a PDF (extra "file_path"): the typed text is written once on every
 * page, diagonally across its middle in translucent grey, into a copy named
 * "<name>_watermark.pdf" in filesDir/PDFMerger; the result screen then shows "Added Watermark
 * Successfully!". A locked PDF asks for its password first, and the copy keeps that password.
 */
public class TextWatermarkActivity extends BaseBindingActivity<ActivityTextWatermarkBinding, HomeViewModel> {
    /** Font shipped with pdfbox-android; embedded so any text it covers (not only Latin-1) can be written. */
    private static final String FONT_ASSET = "com/tom_roush/pdfbox/resources/ttf/LiberationSans-Regular.ttf";
    private File currentFile;
    private String pdfPassword;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_text_watermark;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        // Needed before pdfbox-android reads any document or font.
        PDFBoxResourceLoader.init(this);
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.btnAddWatermark.setOnClickListener(view -> addWatermark());
    }

    /**
     * Shows the file name; a locked file first asks for its password.
     */
    @Override
    public void setUpData() {
        // The "file_path" extra is required, as on the other tool screens.
        currentFile = new File(getIntent().getStringExtra("file_path"));
        binding.tvFileName.setText(currentFile.getName());
        BannerAds.initBannerAds(this);
        if (currentFile.isFile() && Utils.isPdfPasswordProtected(this, currentFile.getPath())) {
            PdfPasswordPrompt.ask(this, currentFile, password -> {
                pdfPassword = password;
            });
        }
    }

    /**
     * Checks the file and the text (trimmed, not empty), then writes the copy in the background.
     */
    private void addWatermark() {
        if (!currentFile.isFile()) {
            Toast.makeText(this, "File Not Exists..", Toast.LENGTH_SHORT).show();
            return;
        }
        String text = binding.etWatermarkText.getText() == null ? "" : binding.etWatermarkText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, "Please enter the watermark text", Toast.LENGTH_SHORT).show();
            return;
        }
        binding.btnAddWatermark.setEnabled(false);
        new WatermarkAsync(currentFile, new File(getFilesDir(), "PDFMerger"), pdfPassword).execute(text);
    }

    /**
     * Writes the watermarked copy; the result is the copy, or null when it failed.
     */
    private class WatermarkAsync extends AsyncTask<String, Void, File> {
        private final File source;
        private final File targetDir;
        private final String password;

        WatermarkAsync(File source, File targetDir, String password) {
            this.source = source;
            this.targetDir = targetDir;
            this.password = password;
        }

        @Override
        protected File doInBackground(String... texts) {
            File target = new File(targetDir, PdfToolFiles.baseName(source) + "_watermark.pdf");
            try (PDDocument document = PdfToolFiles.load(source, password)) {
                PDFont font;
                try (InputStream fontStream = PDFBoxResourceLoader.getStream(FONT_ASSET)) {
                    font = PDType0Font.load(document, fontStream);
                }
                for (PDPage page : document.getPages()) {
                    drawWatermark(document, page, font, texts[0]);
                }
                if (!targetDir.isDirectory()) {
                    targetDir.mkdirs();
                }
                // The copy of a locked file keeps the same password.
                PdfToolFiles.saveKeepingLock(document, password, target);
                return target;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        /**
         * As after the other tools: an ad break, then the file lists refresh and the result
         * screen opens (blurred when the copy is locked).
         */
        @Override
        protected void onPostExecute(File file) {
            binding.btnAddWatermark.setEnabled(true);
            if (file == null || !file.isFile()) {
                Toast.makeText(TextWatermarkActivity.this, "Failed...", Toast.LENGTH_SHORT).show();
                return;
            }
            // A file made after the user left only refreshes the lists.
            if (isDestroyed()) {
                EventBus.getDefault().post(new UpdateFileEvent());
                return;
            }
            InterAds.showAdsBreak(TextWatermarkActivity.this, () -> {
                EventBus.getDefault().post(new UpdateFileEvent());
                Intent intent = new Intent(TextWatermarkActivity.this, PDFConvertedActivity.class);
                intent.putExtra("file_path", file.getAbsolutePath());
                intent.putExtra("water_mark", true);
                intent.putExtra("password", password);
                startActivity(intent);
                finish();
            });
        }
    }

    /**
     * Draws the text centred on the page's visible area, along its rising diagonal, sized to
     * about three quarters of the diagonal, grey at 30 % opacity, on top of the page content.
     */
    private static void drawWatermark(PDDocument document, PDPage page, PDFont font, String text) throws IOException {
        PDRectangle box = page.getCropBox();
        double angle = Math.atan2(box.getHeight(), box.getWidth());
        float diagonal = (float) Math.hypot(box.getWidth(), box.getHeight());
        float unitWidth = font.getStringWidth(text) / 1000f;
        float fontSize = Math.max(8f, Math.min(150f, 0.75f * diagonal / Math.max(unitWidth, 0.01f)));
        float textWidth = unitWidth * fontSize;
        float cos = (float) Math.cos(angle);
        float sin = (float) Math.sin(angle);
        float centerX = box.getLowerLeftX() + box.getWidth() / 2;
        float centerY = box.getLowerLeftY() + box.getHeight() / 2;
        // Start of the baseline, so that the middle of the text lands on the page centre.
        float startX = centerX - cos * textWidth / 2 + sin * fontSize / 3;
        float startY = centerY - sin * textWidth / 2 - cos * fontSize / 3;
        PDExtendedGraphicsState translucent = new PDExtendedGraphicsState();
        translucent.setNonStrokingAlphaConstant(0.3f);
        try (PDPageContentStream stream = new PDPageContentStream(document, page,
                PDPageContentStream.AppendMode.APPEND, true, true)) {
            stream.setGraphicsStateParameters(translucent);
            stream.setNonStrokingColor(0.5f, 0.5f, 0.5f);
            stream.beginText();
            stream.setFont(font, fontSize);
            stream.setTextMatrix(new Matrix(cos, sin, -sin, cos, startX, startY));
            stream.showText(text);
            stream.endText();
        }
    }
}
