package com.evnovia.pdfscanner.TextToPDF;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.BulletSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityTextToPdfBinding;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.github.irshulx.Editor;
import com.github.irshulx.models.EditorTextStyle;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDFont;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * "Text to PDF": a small rich-text editor (bold, italic, headings) whose content is written as a
 * text PDF. The PDF is a working file in the cache; the activity returns its path as
 * "WebFileName", and the PDF maker turns its pages into pages of the document being made. An
 * optional "text" extra pre-fills the editor.
 */
public class TextToPDF extends BaseBindingActivity<ActivityTextToPdfBinding, BaseViewModel> {
    /**
     * Result extra with the absolute path of the written PDF (read by PDFMakerActivity).
     */
    public static final String EXTRA_FILE = "WebFileName";
    private static final String OUTPUT_FOLDER = "TextToPDF";

    private static final float PAGE_MARGIN = 56f;
    private static final float BASE_FONT_SIZE = 12f;
    private static final float LINE_SPACING = 1.4f;

    private boolean saving;

    /**
     * The editor screen layout.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_text_to_pdf;
    }

    /**
     * No screen state beyond the editor, so the plain base view model.
     */
    @Override
    public Class<BaseViewModel> getViewModel() {
        return BaseViewModel.class;
    }

    /**
     * Sets up the toolbar (back leaves without a result, save writes the PDF), the style buttons
     * and the editor, pre-filled from the "text" extra when there is one.
     */
    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        binding.toolbar.toolbarTitle.setText(R.string.text_to_pdf);
        binding.toolbar.imgIconBack.setOnClickListener(v -> onBackPressed());
        binding.toolbar.btnSave.setVisibility(View.VISIBLE);
        binding.toolbar.btnSave.setOnClickListener(v -> createPdf());
        binding.content.textToPDFProgress.setVisibility(View.GONE);

