/*
 * Lets the user page through scanned pages in a horizontal list, pick a filter or tune contrast
 * and brightness for the visible page, and delete a page or open the crop screen. On save, it
 * filters every page in the background before returning RESULT_OK. The pages come from
 * BufferedImagesHelper, and currentPosition follows the page the list settles on, which decides
 * what the filter strip, slider previews and edits act on. mBitmap is the base both sliders
 * recompute from, adJustBitmap holds their pending result until Done, and positionFilter records
 * the last filter chosen on any page. filteredBitmaps marks bitmaps already carrying a filter so
 * saving skips filtering them again.
 */
package com.evnovia.pdfscanner.editImage.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.adapters.WrapContentLinearLayoutManager;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.ActivityFilterImagesBinding;
import com.evnovia.pdfscanner.editImage.adapter.FilterImagesAdapterRCV;
import com.evnovia.pdfscanner.editImage.adapter.FiltersAdapter;
import com.evnovia.pdfscanner.editImage.imageprocessing.Filters;
import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter.FilterModel;
import com.evnovia.pdfscanner.model.FileFolder;
import com.evnovia.pdfscanner.pdfpagesize.PageSizeUtils;
import com.evnovia.pdfscanner.pdfpagesize.PdfPageSize;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper.BufferedImage;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import org.opencv.android.Utils;
import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Scalar;
import org.opencv.imgproc.Imgproc;

