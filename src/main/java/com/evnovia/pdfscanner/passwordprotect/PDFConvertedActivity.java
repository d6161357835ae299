/*
 * Shows the outcome of a PDF operation on one file, taken from the file_path and password intent
 * extras. It sets the toolbar title and status text for the unlock or watermark flags, and blurs
 * the preview when a password is given. The first page is rendered in the background at the
 * preview's measured size. A content URI is built once and shared by both buttons: share sends the
 * file to a chooser, and open launches the app's PDF viewer.
 */
package com.evnovia.pdfscanner.passwordprotect;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityConvertedBinding;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.Utils;

import eightbitlab.com.blurview.RenderScriptBlur;

import java.io.File;

public class PDFConvertedActivity extends BaseBindingActivity<ActivityConvertedBinding, HomeViewModel> {

    /**
     * filePath must be present, since new File(null) throws NullPointerException; password may be
     * null or empty for an unprotected file.
     */
    private String filePath, password;
    /**
     * Set once in setUpView, before the share and open buttons can be pressed.
     */
    private Uri contentUri = null;
    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_converted;
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        filePath = getIntent().getStringExtra("file_path");
        password = getIntent().getStringExtra("password");
        File sourceFile = new File(filePath);
        binding.toolbar.setTitle(sourceFile.getName());
        binding.toolbar.setNavigationOnClickListener(v -> {
            onBackPressed();
        });
        // If both flags are true, the watermark message wins because it is set second.
        if(getIntent().hasExtra("remove_password")) {
            if (getIntent().getBooleanExtra("remove_password", false)) {
                binding.tvStatus.setText("Unlocked Successfully!");
            }
        }
        if(getIntent().hasExtra("water_mark")) {
            if (getIntent().getBooleanExtra("water_mark", false)) {
                binding.tvStatus.setText("Added Watermark Successfully!");
            }
        }
        // Blur the preview of password-protected documents
        if(password != null && !password.isEmpty()) {
            binding.blurView.setVisibility(View.VISIBLE);
            // The blur draws over cdFrame using its background as the clear drawable, with a
            // radius of 5.
            binding.blurView.setupWith(binding.cdFrame)
                    .setFrameClearDrawable(binding.cdFrame.getBackground())
                    .setBlurAlgorithm(new RenderScriptBlur(getApplicationContext()))
                    .setHasFixedTransformationMatrix(true)
                    .setBlurRadius(5);
        } else {
            binding.blurView.setVisibility(View.GONE);
        }
        // Posting defers rendering until after layout, so getWidth and getHeight return measured
        // sizes rather than 0.
        binding.imgPreview.post(() -> {
            new AsyncTask<Object, Object, Bitmap>(){

                @Override
                protected Bitmap doInBackground(Object[] objects) {
                    // Renders page index 0 off the main thread, sized to the preview view and
                    // opened with the password.
                    return Utils.getBitmapFromDocument(getApplicationContext(), filePath, password,0, binding.imgPreview.getWidth(), binding.imgPreview.getHeight());
                }

                @Override
                protected void onPostExecute(Bitmap bitmap) {
                    // Disk caching is turned off, so the rendered bitmap is only shown and never
                    // written to Glide's disk cache.
                    Glide.with(PDFConvertedActivity.this).load(bitmap)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(binding.imgPreview);
                }
            }.execute();
        });

        try{
            // The authority is the package name plus ".provider". If getUriForFile throws, for
            // example for a path outside the provider's configured roots, a plain file URI is used
            // instead.
            contentUri = FileProvider.getUriForFile(this, this.getPackageName() + ".provider", sourceFile);
        }catch (Exception e){
            e.printStackTrace();
            contentUri = Uri.fromFile(sourceFile);
        }
        binding.bntShare.setOnClickListener(v -> {
            shareFile(contentUri);
        });
        binding.btnOpenWith.setOnClickListener(v -> {
            openFile(contentUri, filePath);
        });
        binding.tvFileName.setText(sourceFile.getAbsolutePath());
        BannerAds.initBannerAds(this);
    }

    private void shareFile(Uri contentUri) {
        Intent intent = new Intent();
        // The read grant lets the receiving app open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        // A generic binary MIME type, so the chooser is not limited to PDF handlers.
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_STREAM, contentUri);
        startActivity(Intent.createChooser(intent, "Share Document"));
    }

    public void openFile(Uri uri, String path) {
        try {
            Intent pdfViewerIntent = new Intent(this, PDFViewerActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses an existing viewer instance above this one instead
            // of stacking a new one.
            pdfViewerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            pdfViewerIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            pdfViewerIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            pdfViewerIntent.setData(uri);
            // The file path goes along as an extra next to the URI.
            pdfViewerIntent.putExtra("filePath", path);
            startActivity(pdfViewerIntent);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }
}
