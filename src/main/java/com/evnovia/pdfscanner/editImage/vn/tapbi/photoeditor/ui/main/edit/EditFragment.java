package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.edit;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.EditFragmentBinding;
import com.evnovia.pdfscanner.editImage.imageprocessing.Filters;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseBindingFragment;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw.DrawFragment;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter.FilterFragment;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter.FilterModel;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker.StickerFragment;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.text.TextFragment;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;

import java.util.ArrayDeque;
import java.util.Deque;

/**
 * The edit screen (start destination editFragment of EditImageFilterActivity). It shows the page
 * the PDF maker put into the image buffer, or the cropped picture whose path arrives under
 * "REQUEST_URI_FROM_MAIN_ACTIVITY", in three layers sized to the picture: the picture with its
 * filter (imgToFilter), the free-hand drawing (imgToDraw) and the stickers and texts (imgEdit).
 * The tool buttons open the filter, draw, text and sticker tools under the picture (they talk to
 * this screen through MainViewModel); crop opens the crop screen on the merged picture. Save merges
 * the layers at the picture's own size, writes it with FileUtils.saveBitmapToLocal and returns its
 * path to the PDF maker as "image_edited". Leaving without Save returns nothing.
 */
public class EditFragment extends BaseBindingFragment<EditFragmentBinding, EditViewModel> {
    /** Argument with the path of a cropped picture, set by EditImageFilterActivity.onCrop. */
    private static final String KEY_URI = "REQUEST_URI_FROM_MAIN_ACTIVITY";
    /** Result extra with the path of the saved picture, read by PDFMakerActivity. */
    private static final String EXTRA_IMAGE_EDITED = "image_edited";
    /** JPEG quality of the saved picture. */
    private static final int SAVE_QUALITY = 100;

    /** The picture as loaded; filters are always applied to it, not to a filtered copy. */
    private Bitmap originalBitmap;
    /** The picture with the chosen filter, shown in imgToFilter. */
    private Bitmap baseBitmap;
    /** The filter last asked for; null while a picture filtered in an earlier view is shown. */
    private Filters.Type appliedFilter;
    /** Stickers and texts in the order they were added, for undo. */
    private final Deque<Sticker> addedStickers = new ArrayDeque<>();
    /** Stickers and texts taken back, for redo. */
    private final Deque<Sticker> removedStickers = new ArrayDeque<>();
    private boolean saving;

    /** While a tool is open, back closes the tool instead of leaving the editor. */
    private final OnBackPressedCallback closeToolCallback = new OnBackPressedCallback(false) {
        @Override
        public void handleOnBackPressed() {
            closeTool();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.edit_fragment;
    }

    @Override
    protected Class<EditViewModel> getViewModel() {
        return EditViewModel.class;
    }

    @Override
    protected void onCreatedView(View rootView, Bundle savedInstanceState) {
        binding.setMainViewModel(mainViewModel);
        // Events left from an earlier edit screen (before a crop) must not replay here.
        mainViewModel.clearEvents();

        String path = getArguments() != null ? getArguments().getString(KEY_URI) : null;
        originalBitmap = viewModel.loadBitmap(path);
        if (originalBitmap == null) {
            // Nothing to edit: back to the PDF maker, which keeps its page.
            requireActivity().finish();
            return;
        }
        baseBitmap = originalBitmap;
        // Entry 0 of the filter list is the original picture. A filtered picture kept from an
        // earlier view is shown again by bitmapFilter, so then no filter counts as applied.
        appliedFilter = viewModel.bitmapFilter.getValue() == null ? Filters.getFilterList().get(0).getTypeFilter() : null;
        mainViewModel.setBitmapOrigin(originalBitmap);
        binding.imgToFilter.setImage(baseBitmap);

        binding.toolbarEdit.toolbarTitle.setText(requireContext().getString(R.string.editor_edit));
        binding.toolbarEdit.btnSave.setVisibility(View.GONE);
        binding.toolbarEdit.imgIconBack.setOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), closeToolCallback);

