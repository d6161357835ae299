// Stand-in for the rich text editor of com.github.irshulx (laser-native-editor): the library is not served by
// any registry the build can use. A one-field rich text editor with bold, italic and headings that reads and
// writes simple HTML, written for this app.
package com.github.irshulx;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.MetricAffectingSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import com.github.irshulx.models.EditorTextStyle;

/**
 * A rich text editor: one multi-line field where each line is a paragraph. Bold and italic apply to
 * the selection, or from the cursor on when nothing is selected; a heading (H1-H3) applies to the
 * paragraph with the cursor. Content goes in and out as HTML: {@code <p>}, {@code <br>},
 * {@code <b>}, {@code <i>}, {@code <h1>}-{@code <h3>}.
 */
public class Editor extends LinearLayout {
    /** Text size factors of H1, H2 and H3, as browsers draw them. */
    private static final float[] HEADING_SIZES = {1.5f, 1.4f, 1.3f};

    private final AppCompatEditText field;

    public Editor(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        field = new AppCompatEditText(context);
        field.setBackground(null);
        field.setGravity(Gravity.TOP | Gravity.START);
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE
                | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        field.setMinLines(3);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keepHeadingsInTheirParagraph(s);
            }
        });
        // The field fills the editor, so a tap anywhere in it starts typing; long text scrolls inside.
        addView(field, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Empties the editor: one paragraph, ready for typing.
     */
    public void render() {
        field.setText("");
        field.requestFocus();
    }

    /**
     * Shows the given HTML for editing (paragraphs, line breaks, bold, italic, headings).
     */
    public void render(@NonNull String html) {
        Spanned parsed = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT);
        SpannableStringBuilder text = new SpannableStringBuilder(parsed);
        // The parser marks headings with a size and a bold span; they become editor headings.
        for (RelativeSizeSpan size : text.getSpans(0, text.length(), RelativeSizeSpan.class)) {
            int level = headingLevelOf(size.getSizeChange());
            int start = text.getSpanStart(size);
            int end = text.getSpanEnd(size);
            text.removeSpan(size);
            if (level > 0) {
                for (StyleSpan bold : text.getSpans(start, end, StyleSpan.class)) {
                    if (bold.getStyle() == Typeface.BOLD && text.getSpanStart(bold) == start
                            && text.getSpanEnd(bold) == end) {
                        text.removeSpan(bold);
                    }
                }
                text.setSpan(new HeadingSpan(level), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == '\n') {
            end--;
        }
        text.delete(end, text.length());
        field.setText(text);
        field.setSelection(field.length());
    }

    /**
     * Toggles a style: bold or italic on the selection (or, with no selection, for the text typed
     * next at the cursor), a heading level on the cursor's paragraph (the same level again removes
     * it).
     */
    public void updateTextStyle(@NonNull EditorTextStyle style) {
        Editable text = field.getText();
        if (text == null) {
            return;
        }
        int start = Math.max(0, Math.min(field.getSelectionStart(), field.getSelectionEnd()));
        int end = Math.max(0, Math.max(field.getSelectionStart(), field.getSelectionEnd()));
        switch (style) {
            case BOLD:
                toggleInline(text, Typeface.BOLD, start, end);
                break;
            case ITALIC:
                toggleInline(text, Typeface.ITALIC, start, end);
                break;
            case H1:
                toggleHeading(text, 1, start);
                break;
            case H2:
                toggleHeading(text, 2, start);
                break;
            case H3:
                toggleHeading(text, 3, start);
                break;
        }
    }

    /**
     * Returns the content as HTML: each line a {@code <p>} or, when it is a heading, an
     * {@code <hN>}; bold and italic runs as {@code <b>} and {@code <i>}; text escaped.
     */
    @NonNull
    public String getContentAsHTML() {
        Editable text = field.getText();
        StringBuilder html = new StringBuilder();
        if (text == null) {
            return html.toString();
        }
        int start = 0;
        while (start <= text.length()) {
            int end = TextUtils.indexOf(text, '\n', start);
            if (end < 0) {
                end = text.length();
            }
            int level = headingLevelAt(text, start, end);
            String tag = level > 0 ? "h" + level : "p";
            html.append('<').append(tag).append('>');
            appendInline(html, text, start, end);
            html.append("</").append(tag).append('>');
            start = end + 1;
        }
        return html.toString();
    }

    /** Writes one paragraph's runs, each wrapped in the bold and italic tags it needs. */
    private static void appendInline(StringBuilder html, Spanned text, int start, int end) {
        int runStart = start;
        while (runStart < end) {
            int runEnd = text.nextSpanTransition(runStart, end, StyleSpan.class);
            boolean bold = false;
            boolean italic = false;
            for (StyleSpan span : text.getSpans(runStart, runEnd, StyleSpan.class)) {
                if (text.getSpanStart(span) <= runStart && text.getSpanEnd(span) >= runEnd) {
                    bold |= (span.getStyle() & Typeface.BOLD) != 0;
                    italic |= (span.getStyle() & Typeface.ITALIC) != 0;
                }
            }
            if (bold) html.append("<b>");
            if (italic) html.append("<i>");
            html.append(TextUtils.htmlEncode(text.subSequence(runStart, runEnd).toString()));
            if (italic) html.append("</i>");
            if (bold) html.append("</b>");
            runStart = runEnd;
        }
    }

    /**
     * Bold or italic on a selection: removed where the whole selection has it, else added. With no
     * selection, a style running into the cursor stops growing, or an empty span there makes the
     * next typed text take the style.
     */
    private static void toggleInline(Editable text, int style, int start, int end) {
        if (start == end) {
            for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
                if (span.getStyle() == style && text.getSpanEnd(span) == end
                        && (text.getSpanFlags(span) & Spanned.SPAN_POINT_MARK_MASK) != Spanned.SPAN_INCLUSIVE_EXCLUSIVE) {
                    int spanStart = text.getSpanStart(span);
                    text.removeSpan(span);
                    if (spanStart < end) {
                        text.setSpan(new StyleSpan(style), spanStart, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                    return;
                }
            }
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            return;
        }
        if (covers(text, style, start, end)) {
            for (StyleSpan span : text.getSpans(start, end, StyleSpan.class)) {
                if (span.getStyle() != style) {
                    continue;
                }
                int spanStart = text.getSpanStart(span);
                int spanEnd = text.getSpanEnd(span);
                text.removeSpan(span);
                if (spanStart < start) {
                    text.setSpan(new StyleSpan(style), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (spanEnd > end) {
                    text.setSpan(new StyleSpan(style), end, spanEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else {
            text.setSpan(new StyleSpan(style), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        }
    }

    /** True when every character of start..end has the style. */
    private static boolean covers(Spanned text, int style, int start, int end) {
        int position = start;
        while (position < end) {
            boolean found = false;
            for (StyleSpan span : text.getSpans(position, position + 1, StyleSpan.class)) {
                if (span.getStyle() == style && text.getSpanStart(span) <= position && text.getSpanEnd(span) > position) {
                    position = Math.min(end, text.getSpanEnd(span));
                    found = true;
                    break;
                }
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    /** Sets, replaces or (same level again) removes the heading of the paragraph at the cursor. */
    private static void toggleHeading(Editable text, int level, int cursor) {
        int start = TextUtils.lastIndexOf(text, '\n', Math.max(0, cursor - 1)) + 1;
        if (cursor == 0) {
            start = 0;
        }
        int end = TextUtils.indexOf(text, '\n', cursor);
        if (end < 0) {
            end = text.length();
        }
        int current = headingLevelAt(text, start, end);
        for (HeadingSpan span : text.getSpans(start, end, HeadingSpan.class)) {
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= start) {
                text.removeSpan(span);
            }
        }
        if (current != level) {
            text.setSpan(new HeadingSpan(level), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /** The heading level (1-3) of the paragraph start..end, or 0 for body text. */
    private static int headingLevelAt(Spanned text, int start, int end) {
        for (HeadingSpan span : text.getSpans(start, end, HeadingSpan.class)) {
            if (text.getSpanStart(span) <= start && text.getSpanEnd(span) >= start) {
                return span.level;
            }
        }
        return 0;
    }

    /** The heading level drawn with the given size factor, or 0 when none is. */
    private static int headingLevelOf(float sizeChange) {
        for (int i = 0; i < HEADING_SIZES.length; i++) {
            if (Math.abs(HEADING_SIZES[i] - sizeChange) < 0.01f) {
                return i + 1;
            }
        }
        return 0;
    }

    /** After an edit, cuts each heading back to the paragraph it starts in (Enter ends a heading). */
    private static void keepHeadingsInTheirParagraph(Spannable text) {
        for (HeadingSpan span : text.getSpans(0, text.length(), HeadingSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            int paragraphEnd = TextUtils.indexOf(text, '\n', start);
            if (paragraphEnd >= 0 && end > paragraphEnd) {
                text.setSpan(span, start, paragraphEnd, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
    }

    /**
     * Marks a heading paragraph and draws it larger and bold.
     */
    private static final class HeadingSpan extends MetricAffectingSpan {
        final int level;

        HeadingSpan(int level) {
            this.level = level;
        }

        @Override
        public void updateMeasureState(@NonNull TextPaint paint) {
            paint.setTextSize(paint.getTextSize() * HEADING_SIZES[level - 1]);
            paint.setFakeBoldText(true);
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            updateMeasureState(paint);
        }
    }
}
