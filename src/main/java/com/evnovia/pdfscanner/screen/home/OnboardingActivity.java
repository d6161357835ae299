/*
 * Walks the user through three onboarding steps, each setting the indicator position, image, title
 * and description. Next advances a step and leaves on the last one, while Skip leaves from any
 * step. Leaving stores "first" as true, opens MainActivity and finishes this screen, so later
 * launches through SplashScreenActivity go straight to MainActivity.
 */
package com.evnovia.pdfscanner.screen.home;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.ActivityOnboardingBinding;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;

public class OnboardingActivity extends BaseBindingActivity<ActivityOnboardingBinding, HomeViewModel> {
    /**
     * Current step from 1 to 3; it is 0 until setUpData calls setStep(1), which is why that first
     * call is not skipped by the equality guard.
     */
    private int currentStep;

    @Override
    public int getLayoutId() {
        return R.layout.activity_onboarding;
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, 0);
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
    }

    @Override
    public void setUpData() {
        // Sized for three pages; slider height and both widths go through dpToPx so they scale
        // with screen density.
        binding.indicator.setPageSize(3);
        binding.indicator.setSliderHeight(dpToPx(4));
        binding.indicator.setSliderWidth(dpToPx(16), dpToPx(48));
        binding.indicator.notifyDataChanged();
        
        binding.btnNext.setOnClickListener(view -> {
            // On the last step Next leaves instead of moving to step 4, which the switch in
            // setStep has no case for.
            if (currentStep == 3) {
                goToHome();
                return;
            }
            setStep(currentStep + 1);
        });

        binding.btnSkip.setOnClickListener(v -> {
            goToHome();
        });
        setStep(1);
    }


    private void setStep(int         step) {
        // Skips reloading the image and texts when the step is unchanged.
        if (currentStep == step) return;
        currentStep = step;
        // The indicator counts from zero, so step 1 maps to position 0.
        binding.indicator.setCurrentPosition(currentStep - 1);
        binding.indicator.invalidate();

        switch (currentStep) {
            case 1:
                Glide.with(this)
                        .load(R.drawable.background_onboarding_1)
                        .into(binding.thumbnail);
                binding.title.setText("Say goodbye\nto paper documents");
                binding.description.setText("Quickly scan documents, ID card, QR code in seconds from anywhere!");
                break;
            case 2:
                Glide.with(this)
                        .load(R.drawable.background_onboarding_2)
                        .into(binding.thumbnail);
                binding.title.setText("Multi-tools Editor\nSign and Recognize Text");
                binding.description.setText("Edit your scans easily: Sign, recognize, draw and more useful tools.");

                break;
            case 3:
                Glide.with(this)
                        .load(R.drawable.background_onboarding_3)
                        .into(binding.thumbnail);
                binding.title.setText("Fast & Powerful,\nshare anything");
                binding.description.setText("Share multipage PDF documents in high quality in a just few taps.");
                break;
        }
    }

    private void goToHome() {
        // SplashScreenActivity reads this flag to choose between onboarding and the main screen.
        SharedPrefUtils.saveData(this, "first", true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * Converts using the display density; for example, 4 dp at density 2.0 gives 8 px.
     */
    private float dpToPx(int dpValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue,
                getResources().getDisplayMetrics());
    }
}