        binding.rlDetail.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop) {
                v.post(this::fitContent);
            }
        });
        binding.rlDetail.post(this::fitContent);

        binding.btnCrop.setOnClickListener(v -> openCrop());
        binding.btnFilter.setOnClickListener(v -> mainViewModel.setIsClickItemFilter(true));
        binding.btnDraw.setOnClickListener(v -> mainViewModel.setIsClickItemDraw(true));
        binding.btnText.setOnClickListener(v -> mainViewModel.setIsClickItemText(true));
        binding.btnSticker.setOnClickListener(v -> mainViewModel.setIsClickItemSticker(true));
        binding.btnSave.setOnClickListener(v -> save());

        observeTools();
        viewModel.bitmapFilter.observe(getViewLifecycleOwner(), bitmap -> {
            baseBitmap = bitmap;
            binding.imgToFilter.setImage(bitmap);
        });
        viewModel.pathSaved.observe(getViewLifecycleOwner(), this::onSaved);
    }

    /**
     * Applies what the tools post to MainViewModel (null values are cleared events).
     */
    private void observeTools() {
        mainViewModel.isClickItemDraw.observe(getViewLifecycleOwner(), open -> {
            if (Boolean.TRUE.equals(open)) {
                openTool(new DrawFragment());
                binding.imgToDraw.setDrawingEnabled(true);
                // Touches go to the drawing, not to the stickers above it.
                binding.imgEdit.setLocked(true);
            } else if (Boolean.FALSE.equals(open)) {
                closeTool();
            }
        });
        mainViewModel.brushSize.observe(getViewLifecycleOwner(), size -> {
            if (size != null) {
                binding.imgToDraw.setBrushSize(size);
            }
        });
        mainViewModel.colorBrush.observe(getViewLifecycleOwner(), colorData -> {
            if (colorData != null) {
                binding.imgToDraw.setBrushColor(Color.parseColor("#" + colorData.getColorCode()));
            }
        });
        mainViewModel.chooseColorDraw.observe(getViewLifecycleOwner(), color -> {
            if (color != null) {
                binding.imgToDraw.setBrushColor(color);
            }
        });
        mainViewModel.isUndoDraw.observe(getViewLifecycleOwner(), undo -> {
            if (Boolean.TRUE.equals(undo)) {
                binding.imgToDraw.undo();
            }
        });
        mainViewModel.isRedoDraw.observe(getViewLifecycleOwner(), redo -> {
            if (Boolean.TRUE.equals(redo)) {
                binding.imgToDraw.redo();
            }
        });

        mainViewModel.isClickItemFilter.observe(getViewLifecycleOwner(), open -> {
            if (Boolean.TRUE.equals(open)) {
                openTool(new FilterFragment());
            } else if (Boolean.FALSE.equals(open)) {
                closeTool();
            }
        });
        mainViewModel.filterSelected.observe(getViewLifecycleOwner(), this::applyFilter);

        mainViewModel.isClickItemText.observe(getViewLifecycleOwner(), open -> {
            if (Boolean.TRUE.equals(open)) {
                openTool(new TextFragment());
            } else if (Boolean.FALSE.equals(open)) {
                closeTool();
            }
        });
        mainViewModel.isClickItemSticker.observe(getViewLifecycleOwner(), open -> {
            if (Boolean.TRUE.equals(open)) {
                openTool(new StickerFragment());
            } else if (Boolean.FALSE.equals(open)) {
                closeTool();
            }
        });
        mainViewModel.stickerAdd.observe(getViewLifecycleOwner(), bitmap -> {
            if (bitmap != null) {
                addSticker(bitmap);
            }
        });
        mainViewModel.isUndoSticker.observe(getViewLifecycleOwner(), undo -> {
            if (Boolean.TRUE.equals(undo) && !addedStickers.isEmpty()) {
                Sticker sticker = addedStickers.pop();
                binding.imgEdit.remove(sticker);
                removedStickers.push(sticker);
            }
        });
        mainViewModel.isRedoSticker.observe(getViewLifecycleOwner(), redo -> {
            if (Boolean.TRUE.equals(redo) && !removedStickers.isEmpty()) {
                Sticker sticker = removedStickers.pop();
                binding.imgEdit.addSticker(sticker);
                addedStickers.push(sticker);
            }
        });
        mainViewModel.isRemoveAllSticker.observe(getViewLifecycleOwner(), removeAll -> {
            if (Boolean.TRUE.equals(removeAll)) {
                binding.imgEdit.removeAllStickers();
                addedStickers.clear();
                removedStickers.clear();
            }
        });
    }

    /**
     * Sizes the layers to the picture's aspect ratio, as large as rlDetail allows, so that a point
     * of any layer maps to the same point of the picture.
     */
    private void fitContent() {
        if (binding == null || baseBitmap == null) {
            return;
        }
        int width = binding.rlDetail.getWidth() - binding.rlDetail.getPaddingLeft() - binding.rlDetail.getPaddingRight();
        int height = binding.rlDetail.getHeight() - binding.rlDetail.getPaddingTop() - binding.rlDetail.getPaddingBottom();
        if (width <= 0 || height <= 0) {
            return;
        }
        float scale = Math.min(width / (float) baseBitmap.getWidth(), height / (float) baseBitmap.getHeight());
        ViewGroup.LayoutParams params = binding.rlContent.getLayoutParams();
        int contentWidth = Math.max(1, Math.round(baseBitmap.getWidth() * scale));
        int contentHeight = Math.max(1, Math.round(baseBitmap.getHeight() * scale));
        if (params.width != contentWidth || params.height != contentHeight) {
            params.width = contentWidth;
            params.height = contentHeight;
            binding.rlContent.setLayoutParams(params);
        }
    }

    /**
     * Shows tool in place of the tool buttons.
     */
    private void openTool(Fragment tool) {
        binding.imgToDraw.setDrawingEnabled(false);
        binding.imgEdit.setLocked(false);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_edit_container, tool).commit();
        // INVISIBLE, not GONE: the picture area keeps its size, so the layers stay aligned.
        binding.widgetWrapper.setVisibility(View.INVISIBLE);
        closeToolCallback.setEnabled(true);
    }

    /**
     * Removes the open tool and shows the tool buttons again; what the tool did stays.
     */
    private void closeTool() {
        Fragment tool = getChildFragmentManager().findFragmentById(R.id.fragment_edit_container);
        if (tool != null) {
            getChildFragmentManager().beginTransaction().remove(tool).commit();
        }
        binding.imgToDraw.setDrawingEnabled(false);
        binding.imgEdit.setLocked(false);
        binding.widgetWrapper.setVisibility(View.VISIBLE);
        closeToolCallback.setEnabled(false);
    }

    /**
     * Applies the filter to the original picture (in the background; the result arrives through
     * EditViewModel.bitmapFilter). The same filter twice in a row is applied once.
     */
    private void applyFilter(FilterModel filterModel) {
        if (filterModel == null || filterModel.getTypeFilter() == appliedFilter) {
            return;
        }
        appliedFilter = filterModel.getTypeFilter();
        viewModel.applyFilter(originalBitmap, appliedFilter);
    }

    /**
     * Places bitmap on the photo as a movable sticker.
     */
    private void addSticker(Bitmap bitmap) {
        Sticker sticker = new DrawableSticker(new BitmapDrawable(getResources(), bitmap));
        binding.imgEdit.addSticker(sticker);
        addedStickers.push(sticker);
        removedStickers.clear();
    }

    /**
     * The picture as shown: the filtered picture with the drawing and the stickers painted over
     * it, at the picture's own size (the layers are scaled up from their on-screen size).
     */
    private Bitmap buildEditedBitmap() {
        Bitmap result = baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        if (binding.imgToDraw.getStrokeCount() > 0 && binding.imgToDraw.getWidth() > 0 && binding.imgToDraw.getHeight() > 0) {
            canvas.save();
            canvas.scale(result.getWidth() / (float) binding.imgToDraw.getWidth(), result.getHeight() / (float) binding.imgToDraw.getHeight());
            binding.imgToDraw.draw(canvas);
            canvas.restore();
        }
        if (binding.imgEdit.getStickerCount() > 0 && binding.imgEdit.getWidth() > 0 && binding.imgEdit.getHeight() > 0) {
            Bitmap stickers = binding.imgEdit.createBitmap();
            canvas.drawBitmap(stickers, null, new Rect(0, 0, result.getWidth(), result.getHeight()), new Paint(Paint.FILTER_BITMAP_FLAG));
        }
        return result;
    }

    /**
     * Opens the crop screen on the picture as shown.
     */
    private void openCrop() {
        mainViewModel.setCurrentBitmap(buildEditedBitmap());
        NavHostFragment.findNavController(this).navigate(R.id.action_editFragment_to_cropFragment);
    }

    /**
     * Saves the picture; before Android 10 writing it into the shared pictures needs the storage
     * permission first.
     */
    private void save() {
        if (saving) {
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            onPermissionGranted();
        }
    }

    @Override
    protected void onPermissionGranted() {
        saving = true;
        viewModel.saveBitmap(buildEditedBitmap(), SAVE_QUALITY, requireContext());
    }

    /**
     * Returns the saved picture's path to the PDF maker and closes the editor; on failure stays.
     */
    private void onSaved(String path) {
        saving = false;
        if (path == null) {
            Toast.makeText(requireContext(), R.string.editor_save_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_IMAGE_EDITED, path);
        requireActivity().setResult(Activity.RESULT_OK, data);
        requireActivity().finish();
    }
}