public class FilterImageActivity extends BaseBindingActivity<ActivityFilterImagesBinding, FilterViewModel> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_filter_images;
    }

    @Override
    public Class<FilterViewModel> getViewModel() {
        return FilterViewModel.class;
    }

    /**
     * Extra key under which newIntent stores the FileFolder and setUpView reads it back to find
     * the page size.
     */
    private static final String KEY_FILE_FOLDER = "KEY_FILE_FOLDER";
    /**
     * Pages shown in the paging list. setUpView replaces it with the list from
     * BufferedImagesHelper, then deletion, filter choice and adjustment edit it in place.
     */
    private ArrayList<BufferedImage> bufferedImages = new ArrayList<>();
    /**
     * Index of the page the list last settled on. It changes only in onPageChange, not while
     * scrolling, so the arrows, delete, crop and edits all act on the settled page.
     */
    int currentPosition = 0;
    /**
     * Index into Filters.getFilterList() of the filter last picked, shared by all pages. It is 0
     * until a filter is picked.
     */
    int positionFilter = 0;
    private FilterImagesAdapterRCV filterImagesAdapterRCV;
    /**
     * Bitmap the sliders read from: the page's image after setupFiltersLayout, or the filtered
     * bitmap after a filter is picked.
     */
    private Bitmap mBitmap;
    /**
     * The filter, by its position in the filter list, that a bitmap already carries, so saving
     * does not apply that filter a second time.
     */
    private final Map<Bitmap, Integer> filteredBitmaps = new WeakHashMap<>();
    /**
     * Progress dialog shown while ProcessFilter runs; null until the first save.
     */
    private Dialog dialogLoading;

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        // The FileFolder serves only to derive the page size, which fixes the aspect ratio of both
        // the page list items and the adjustment preview.
        FileFolder fileFolder = (FileFolder) getIntent().getSerializableExtra(KEY_FILE_FOLDER);
        pageSize = PageSizeUtils.getPageSizeFromFileFolder(fileFolder);
        bufferedImages = BufferedImagesHelper.getBufferedImages();
        filterImagesAdapterRCV = new FilterImagesAdapterRCV(pageSize);
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false);
        binding.rcvImageFilter.setLayoutManager(layoutManager);
        binding.rcvImageFilter.setAdapter(filterImagesAdapterRCV);
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(binding.rcvImageFilter);
        filterImagesAdapterRCV.setData(bufferedImages);


        // kiểm tra cập nhật imgPreivewAdjust
        ViewGroup.LayoutParams params = binding.imgPreviewAdjust.getLayoutParams();
        // The ratio is applied only when the preview sits in a ConstraintLayout, since
        // dimensionRatio exists only on its layout params.
        if (params instanceof ConstraintLayout.LayoutParams) {
            ((ConstraintLayout.LayoutParams) params).dimensionRatio = pageSize.getDimenRatio();
            binding.imgPreviewAdjust.requestLayout();
        }

        // Two stages: onScrolled refreshes the counter and arrow dimming on every scroll step for
        // live feedback, while onScrollStateChanged commits the page change only once the pager
        // has snapped and stopped.
        binding.rcvImageFilter.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    onPageChange();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (binding.rcvImageFilter.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rcvImageFilter.getLayoutManager();
                    int position = linearLayoutManager.findFirstVisibleItemPosition();
                    if (position >= 0) {
                        binding.tvCountPage.setText(String.format(Locale.getDefault(), "%d / %d", position + 1, filterImagesAdapterRCV.getItemCount()));
                        // The first page dims the back arrow to 0.3 and the last page dims the
                        // next arrow. A single page counts as first, so only back is dimmed.
                        if (position == 0) {
                            binding.imgBack.setAlpha(0.3f);
                            binding.imgNext.setAlpha(1f);
                        } else if (position == bufferedImages.size() - 1) {
                            binding.imgBack.setAlpha(1f);
                            binding.imgNext.setAlpha(0.3f);
                        } else {
                            binding.imgBack.setAlpha(1f);
                            binding.imgNext.setAlpha(1f);
                        }
                    }
                }
            }
        });
        binding.rcvImageFilter.onScrollStateChanged(0);
        binding.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bounds check keeps the target inside the list. The target comes from the
                // settled page, so repeated taps during a scroll aim at the same neighbour.
                if (currentPosition > 0) {
                    binding.rcvImageFilter.smoothScrollToPosition(currentPosition - 1);
                }
            }
        });
        binding.imgNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentPosition < bufferedImages.size() - 1) {
                    binding.rcvImageFilter.smoothScrollToPosition(currentPosition + 1);
                }
            }
        });
        // Initial counter before any scroll, with the list starting on page 1.
        binding.tvCountPage.setText(String.format(Locale.getDefault(), "%d / %d", 1, filterImagesAdapterRCV.getItemCount()));

        binding.toolbarEdit.imgIconBack.setOnClickListener(view -> showExitDialog());
        binding.toolbarEdit.toolbarTitle.setText(getResources().getString(R.string.filter));
        // Save filters every page off the main thread; the activity finishes from
        // ProcessFilter.onPostExecute.
        binding.btnSave.setOnClickListener(view -> {
            App.trackingEvent("save_filter");
            new ProcessFilter().execute();
        });
        binding.toolbarEdit.btnSave.setVisibility(View.GONE);

        App.trackingEvent("FilterImageActivity");
        // Opens the crop screen on the visible page under request code 4; onActivityResult
        // rebuilds the filter strip when it returns RESULT_OK.
        binding.capturedImagesRemoveCropButton.setOnClickListener(view -> {
            Intent intent = new Intent(this, CapturedImagesActivity.class);
            intent.putExtra("position", currentPosition);
            startActivityForResult(intent, 4);
        });
        binding.imagesDeleteButton.setOnClickListener(view -> onClickDelete());
        binding.btnAdjust.setOnClickListener(view -> {
            binding.rllAdjust.setVisibility(View.VISIBLE);
            binding.previewAdjust.setVisibility(View.VISIBLE);
            App.trackingEvent("ad_just");
        });
        // Cancel hides the panel and discards the slider result, since resetTuning ends by
        // clearing adJustBitmap.
        binding.btnResetAdjust.setOnClickListener(view -> {
            binding.rllAdjust.setVisibility(View.GONE);
            binding.previewAdjust.setVisibility(View.GONE);
            resetTuning();
        });
        binding.btnDoneAdjust.setOnClickListener(view -> {
            binding.rllAdjust.setVisibility(View.GONE);
            binding.previewAdjust.setVisibility(View.GONE);
            // Commits the adjustment. The filter mark moves from mBitmap to the adjusted bitmap
            // first so ProcessFilter does not filter it again. The page is then replaced by the
            // adjusted bitmap and the strip is rebuilt from it, making it the new mBitmap.
            // resetTuning runs last so the sliders restart from that new base.
            if (adJustBitmap != null) {
                if (filteredBitmaps.containsKey(mBitmap)) filteredBitmaps.put(adJustBitmap, filteredBitmaps.get(mBitmap));
                updateImageAdjustRCV(adJustBitmap);
                setupFiltersLayout();
            }
            resetTuning();
        });
        // A failure while wiring the sliders is only logged, so the screen still opens.
        try {
            setupSeekBars();
        } catch (Exception e) {
            e.printStackTrace();
        }
        BannerAds.initBannerAds(this);
    }

    /**
     * Runs when scrolling stops and reads the first visible item, which is the snapped page under
     * PagerSnapHelper. Only if it differs from currentPosition does it update the counter and
     * arrows and rebuild the filter strip. A position of -1 from an empty or unlaid list is
     * ignored.
     */
    private void onPageChange() {
        try {
            if (binding.rcvImageFilter.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager linearLayoutManager = (LinearLayoutManager) binding.rcvImageFilter.getLayoutManager();
                int pos = linearLayoutManager.findFirstVisibleItemPosition();
                if (pos >= 0 && currentPosition != pos) {
                    currentPosition = pos;
                    binding.tvCountPage.setText(String.format(Locale.getDefault(), "%d / %d", pos + 1, filterImagesAdapterRCV.getItemCount()));
                    if (pos == 0) {
                        binding.imgBack.setAlpha(0.3f);
                        binding.imgNext.setAlpha(1f);
                    } else if (pos == bufferedImages.size() - 1) {
                        binding.imgBack.setAlpha(1f);
                        binding.imgNext.setAlpha(0.3f);
                    } else {
                        binding.imgBack.setAlpha(1f);
                        binding.imgNext.setAlpha(1f);
                    }
                    // Rebuilding the strip also resets mBitmap to this page, so the sliders act on
                    // it.
                    setupFiltersLayout();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result of the last slider move, built from mBitmap. It is null when no adjustment is
     * pending, so Done then only hides the panel and resets the sliders.
     */
    private Bitmap adJustBitmap = null;
    /**
     * Page size from the FileFolder extra, used for the list items and the preview ratio.
     */
    private PdfPageSize pageSize;

    private void resetTuning() {
        // 50 is the neutral point of both sliders. setProgress fires the listeners whenever the
        // value actually changes, so the preview is rebuilt from mBitmap at neutral settings, and
        // adJustBitmap is then cleared.
        binding.editImage2ContrastSeekBar.setProgress(50);
        binding.editImage2BrightnessSeekBar.setProgress(50);
        adJustBitmap = null;
    }

    /**
     * Each slider rebuilds the preview from mBitmap alone, so contrast and brightness do not
     * stack. adJustBitmap holds only the output of whichever slider moved last.
     */
    private void setupSeekBars() {
        binding.editImage2ContrastSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mBitmap == null) {
                    return;
                }
                try {
                    int rows = mBitmap.getHeight();
                    int cols = mBitmap.getWidth();
                    // bitmapToMat fills the Mat from the bitmap as four-channel RGBA, replacing
                    // the single-channel type it was created with.
                    Mat m = new Mat(rows, cols, CvType.CV_8UC1);
                    Utils.bitmapToMat(mBitmap, m);
                    // Progress maps to alpha in steps of 1.5 around the neutral 50. alpha_f is the
                    // gain and gamma the offset, chosen so mid-grey 127 stays fixed. At 50, alpha
                    // is 0, alpha_f 1 and gamma 0, an identity. At 60, alpha is 15, alpha_f about
                    // 1.263 and gamma about -33.4, so 127 stays 127 while 200 becomes about 219.
                    double alpha = (progress - 50) * 1.5;
                    double alpha_f = 131.0 * (alpha + 127.0) / (127.0 * (131.0 - alpha));
                    double gamma = 127.0 * (1 - alpha_f);
                    // The alpha channel is dropped so the gain and offset touch colour only.
                    Imgproc.cvtColor(m, m, Imgproc.COLOR_RGBA2RGB);
                    // With the second weight 0, this computes alpha_f * m + gamma per channel,
                    // saturated to 0..255.
                    Core.addWeighted(m, alpha_f, m, 0, gamma, m);
                    Log.v("ash", alpha + " " + progress + " " + alpha_f + " " + gamma);
                    Bitmap bmp = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(m, bmp);
                    adJustBitmap = bmp;
                    binding.imgPreviewAdjust.setImageBitmap(bmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        binding.editImage2BrightnessSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (mBitmap == null) {
                    return;
                }
                // Progress is recentred so 50 becomes 0. Below 50 the image is darkened by scaling
                // V by brightness; progress 20 gives -30 and a factor of 0.5. At or above 50,
                // three times the shift is added to every channel; progress 70 adds 60, saturating
                // at 255.
                progress -= 50;
                double brightness = 1 + (progress / 60.0);
                try {
                    int rows = mBitmap.getHeight();
                    int cols = mBitmap.getWidth();
                    Mat m = new Mat(rows, cols, CvType.CV_8UC1);
                    Utils.bitmapToMat(mBitmap, m);
                    double bright = progress * 3.0;
                    if (bright < 0) {
                        // darken by scaling the V channel in HSV space
                        Imgproc.cvtColor(m, m, Imgproc.COLOR_BGR2HSV);
                        Scalar sc = new Scalar(1.0, 1.0, brightness);
                        Core.multiply(m, sc, m);
                        Imgproc.cvtColor(m, m, Imgproc.COLOR_HSV2BGR);
                    } else {
                        m.convertTo(m, -1, 1, bright);
                    }
                    Bitmap bmp = Bitmap.createBitmap(cols, rows, Bitmap.Config.ARGB_8888);
                    Utils.matToBitmap(m, bmp);

                    adJustBitmap = bmp;
                    binding.imgPreviewAdjust.setImageBitmap(bmp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Asks for confirmation, then removes the settled page. Removing the last page closes the
     * screen, since nothing is left to show.
     */
    private void onClickDelete() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setTitle("Warning");
        alertDialog.setMessage("Are you sure, you wanna delete?");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    bufferedImages.remove(currentPosition);
                    if (bufferedImages.size() == 0) {
                        finish();
                        return;
                    }
                    // The removal is announced, then every remaining item is rebound so items
                    // after the gap show their new positions.
                    filterImagesAdapterRCV.notifyItemRemoved(currentPosition);
                    filterImagesAdapterRCV.notifyItemRangeChanged(0, filterImagesAdapterRCV.getItemCount());
                    // The 100 ms delay lets the list lay out after the removal before the visible
                    // page is read.
                    binding.rcvImageFilter.postDelayed(() -> {
                        // force onPageChange to treat the visible page as a new one
                        currentPosition = -1;
                        onPageChange();
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        alertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    /**
     * Builds the launch intent, with the FileFolder passed as a Serializable extra.
     */
    public static Intent newIntent(Context context, FileFolder fileFolder) {
        Intent intent = new Intent(context, FilterImageActivity.class);
        intent.putExtra(KEY_FILE_FOLDER, fileFolder);
        return intent;
    }

    /**
     * Save task: shows the loading dialog, rewrites each page through BufferedImagesHelper on a
     * background thread, then hides the dialog and closes with a result.
     */
    public class ProcessFilter extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showDialogLoading();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            Bitmap baseMap;
            // The one filter chosen last, at positionFilter, is applied to every page whose bitmap
            // does not already carry that filter. Each page uses its edited bitmap when there is
            // one, otherwise its modified image.
            for (int i = 0; i < BufferedImagesHelper.getBufferedImages().size(); i++) {
                baseMap = BufferedImagesHelper.getBufferedImages().get(i).getOriginalImage();
                Bitmap editBitmap = (BufferedImagesHelper.getBufferedImages().get(i).getEditedBitmap() != null)
                        ? BufferedImagesHelper.getBufferedImages().get(i).getEditedBitmap()
                        : BufferedImagesHelper.getBufferedImages().get(i).getModifiedImage();
                try {
                    Bitmap bmFilter = Integer.valueOf(positionFilter).equals(filteredBitmaps.get(editBitmap)) ? editBitmap
                            : Filters.getFilteredImage(editBitmap,
                            Filters.getFilterList().get(positionFilter).getTypeFilter());
                    // A null filter result stores baseMap in both slots of the page.
                    if (bmFilter == null) {
                        BufferedImagesHelper.updateImageAt(i, new BufferedImage(baseMap, baseMap));
                    } else {
                        BufferedImagesHelper.updateImageAt(i, new BufferedImage(baseMap, bmFilter));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            dismissDialog();
            // The result is set only in the ad-break callback, and nothing happens if the activity
            // is already finishing. The launching intent is returned as the result data.
            if (!isFinishing())
                InterAds.showAdsBreak(FilterImageActivity.this, () -> {
                    Intent in = getIntent();
                    setResult(RESULT_OK, in);
                    finish();
                });

        }
    }

    /**
     * Creates a fresh dialog on each save. It cannot be cancelled, so the user waits for the task
     * to finish.
     */
    private void showDialogLoading() {
        dialogLoading = new Dialog(FilterImageActivity.this);
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoading.setContentView(R.layout.dialog_processing);
        dialogLoading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoading.setCancelable(false);
        dialogLoading.show();
    }

    private void dismissDialog() {
        // Skipped once finishing, and a null dialog means none was ever shown. Errors from dismiss
        // are only logged.
        if (!isFinishing()) {
            if (dialogLoading != null) {
                try {
                    dialogLoading.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setUpData() {
        setupFiltersLayout();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Returns the page's edited bitmap when it has one, otherwise its modified image. It returns
     * null for an empty list or when reading fails, which setupFiltersLayout treats as nothing to
     * show.
     */
    private Bitmap getCurrentBitmap() {
        Bitmap bitmap = null;
        try {
            if (bufferedImages != null && bufferedImages.size() > 0 && currentPosition <= bufferedImages.size()) {
                if (bufferedImages.get(currentPosition).getEditedBitmap() != null) {
                    bitmap = bufferedImages.get(currentPosition).getEditedBitmap();
                } else {
                    bitmap = bufferedImages.get(currentPosition).getModifiedImage();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Rebuilds the filter strip for the settled page. It resets mBitmap and the preview to the
     * page's image and creates a new adapter that renders previews from it. It then preselects
     * positionFilter so the last choice stays highlighted across pages.
     */
    private void setupFiltersLayout() {
        try {
            if (getCurrentBitmap() != null) {
                mBitmap = getCurrentBitmap();
                binding.imgPreviewAdjust.setImageBitmap(mBitmap);
                FiltersAdapter filterAdapter = new FiltersAdapter(this, getCurrentBitmap(), new FiltersAdapter.onItemPressListener() {
                    @Override
                    public void onItemClick(FilterModel filterModel, Bitmap bitmap, int position) {
                        try {
                            if (bitmap != null && !isFinishing()) {
                                mBitmap = bitmap;
                                filteredBitmaps.put(bitmap, position);
                                binding.imgPreviewAdjust.setImageBitmap(mBitmap);
                                positionFilter = position;
                                updateImageRCV(bitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
                WrapContentLinearLayoutManager mLayoutManager = new WrapContentLinearLayoutManager(this);
                mLayoutManager.setOrientation(WrapContentLinearLayoutManager.HORIZONTAL);
                binding.rcvFilterPreview.setLayoutManager(mLayoutManager);
                binding.rcvFilterPreview.setAdapter(filterAdapter);
                filterAdapter.selectedItem = positionFilter;
                filterAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the current page, passing the filtered bitmap as the first image and keeping the
     * modified image from BufferedImagesHelper's entry for this page.
     */
    private void updateImageRCV(Bitmap bitmap) {
        try {
            BufferedImage oldBufferImage = BufferedImagesHelper.getBufferedImages().get(currentPosition);
            BufferedImage newImage = new BufferedImage(bitmap, oldBufferImage.getModifiedImage());
            bufferedImages.set(currentPosition, newImage);
            filterImagesAdapterRCV.notifyItemChanged(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adjustment replaces the page entirely: the adjusted bitmap fills both images and is set as
     * the edited bitmap, which getCurrentBitmap and ProcessFilter prefer.
     */
    private void updateImageAdjustRCV(Bitmap bitmap) {
        try {
            BufferedImage newImage = new BufferedImage(bitmap, bitmap);
            newImage.setEditedBitmap(bitmap);
            bufferedImages.set(currentPosition, newImage);
            filterImagesAdapterRCV.notifyItemChanged(currentPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirming finishes without calling setResult, so the caller gets RESULT_CANCELED and
     * ProcessFilter never runs.
     */
    private void showExitDialog() {
        View dialogView = getLayoutInflater().inflate(R.layout.custom_exit_dialog, null);
        Dialog dialog = new Dialog(this, R.style.MaterialDialogSheet);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.show();
        dialogView.findViewById(R.id.btn_exit_confirm).setOnClickListener(view -> {
            dialog.dismiss();
            this.finish();
        });
        dialogView.findViewById(R.id.btn_exit_cancel).setOnClickListener(view -> {
            dialog.dismiss();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 4 is started here. On RESULT_OK the strip is rebuilt for the current
        // page.
        if (requestCode == 1 || requestCode == 4) {
            if (resultCode == Activity.RESULT_OK) {
                setupFiltersLayout();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
