/*
 * Shows the images whose paths arrive in the "file_paths" string-list extra, in a two-column grid.
 * Tapping one opens it in an external image viewer, and the share-all button sends every image
 * with ACTION_SEND_MULTIPLE. setUpView styles the system bars and sets up the toolbar and banner,
 * and setUpData builds the grid and both click handlers. Paths become content URIs through
 * FileProvider with the authority packageName + ".provider" on API 24 and above, and file URIs
 * below that.
 */
package com.evnovia.pdfscanner.imageviewer;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityImageViewerBinding;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImageViewerActivity extends BaseBindingActivity<ActivityImageViewerBinding, HomeViewModel> {

    private List<String> filePaths;

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);
            getSupportActionBar().setTitle(R.string.pdf_2_image);
        }

        BannerAds.initBannerAds(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow acts the same as the system Back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void setUpData() {

        filePaths = new ArrayList<>();
        // Replaces the empty list created above; if the extra is missing this becomes null, and
        // the adapter then shows no items.
        filePaths = getIntent().getStringArrayListExtra("file_paths");

        ImageAdapter adapter = new ImageAdapter(this, filePaths);
        binding.rcvImage.setLayoutManager(new GridLayoutManager(this,2));
        binding.rcvImage.setAdapter(adapter);

        adapter.setOnImageCLickListener((path, pos) -> {
            File file = new File(path);
            Uri outputUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                    ? FileProvider.getUriForFile(
                    this,
                    getPackageName() + ".provider",
                    file)
                    : Uri.fromFile(file);
            Intent previewIntent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(outputUri, "image/*")
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(previewIntent);
        });

        binding.btnShareAll.setOnClickListener(v -> {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND_MULTIPLE);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            // Every file is declared as JPEG, whatever its actual format.
            shareIntent.setType("image/jpeg");
            ArrayList<Uri> arrUri = new ArrayList<>();
            // Converts each path the same way as the single-image preview and keeps the list
            // order.
            for (String path : filePaths) {
                File file = new File(path);
                Uri fileUri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                        ? FileProvider.getUriForFile(this,getPackageName() + ".provider",file)
                        : Uri.fromFile(file);
                arrUri.add(fileUri);
            }
            shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, arrUri);
            startActivity(shareIntent);
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_image_viewer;
    }
}