        Editor editor = binding.content.editor;
        String text = getIntent().getStringExtra("text");
        if (text != null && !text.trim().isEmpty()) {
            editor.render("<p>" + Html.escapeHtml(text).replace("\n", "<br>") + "</p>");
        } else {
            editor.render();
        }
        setUpStyleButtons(editor);
        BannerAds.initBannerAds(this);
    }

    /**
     * Nothing to observe: the editor holds all content.
     */
    @Override
    public void setUpData() {
    }

    /**
     * Fills the tool strip with one button per text style; each toggles the style in the editor.
     */
    private void setUpStyleButtons(Editor editor) {
        LinearLayout row = new LinearLayout(this);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addStyleButton(row, "B", Typeface.BOLD, () -> editor.updateTextStyle(EditorTextStyle.BOLD));
        addStyleButton(row, "I", Typeface.ITALIC, () -> editor.updateTextStyle(EditorTextStyle.ITALIC));
        addStyleButton(row, "H1", Typeface.NORMAL, () -> editor.updateTextStyle(EditorTextStyle.H1));
        addStyleButton(row, "H2", Typeface.NORMAL, () -> editor.updateTextStyle(EditorTextStyle.H2));
        addStyleButton(row, "H3", Typeface.NORMAL, () -> editor.updateTextStyle(EditorTextStyle.H3));
        binding.content.tools.removeAllViews();
        binding.content.tools.addView(row);
    }

    /**
     * Adds one labelled button to the tool strip.
     */
    private void addStyleButton(LinearLayout row, String label, int typefaceStyle, Runnable action) {
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                getResources().getDisplayMetrics()));
        TextView button = new TextView(this);
        button.setText(label);
        button.setTypeface(Typeface.DEFAULT, typefaceStyle);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setPadding(padding, padding / 2, padding, padding / 2);
        button.setOnClickListener(v -> action.run());
        row.addView(button);
    }

    /**
     * Writes the editor's content to a PDF off the main thread and returns its path. Empty text
     * is refused with a message; a second tap while writing is ignored.
     */
    private void createPdf() {
        if (saving) {
            return;
        }
        Spanned text = Html.fromHtml(binding.content.editor.getContentAsHTML(), Html.FROM_HTML_MODE_LEGACY);
        if (TextUtils.getTrimmedLength(text) == 0) {
            Toast.makeText(this, R.string.text_to_pdf_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        saving = true;
        binding.content.textToPDFProgress.setVisibility(View.VISIBLE);
        String name = "Text " + new SimpleDateFormat("yyyyMMdd HH.mm.ss", Locale.getDefault())
                .format(new Date()) + ".pdf";
        File output = new File(new File(getCacheDir(), OUTPUT_FOLDER), name);
        Context appContext = getApplicationContext();
        new Thread(() -> {
            boolean ok;
            try {
                writePdf(appContext, text, output);
                ok = true;
            } catch (Exception e) {
                e.printStackTrace();
                ok = false;
            }
            final boolean success = ok;
            runOnUiThread(() -> {
                saving = false;
                if (isFinishing() || isDestroyed()) {
                    return;
                }
                binding.content.textToPDFProgress.setVisibility(View.GONE);
                if (success) {
                    setResult(RESULT_OK, new Intent().putExtra(EXTRA_FILE, output.getAbsolutePath()));
                    finish();
                } else {
                    Toast.makeText(this, "Failed to create PDF", Toast.LENGTH_LONG).show();
                }
            });
        }).start();
    }

    /**
     * Writes styled text to an A4 text PDF at output (its folder is created): paragraphs and line
     * breaks kept, words wrapped to the page width, new pages as needed; bold, italic, relative
     * sizes (headings) and bullets taken from the spans. Characters the standard PDF fonts cannot
     * show are written as "?". Also used by WebViewActivity for a page's text.
     */
    public static void writePdf(Context context, CharSequence text, File output) throws IOException {
        PDFBoxResourceLoader.init(context);
        File folder = output.getParentFile();
        if (folder != null && !folder.exists() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        try (PDDocument document = new PDDocument()) {
            new TextLayout(document).write(text);
            document.save(output);
        }
    }

    /**
     * Lays styled text out line by line onto A4 pages.
     */
    private static class TextLayout {
        private final PDDocument document;
        private final PDRectangle pageSize = PDRectangle.A4;
        private final float lineWidth;
        private final Map<Character, Character> printable = new HashMap<>();
        private PDPageContentStream stream;
        private float cursorY;

        /**
         * One stretch of text in one font and size.
         */
        private static class Piece {
            final String text;
            final PDFont font;
            final float size;

            /**
             * A stretch of text in one font and size.
             */
            Piece(String text, PDFont font, float size) {
                this.text = text;
                this.font = font;
                this.size = size;
            }

            /**
             * Width on the page in points.
             */
            float width() throws IOException {
                return font.getStringWidth(text) / 1000f * size;
            }
        }

        /**
         * Lays out onto new pages of document.
         */
        TextLayout(PDDocument document) {
            this.document = document;
            this.lineWidth = pageSize.getWidth() - 2 * PAGE_MARGIN;
        }

        /**
         * Writes all paragraphs, starting a page and closing the last one.
         */
        void write(CharSequence text) throws IOException {
            Spanned spanned = text instanceof Spanned ? (Spanned) text : null;
            String plain = text.toString().replace("\r", "").replace('\u00A0', ' ')
                    .replace("\t", "    ").replace("\uFFFC", "");
            // Trailing blank lines would only add empty space.
            int end = plain.length();
            while (end > 0 && Character.isWhitespace(plain.charAt(end - 1))) {
                end--;
            }
            newPage();
            int start = 0;
            int blankRun = 0;
            while (start <= end) {
                int lineEnd = plain.indexOf('\n', start);
                if (lineEnd < 0 || lineEnd > end) {
                    lineEnd = end;
                }
                if (lineEnd == start) {
                    // At most one empty line in a row, so long gaps from the HTML collapse.
                    if (blankRun++ < 1) {
                        advance(BASE_FONT_SIZE * LINE_SPACING);
                    }
                } else {
                    blankRun = 0;
                    writeParagraph(plain, spanned, start, lineEnd);
                }
                start = lineEnd + 1;
            }
            stream.close();
        }

        /**
         * Writes one paragraph (the text between two line breaks), wrapped at word boundaries.
         */
        private void writeParagraph(String plain, Spanned spanned, int start, int end) throws IOException {
            List<Piece> pieces = new ArrayList<>();
            if (spanned != null && spanned.getSpans(start, end, BulletSpan.class).length > 0) {
                pieces.add(new Piece("\u2022 ", PDType1Font.HELVETICA, BASE_FONT_SIZE));
            }
            StringBuilder current = new StringBuilder();
            PDFont currentFont = null;
            float currentSize = 0f;
            for (int i = start; i < end; i++) {
                PDFont font = fontAt(spanned, i);
                float size = sizeAt(spanned, i);
                char c = printableChar(plain.charAt(i));
                boolean breakAfterSpace = current.length() > 0 && current.charAt(current.length() - 1) == ' '
                        && c != ' ';
                if (current.length() > 0 && (font != currentFont || size != currentSize || breakAfterSpace)) {
                    pieces.add(new Piece(current.toString(), currentFont, currentSize));
                    current.setLength(0);
                }
                current.append(c);
                currentFont = font;
                currentSize = size;
            }
            if (current.length() > 0) {
                pieces.add(new Piece(current.toString(), currentFont, currentSize));
            }

            // Pieces are words (with their trailing space) or style changes inside a word.
            List<Piece> line = new ArrayList<>();
            float x = 0f;
            for (Piece piece : pieces) {
                float width = piece.width();
                float visible = new Piece(piece.text.trim(), piece.font, piece.size).width();
                if (!line.isEmpty() && x + visible > lineWidth) {
                    flushLine(line);
                    line.clear();
                    x = 0f;
                }
                if (width > lineWidth) {
                    // A word longer than the line is cut where it no longer fits.
                    for (Piece part : splitLongPiece(piece)) {
                        if (!line.isEmpty()) {
                            flushLine(line);
                            line.clear();
                        }
                        line.add(part);
                        x = part.width();
                    }
                    continue;
                }
                line.add(piece);
                x += width;
            }
            if (!line.isEmpty()) {
                flushLine(line);
            }
        }

        /**
         * Cuts a word wider than the line into line-wide parts.
         */
        private List<Piece> splitLongPiece(Piece piece) throws IOException {
            List<Piece> parts = new ArrayList<>();
            StringBuilder part = new StringBuilder();
            for (int i = 0; i < piece.text.length(); i++) {
                part.append(piece.text.charAt(i));
                if (new Piece(part.toString(), piece.font, piece.size).width() > lineWidth && part.length() > 1) {
                    part.setLength(part.length() - 1);
                    parts.add(new Piece(part.toString(), piece.font, piece.size));
                    part.setLength(0);
                    part.append(piece.text.charAt(i));
                }
            }
            if (part.length() > 0) {
                parts.add(new Piece(part.toString(), piece.font, piece.size));
            }
            return parts;
        }

        /**
         * Draws one line under the previous one, moving to a new page when it would not fit.
         */
        private void flushLine(List<Piece> line) throws IOException {
            float maxSize = 0f;
            for (Piece piece : line) {
                maxSize = Math.max(maxSize, piece.size);
            }
            float lineHeight = maxSize * LINE_SPACING;
            if (cursorY - lineHeight < PAGE_MARGIN) {
                stream.close();
                newPage();
            }
            float baseline = cursorY - maxSize;
            float x = PAGE_MARGIN;
            for (Piece piece : line) {
                stream.beginText();
                stream.setFont(piece.font, piece.size);
                stream.newLineAtOffset(x, baseline);
                stream.showText(piece.text);
                stream.endText();
                x += piece.width();
            }
            cursorY -= lineHeight;
        }

        /**
         * Leaves an empty line, on a new page if needed.
         */
        private void advance(float height) throws IOException {
            if (cursorY - height < PAGE_MARGIN) {
                stream.close();
                newPage();
            } else {
                cursorY -= height;
            }
        }

        /**
         * Adds a page and starts writing at its top margin.
         */
        private void newPage() throws IOException {
            PDPage page = new PDPage(pageSize);
            document.addPage(page);
            stream = new PDPageContentStream(document, page);
            cursorY = pageSize.getHeight() - PAGE_MARGIN;
        }

        /**
         * Helvetica in the weight and slant of the style spans at index.
         */
        private static PDFont fontAt(Spanned spanned, int index) {
            boolean bold = false;
            boolean italic = false;
            if (spanned != null) {
                for (StyleSpan span : spanned.getSpans(index, index + 1, StyleSpan.class)) {
                    int style = span.getStyle();
                    bold |= style == Typeface.BOLD || style == Typeface.BOLD_ITALIC;
                    italic |= style == Typeface.ITALIC || style == Typeface.BOLD_ITALIC;
                }
            }
            if (bold && italic) {
                return PDType1Font.HELVETICA_BOLD_OBLIQUE;
            }
            if (bold) {
                return PDType1Font.HELVETICA_BOLD;
            }
            return italic ? PDType1Font.HELVETICA_OBLIQUE : PDType1Font.HELVETICA;
        }

        /**
         * Font size at index: the base size times any relative size span (headings).
         */
        private static float sizeAt(Spanned spanned, int index) {
            float size = BASE_FONT_SIZE;
            if (spanned != null) {
                for (RelativeSizeSpan span : spanned.getSpans(index, index + 1, RelativeSizeSpan.class)) {
                    size *= span.getSizeChange();
                }
            }
            return size;
        }

        /**
         * The character itself when the standard fonts have a glyph for it, else '?'.
         */
        private char printableChar(char c) {
            Character known = printable.get(c);
            if (known != null) {
                return known;
            }
            char result = c;
            try {
                PDType1Font.HELVETICA.encode(String.valueOf(c));
            } catch (Exception e) {
                result = '?';
            }
            printable.put(c, result);
            return result;
        }
    }
}
