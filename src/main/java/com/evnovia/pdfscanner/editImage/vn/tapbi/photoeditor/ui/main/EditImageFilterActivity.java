/*
 * Hosts the image editing screen. It colours the system bars, takes the nav controller from the
 * host fragment and starts the banner. When the crop fragment reports a cropped image, it
 * navigates to the edit destination with the result's URI string. onCrop depends on setupView
 * having found the host fragment first.
 */
package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main;

import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.ActivityEditAllImageBinding;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base.BaseBindingActivity;
import com.evnovia.pdfscanner.utility.BannerUtils;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.yalantis.ucrop.UCropFragmentCallback;

public class EditImageFilterActivity extends BaseBindingActivity<ActivityEditAllImageBinding, MainViewModel> implements UCropFragmentCallback {
    NavController navCo;
    NavHostFragment navHostFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_all_image;
    }

    @Override
    public Class<MainViewModel> getViewModel() {
        return MainViewModel.class;
    }

    @Override
    public void setupView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        // The cast expects the view with id fragment to be a NavHostFragment. A null lookup leaves
        // navCo unset.
        navHostFragment = (NavHostFragment) getSupportFragmentManager()
                .findFragmentById(R.id.fragment);
        if (navHostFragment != null) {
            navCo = navHostFragment.getNavController();
        }
        BannerUtils.initBanner(binding.banner);
    }

    @Override
    public void setupData() {

    }


    @Override
    public void loadingProgress(boolean showLoader) {
        // Only asks for the options menu to be rebuilt. showLoader is ignored.
        supportInvalidateOptionsMenu();
    }

    @Override
    public void onCrop(String uriPath) {
        // A null path is dropped. Otherwise the path is passed under the key
        // REQUEST_URI_FROM_MAIN_ACTIVITY, and the edit destination must read it with that same
        // key.
        if (uriPath != null) {
            Bundle bundle = new Bundle();
            bundle.putString("REQUEST_URI_FROM_MAIN_ACTIVITY", uriPath);
            navCo.navigate(R.id.editFragment, bundle);
        }

    }

    @Override
    public void onBackPressed() {
      super.onBackPressed();
    }
}
