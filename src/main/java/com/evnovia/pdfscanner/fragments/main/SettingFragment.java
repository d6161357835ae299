package com.evnovia.pdfscanner.fragments.main;

import android.os.Bundle;
import android.view.View;

import com.evnovia.pdfscanner.Base.BaseBindingFragment;
import com.evnovia.pdfscanner.Base.BaseViewModel;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.FragmentSettingBinding;

/**
 * The settings tab of the home screen (bottom item item_settings). It shows the fragment_setting
 * layout; the first commit gives that layout no views and no bindings, so there is nothing to set
 * up or load.
 */
public class SettingFragment extends BaseBindingFragment<FragmentSettingBinding, BaseViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected Class<BaseViewModel> getViewModel() {
        return BaseViewModel.class;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
    }

    @Override
    protected void initData() {
    }
}
