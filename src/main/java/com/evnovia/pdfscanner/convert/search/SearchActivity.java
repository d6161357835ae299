/*
 * Screen that shows a file-picker fragment for one conversion type and handles storage permission
 * for it. setUpData starts loading PDF files in the view model, reads the ConvertType passed by
 * newIntent, and lets setView place the matching fragment in content_main. Fragments call
 * checkStoragePermissionFromFragment, which either opens the all-files-access settings screen or
 * asks for runtime permissions. The answer comes back through onActivityResult or
 * onRequestPermissionsResult. Both record the outcome in the view model, and on success they
 * reload files and post an UpdateFileEvent.
 */
package com.evnovia.pdfscanner.convert.search;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.databinding.SearchActivityBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.fragments.docxfiles.DocxFileFragment;
import com.evnovia.pdfscanner.fragments.excelfiles.ExcelFileFragment;
import com.evnovia.pdfscanner.fragments.pdffiles.PDFFileFragment;
import com.evnovia.pdfscanner.fragments.pptfiles.PPTFileFragment;
import com.evnovia.pdfscanner.model.UpdateFileEvent;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.google.android.material.snackbar.Snackbar;

import org.greenrobot.eventbus.EventBus;

public class SearchActivity extends BaseBindingActivity<SearchActivityBinding, AllFileViewModel> {

    private static final String KEY_CONVERT_TYPE = "convert-type";

    /**
     * Read from the launching intent in setUpData, and null when the extra is absent.
     */
    private ConvertType convertType;
    /**
     * @param convertType: Loại file cần convert
     */
    public static Intent newIntent(Context context, ConvertType convertType) {
        // The enum goes in as a Serializable extra and is read back with getSerializableExtra
        // under the same key.
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra(KEY_CONVERT_TYPE, convertType);
        return intent;
    }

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
        setSupportActionBar(binding.toolbar);
        getSupportActionBar().setTitle("Search");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void setUpData() {
        try {
            //load list file pdf để tìm kiếm
            viewModel.loadPdfFile();
            // If the extra is missing, convertType is null and the switch in setView throws
            // NullPointerException. This catch prints it, and no fragment is added.
            convertType = (ConvertType) getIntent().getSerializableExtra(KEY_CONVERT_TYPE);
            setView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setView() {
        // Only four types map to a fragment; IMG_TO_DOC and IMG_TO_XLS match no case, so the
        // container stays empty for them.
        switch (convertType) {
            case DOC_TO_PDF: //Search file docx
                App.trackingEvent("DOCX2PDF");
                addFragment(R.id.content_main, DocxFileFragment.newConvertInstance(), "");
                break;
            case XLS_TO_PDF://Search file excel
                App.trackingEvent("XLS2PDF");
                addFragment(R.id.content_main, ExcelFileFragment.newConvertInstance(), "");
                break;
            case PPT_TO_PDF://Search file PPT
                App.trackingEvent("PPT2PDF");
                addFragment(R.id.content_main, PPTFileFragment.newConvertInstance(), "");
                break;
            case PDF_TO_DOC://searh file pdf
                App.trackingEvent("DOC2DOCX");
                addFragment(R.id.content_main, PDFFileFragment.newConvertInstance(), "");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        // The method returns true for every item, so any menu event counts as handled; only home
        // closes the screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the all-files-access settings screen opened by
        // checkStoragePermissionFromFragment. That screen returns no grant data, so the permission
        // is checked again here.
        if (requestCode == REQUEST_PERMISSION_ANDROID_11) {
            if (!hasStoragePermission()) {
                App.trackingEvent("permission_failed");
                showPermissionDeniedSnackBar(binding.contentMain);
                viewModel.setIsGrantPermission(false);
            } else {
                App.trackingEvent("permission_ok");
                EventBus.getDefault().post(new UpdateFileEvent());
                viewModel.setIsGrantPermission(true);
                viewModel.loadPdfFile();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION) {
            // Only the first result is read, and in the request made below it belongs to
            // READ_EXTERNAL_STORAGE; an empty array counts as denied.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.loadPdfFile();
                viewModel.setIsGrantPermission(true);
                EventBus.getDefault().post(new UpdateFileEvent());
                App.trackingEvent("permission_ok");
            } else {
                viewModel.setIsGrantPermission(false);
                App.trackingEvent("permission_failed");
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.search_activity;
    }
    public void addFragment(int containerViewId, Fragment fragment, String fragmentTag) {
        // Uses replace, so a second call swaps out whatever fragment the container holds instead
        // of stacking another.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(containerViewId, fragment, fragmentTag)
                .commit();
    }

    private void showPermissionDeniedSnackBar(View view) {
        Snackbar snackbar = Snackbar.make(view, "Permission denied, Please allow this app to read external storage."
                , Snackbar.LENGTH_LONG).setAction("Allow", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks again on tap, since the permission may have been granted after the
                // snackbar appeared.
                if (!hasStoragePermission()) {
                    checkStoragePermission();
                }
            }
        });
        snackbar.setActionTextColor(getResources().getColor(R.color.white));
        snackbar.show();
    }

    public void checkStoragePermissionFromFragment() {
        // Android 11 and later use the all-files-access setting instead of runtime storage
        // permissions, and nothing happens if access is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                App.trackingEvent("check_permission");
                try {
                    Uri uri = Uri.parse("package:com.evnovia.pdfscanner");
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri), REQUEST_PERMISSION_ANDROID_11);
                } catch (Exception e) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, REQUEST_PERMISSION_ANDROID_11);
                }
            }
        } else {
            // The request runs only when both permissions are missing; if either one is already
            // granted, no dialog is shown.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                App.trackingEvent("check_permission");
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }
        }
    }
}
