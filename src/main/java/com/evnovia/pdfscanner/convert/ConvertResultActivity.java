/*
 * Shows a converted file and lets the user share it, open it in a viewer, or start another
 * conversion. The file's uri arrives as the intent data set by newIntent, and its display name is
 * read once in setUpData; the click listeners capture both. Open goes to PDFViewerActivity when
 * the name ends in .pdf and otherwise to OfficeViewerScreenActivity with a cache path. Each
 * conversion card logs an event, then passes InterAds.showAdsBreak a callback that launches
 * ConvertFileActivity for its type.
 */
package com.evnovia.pdfscanner.convert;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.convert.task.utils.ConvertUtils;
import com.evnovia.pdfscanner.databinding.ActivityConvertResultBinding;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.OfficeViewerScreenActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarsUtils;

import java.io.File;

public class ConvertResultActivity extends BaseBindingActivity<ActivityConvertResultBinding, HomeViewModel> {

    private Uri uri;

    /**
     * The uri is sent as intent data rather than an extra, and setUpData reads it back with
     * getIntent().getData().
     */
    public static Intent newIntent(Context context, Uri uri) {
        Intent intent = new Intent(context, ConvertResultActivity.class);
        intent.setData(uri);
        return intent;
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
    }

    @Override
    public void setUpData() {
        uri = getIntent().getData();
        // Read once here; the open button chooses its viewer from this name's extension, and the
        // office viewer also gets it as a file name.
        String fileName = ConvertUtils.getFileNameFromUri(this,uri);

        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());
        binding.tvFileName.setText(fileName);

        binding.lytShare.setOnClickListener(view -> {
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                String mimeType = getContentResolver().getType(uri);
                shareIntent.setType(mimeType != null ? mimeType : "*/*");
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                startActivity(Intent.createChooser(shareIntent, "Share Document!"));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        binding.lytOpenFile.setOnClickListener(view -> {
            Intent intent;
            // The suffix check is case-sensitive, so a name ending in ".PDF" goes to the office
            // viewer instead.
            if (fileName.endsWith(".pdf")){
                intent = new Intent(this, PDFViewerActivity.class);
                // These flags pass read and write permission on the uri, which is set as the
                // intent data below, to the viewer.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else{
                // Builds a path under the cache directory's convert/download folder from the
                // display name. It is passed as the KEY_SELECTED_FILE_URI extra, while the uri
                // itself still goes as the intent data.
                File folderConTemp = new File(getCacheDir(), "convert/download");
                File fileDownload = new File(folderConTemp, fileName);
                intent = new Intent(this,OfficeViewerScreenActivity.class);
                // CLEAR_TOP with SINGLE_TOP brings an existing viewer instance to the top of the
                // task rather than stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("KEY_SELECTED_FILE_URI", fileDownload.getPath());
                intent.putExtra("KEY_SELECTED_FILE_NAME", fileName);
            }
            intent.setData(uri);
            startActivity(intent);
        });

        // The new conversion starts only from the ad callback. This activity is not finished, so
        // going back from the new screen returns here.
        binding.cvDocxToPdf.setOnClickListener((View.OnClickListener) view -> {
            App.trackingEvent("convert_docx_to_pdf");
            InterAds.showAdsBreak(this, () -> convertFile(ConvertType.DOC_TO_PDF));
        });

        binding.cvExcelToPdf.setOnClickListener((View.OnClickListener) view -> {
            App.trackingEvent("convert_excel_to_pdf");
            InterAds.showAdsBreak(this, () -> convertFile(ConvertType.XLS_TO_PDF));
        });

        binding.cvPptToPdf.setOnClickListener((View.OnClickListener) view -> {
            App.trackingEvent("convert_ppt_to_pdf");
            InterAds.showAdsBreak(this, () -> convertFile(ConvertType.PPT_TO_PDF));
        });

        binding.cvPdfToDocx.setOnClickListener((View.OnClickListener) view -> {
            App.trackingEvent("convert_pdf_to_docx");
            InterAds.showAdsBreak(this, () -> convertFile(ConvertType.PDF_TO_DOC));
        });

        BannerAds.initBannerAds(this);
    }

    /**
     * Opens a fresh conversion screen for the chosen type through ConvertFileActivity.newIntent,
     * which sets the extra that screen needs.
     */
    private void convertFile(ConvertType convertType) {
        startActivity(ConvertFileActivity.newIntent(this, convertType));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_convert_result;
    }
}
