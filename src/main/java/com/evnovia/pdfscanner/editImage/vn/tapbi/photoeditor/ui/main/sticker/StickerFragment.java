package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.sticker;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.StickerFragmentBinding;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.adapter.StickerAdapter;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseBindingFragment;

/**
 * The sticker tool, shown under the photo by the edit screen: a tap on a sticker hands it to the
 * edit screen, which places it on the photo. Undo, redo and remove-all act on the stickers and
 * texts placed on the photo; done closes the tool.
 */
public class StickerFragment extends BaseBindingFragment<StickerFragmentBinding, StickerViewModel> implements StickerAdapter.OnClickSticker {

    @Override
    protected void onPermissionGranted() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.sticker_fragment;
    }

    @Override
    protected Class<StickerViewModel> getViewModel() {
        return StickerViewModel.class;
    }

    @Override
    protected void onCreatedView(View rootView, Bundle savedInstanceState) {
        binding.tools.tvWidgetName.setText(requireContext().getString(R.string.editor_sticker));
        binding.tools.icUndo.setOnClickListener(v -> mainViewModel.setIsUndoSticker(true));
        binding.tools.icRedo.setOnClickListener(v -> mainViewModel.setIsRedoSticker(true));
        binding.tools.icRemoveAll.setOnClickListener(v -> mainViewModel.setIsRemoveAllSticker(true));
        binding.tools.icDone.setOnClickListener(v -> mainViewModel.setIsClickItemSticker(false));

        StickerAdapter stickerAdapter = new StickerAdapter(this);
        binding.rcvItem.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rcvItem.setAdapter(stickerAdapter);
        viewModel.listSticker.observe(getViewLifecycleOwner(), stickerAdapter::setListSticker);
        viewModel.getListSticker();
    }

    @Override
    public void onClickSticker(Bitmap sticker) {
        mainViewModel.setStickerAdd(sticker);
    }
}
