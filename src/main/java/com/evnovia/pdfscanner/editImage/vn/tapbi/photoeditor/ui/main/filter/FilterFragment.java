package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.FilterFragmentBinding;
import com.evnovia.pdfscanner.editImage.adapter.FiltersAdapter;
import com.evnovia.pdfscanner.editImage.imageprocessing.Filters;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseBindingFragment;

/**
 * The filter tool, shown under the photo by the edit screen: the app's filters with a preview of
 * the photo under each; a tap hands the filter to the edit screen, which applies it to the photo.
 * Remove-all goes back to the original; done closes the tool.
 */
public class FilterFragment extends BaseBindingFragment<FilterFragmentBinding, FilterViewModel> {
    private FiltersAdapter filtersAdapter;

    @Override
    protected void onPermissionGranted() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.filter_fragment;
    }

    @Override
    protected Class<FilterViewModel> getViewModel() {
        return FilterViewModel.class;
    }

    @Override
    protected void onCreatedView(View rootView, Bundle savedInstanceState) {
        binding.tools.tvWidgetName.setText(requireContext().getString(R.string.filter));
        // One filter at a time: there is no stroke history to step through.
        binding.tools.icUndo.setVisibility(View.GONE);
        binding.tools.icRedo.setVisibility(View.GONE);
        binding.tools.icRemoveAll.setOnClickListener(v -> {
            // Entry 0 of the filter list is the original picture.
            mainViewModel.setFilterSelected(Filters.getFilterList().get(0));
            if (filtersAdapter != null) {
                filtersAdapter.selectedItem = -1;
                filtersAdapter.notifyDataSetChanged();
            }
        });
        binding.tools.icDone.setOnClickListener(v -> mainViewModel.setIsClickItemFilter(false));

        Bitmap picture = mainViewModel.getBitmapOrigin();
        if (picture == null) {
            mainViewModel.setIsClickItemFilter(false);
            return;
        }
        filtersAdapter = new FiltersAdapter(requireContext(), viewModel.getPreviewSource(picture),
                (filterModel, bitmap, position) -> mainViewModel.setFilterSelected(filterModel));
        binding.rcvFilter.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        binding.rcvFilter.setAdapter(filtersAdapter);
    }
}
