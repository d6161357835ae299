package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.text;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.TextFragmentBinding;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter.ColorAdapter;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter.FontAdapter;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseBindingFragment;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.dialog.AddTextDialog;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.dialog.ColorPickerDialog;

import java.util.List;

/**
 * The text tool, shown under the photo by the edit screen. The list switches between the fonts, the
 * text colours and the background colours; "add" asks for a text, which is drawn in the chosen
 * style and handed to the edit screen as a movable sticker. Undo, redo and remove-all act on the
 * texts and stickers placed on the photo; done closes the tool.
 */
public class TextFragment extends BaseBindingFragment<TextFragmentBinding, TextViewModel> implements
        FontAdapter.OnClickFont, ColorAdapter.OnClickColorImage, ColorPickerDialog.OnColorChangedListener {
    private static final int MODE_FONT = 0;
    private static final int MODE_TEXT_COLOR = 1;
    private static final int MODE_BG_COLOR = 2;
    /** Size the text is drawn at, in sp. */
    private static final float TEXT_SIZE_SP = 32f;

    private int mode = MODE_FONT;
    private FontAdapter fontAdapter;
    private ColorAdapter colorAdapter;

    @Override
    protected void onPermissionGranted() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.text_fragment;
    }

    @Override
    protected Class<TextViewModel> getViewModel() {
        return TextViewModel.class;
    }

    @Override
    protected void onCreatedView(View rootView, Bundle savedInstanceState) {
        binding.tools.tvWidgetName.setText(requireContext().getString(R.string.editor_text));
        binding.tools.icUndo.setOnClickListener(v -> mainViewModel.setIsUndoSticker(true));
        binding.tools.icRedo.setOnClickListener(v -> mainViewModel.setIsRedoSticker(true));
        binding.tools.icRemoveAll.setOnClickListener(v -> mainViewModel.setIsRemoveAllSticker(true));
        binding.tools.icDone.setOnClickListener(v -> mainViewModel.setIsClickItemText(false));

        fontAdapter = new FontAdapter(this, requireContext(), viewModel.getFontPosition());
        colorAdapter = new ColorAdapter(this, requireContext());
        binding.rcvItem.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        viewModel.listFont.observe(getViewLifecycleOwner(), fonts -> fontAdapter.setListFont(fonts));
        viewModel.listColor.observe(getViewLifecycleOwner(), colors -> {
            colorAdapter.setListColor(colors);
            markChosenColor();
        });
        viewModel.getListFont();
        viewModel.getListColor();

        binding.btnTextFont.setOnClickListener(v -> showMode(MODE_FONT));
        binding.btnTextColor.setOnClickListener(v -> showMode(MODE_TEXT_COLOR));
        binding.btnTextBgColor.setOnClickListener(v -> showMode(MODE_BG_COLOR));
        binding.icChooseColor.setOnClickListener(v -> new ColorPickerDialog(requireContext(), this,
                mode == MODE_BG_COLOR ? viewModel.getTextBgColor() : viewModel.getTextColor()).show());
        binding.btnTextAdd.setOnClickListener(v -> new AddTextDialog().show(getChildFragmentManager(), "AddTextDialog"));
        getChildFragmentManager().setFragmentResultListener(AddTextDialog.REQUEST_KEY, getViewLifecycleOwner(),
                (requestKey, result) -> {
                    String text = result.getString(AddTextDialog.KEY_TEXT);
                    if (text != null) {
                        mainViewModel.setStickerAdd(renderText(text));
                    }
                });
        showMode(MODE_FONT);
    }

    /**
     * Shows the font list or one of the two colour lists, and marks which one is shown.
     */
    private void showMode(int newMode) {
        mode = newMode;
        binding.btnTextFont.setSelected(mode == MODE_FONT);
        binding.btnTextColor.setSelected(mode == MODE_TEXT_COLOR);
        binding.btnTextBgColor.setSelected(mode == MODE_BG_COLOR);
        binding.rcvItem.setAdapter(mode == MODE_FONT ? fontAdapter : colorAdapter);
        markChosenColor();
    }

    /**
     * Frames the swatch of the colour chosen for the list shown (none when it is not a palette
     * colour).
     */
    private void markChosenColor() {
        List<ColorData> colors = viewModel.listColor.getValue();
        if (colors == null) {
            return;
        }
        int chosen = mode == MODE_BG_COLOR ? viewModel.getTextBgColor() : viewModel.getTextColor();
        int id = -1;
        for (ColorData colorData : colors) {
            if (Color.parseColor("#" + colorData.getColorCode()) == chosen) {
                id = colorData.getPosition();
                break;
            }
        }
        colorAdapter.setId(id);
    }

    @Override
    public void onClickFont(int position) {
        viewModel.setFontPosition(position);
    }

    @Override
    public void onClickColor(int position, String colorCode) {
        setChosenColor(Color.parseColor("#" + colorCode));
    }

    @Override
    public void colorChanged(int color) {
        setChosenColor(color);
        colorAdapter.setId(-1);
    }

    /**
     * Colour from the palette or the picker: for the text or, in the background list, behind it
     * (the font list counts as the text colour).
     */
    private void setChosenColor(int color) {
        if (mode == MODE_BG_COLOR) {
            viewModel.setTextBgColor(color);
        } else {
            viewModel.setTextColor(color);
        }
    }

    /**
     * Draws text (one line per line break) in the chosen font and colour on its background
     * colour, with a small margin, on a bitmap just big enough for it.
     */
    private Bitmap renderText(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE_SP, getResources().getDisplayMetrics()));
        List<Typeface> fonts = viewModel.listFont.getValue();
        if (fonts != null && viewModel.getFontPosition() < fonts.size()) {
            paint.setTypeface(fonts.get(viewModel.getFontPosition()));
        }
        paint.setColor(viewModel.getTextColor());
        String[] lines = text.split("\n");
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float lineHeight = metrics.descent - metrics.ascent;
        float width = 0;
        for (String line : lines) {
            width = Math.max(width, paint.measureText(line));
        }
        float margin = paint.getTextSize() * 0.3f;
        int bitmapWidth = Math.max(1, (int) Math.ceil(width + 2 * margin));
        int bitmapHeight = Math.max(1, (int) Math.ceil(lineHeight * lines.length + 2 * margin));
        Bitmap bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (Color.alpha(viewModel.getTextBgColor()) != 0) {
            Paint background = new Paint(Paint.ANTI_ALIAS_FLAG);
            background.setColor(viewModel.getTextBgColor());
            canvas.drawRoundRect(new RectF(0, 0, bitmapWidth, bitmapHeight), margin, margin, background);
        }
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], margin, margin + i * lineHeight - metrics.ascent, paint);
        }
        return bitmap;
    }
}
