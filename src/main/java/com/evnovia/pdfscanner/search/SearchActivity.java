/*
 * Hosts the file search screen. setUpView colors the status and navigation bars and wires the
 * toolbar's navigation button to back handling. setUpData then places a SearchFragment into the
 * content_main container and starts banner ads. getViewModel and getLayoutId give the base binding
 * activity its view model class and layout.
 */
package com.evnovia.pdfscanner.search;

import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.SearchActivityBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;

public class SearchActivity extends BaseBindingActivity<SearchActivityBinding, AllFileViewModel> {
    @Override
    public Class<AllFileViewModel> getViewModel() {
        return AllFileViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        // The toolbar's up arrow behaves exactly like the system back button.
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
    }

    @Override
    public void setUpData() {
        replaceFragment(R.id.content_main, new SearchFragment(), "");
        BannerAds.initBannerAds(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_activity;
    }
}
