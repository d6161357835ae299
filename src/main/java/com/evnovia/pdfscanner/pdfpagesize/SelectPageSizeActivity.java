/*
 * Lets the user pick a page size from a grid and returns the choice as Gson JSON under the
 * "pdf_page_size" result extra. The preview bitmap is not put in the intent. Instead, newIntent
 * copies it into a static field that setUpData hands to the adapter, so newIntent must be called
 * before the activity starts.
 */
package com.evnovia.pdfscanner.pdfpagesize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.databinding.ActivitySelectPageSizeBinding;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.google.gson.Gson;

public class SelectPageSizeActivity
        extends BaseBindingActivity<ActivitySelectPageSizeBinding, SelectPageSizeViewModel> {

    private static Bitmap mPreview;

    public static Intent newIntent(Context context, Bitmap bitmap) {
        Intent intent = new Intent(context, SelectPageSizeActivity.class);
        // Recycles any earlier copy first, so only one preview is held at a time; a null bitmap
        // leaves the field null and the rows show no image.
        clearBitmap();
        if (bitmap != null) {
            // The copy lets the caller recycle its own bitmap without affecting the preview.
            mPreview = bitmap.copy(bitmap.getConfig(), true);
        }
        return intent;
    }

    @Override
    public Class<SelectPageSizeViewModel> getViewModel() {
        return SelectPageSizeViewModel.class;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_page_size;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, Color.TRANSPARENT);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this,
                R.color.colorOnBackground));
    }

    @Override
    public void setUpData() {
        binding.toolbar.setNavigationOnClickListener(view -> onBackPressed());

        PageSizeAdapter adapter = new PageSizeAdapter(mPreview,
                PageSizeUtils.getSupportPageSize());
        adapter.setClickItemListener((pageSize, pos) -> {
            setResult(Activity.RESULT_OK, new Intent()
                    .putExtra("pdf_page_size", new Gson().toJson(pageSize)));
            finish();
        });
        binding.rcvPageSize.setAdapter(adapter);
        binding.rcvPageSize.setLayoutManager(new GridLayoutManager(this, 3));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recycles the static copy so it is not held after the screen closes.
        clearBitmap();
    }

    private static void clearBitmap() {
        if (mPreview != null) {
            mPreview.recycle();
            mPreview = null;
        }
    }
}
