/*
 * Runs the drawing tool panel. It loads a colour list through its own view model and shows it as a
 * horizontal list. Every choice the user makes here (palette colour, picked colour, brush size,
 * undo, redo, remove-all, done) is forwarded to the shared mainViewModel. The palette adapter
 * exists only after listColor has emitted, so colorChanged relies on that having happened.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.draw;

import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.DrawFragmentBinding;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.common.models.ColorData;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter.ColorAdapter;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseBindingFragment;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.dialog.ColorPickerDialog;

public class DrawFragment extends BaseBindingFragment<DrawFragmentBinding, DrawViewModel> implements ColorAdapter.OnClickColorImage, ColorPickerDialog.OnColorChangedListener {
    private static final int MIN_BRUSH_SIZE = 8;
    private static final int MAX_BRUSH_SIZE = 50;
    private ColorAdapter colorAdapter;

    @Override
    protected void onPermissionGranted() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.draw_fragment;
    }

    @Override
    protected Class<DrawViewModel> getViewModel() {
        return DrawViewModel.class;
    }

    @Override
    protected void onCreatedView(View rootView, Bundle savedInstanceState) {
        binding.tools.tvWidgetName.setText(requireContext().getString(R.string.draw));
        drawToolsEvent();

        viewModel.getListColorDraw(100);

        // Each emission builds a new adapter with id 1 and swaps it into the list, so a re-posted
        // colour list resets that id.
        viewModel.listColor.observe(this, colorData -> {
            if (colorData != null) {
                colorAdapter = new ColorAdapter(this, getContext());
                colorAdapter.setListColor(colorData);
                colorAdapter.setId(1);
                binding.rcvDrawColor.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
                binding.rcvDrawColor.setAdapter(colorAdapter);
            }
        });

        binding.ivChooseColor.setOnClickListener(v -> new ColorPickerDialog(requireContext(), this, -1).show());

        binding.sbBrushSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // The code multiplies before dividing so the integer maths keeps precision.
                // Progress 50 gives 8 + 42*50/100 = 29, progress 0 gives 8 and progress 100 gives
                // 50.
                int size = MIN_BRUSH_SIZE + (MAX_BRUSH_SIZE - MIN_BRUSH_SIZE) * progress / 100;
                binding.tvBrushSize.setText(String.valueOf(size));
                mainViewModel.setBrushSize(size);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Applies the same mapping to the released position, so the final size is sent
                // once more.
                int size = MIN_BRUSH_SIZE + (MAX_BRUSH_SIZE - MIN_BRUSH_SIZE) * seekBar.getProgress() / 100;
                binding.tvBrushSize.setText(String.valueOf(size));
                mainViewModel.setBrushSize(size);
            }
        });
        // Starts the bar at its minimum, which maps to brush size 8.
        binding.sbBrushSize.setProgress(0);
    }

    private void drawToolsEvent() {
        binding.tools.icUndo.setOnClickListener(v -> mainViewModel.setIsUndoDraw(true));

        binding.tools.icRedo.setOnClickListener(v -> mainViewModel.setIsRedoDraw(true));

        // Remove-all and done both post the same value, false, through setIsClickItemDraw.
        binding.tools.icRemoveAll.setOnClickListener(v -> mainViewModel.setIsClickItemDraw(false));

        binding.tools.icDone.setOnClickListener(v -> mainViewModel.setIsClickItemDraw(false));
    }

    @Override
    public void onClickColor(int position, String colorCode) {
        // The palette position travels with the colour code, so the shared view model knows which
        // entry was picked.
        mainViewModel.setColorBrush(new ColorData(colorCode, position));
    }

    @Override
    public void colorChanged(int color) {
        mainViewModel.setChooseColorDraw(color);
        // colorAdapter stays null until listColor first emits. The id is reset to -1 after a
        // custom colour is picked.
        colorAdapter.setId(-1);
    }

}
