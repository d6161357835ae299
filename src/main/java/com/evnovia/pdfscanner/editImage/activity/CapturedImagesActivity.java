/*
 * Shows the scanned pages held in the shared BufferedImagesHelper list in a swipeable pager, where
 * the user can adjust crop corners, auto-detect corners, rotate, delete, and finally apply a
 * perspective crop to every page. The pager's adapter builds its pages from that shared list, so
 * after each edit the activity detaches and reattaches the adapter and restores the page index to
 * redraw. cropAllHelper records, per page index, whether auto-detected corners are applied, and
 * the auto-crop button toggles that flag. Saving first validates every polygon, then reads corner
 * points on the UI thread and runs the perspective transforms in a background task before
 * returning RESULT_OK and finishing.
 */
package com.evnovia.pdfscanner.editImage.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.ads.InterAds;
import com.evnovia.pdfscanner.databinding.ActivityCapturedImagesBinding;
import com.evnovia.pdfscanner.editImage.adapter.CapturedImagesAdapter;
import com.evnovia.pdfscanner.editImage.imageprocessing.CVHelper;
import com.evnovia.pdfscanner.editImage.imageprocessing.EdgeHelper;
import com.evnovia.pdfscanner.editImage.imageprocessing.RotateHelper;
import com.evnovia.pdfscanner.scanner.components.LockableViewPager;
import com.evnovia.pdfscanner.scanner.components.PolygonView;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.evnovia.pdfscanner.utility.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Page-by-page crop editor bound to the activity_captured_images layout, with ImageEditorViewModel
 * as its view model type.
 */
public class CapturedImagesActivity extends BaseBindingActivity<ActivityCapturedImagesBinding,
        ImageEditorViewModel> {
    private static final String TAG = "com.evnovia.pdfscanner.editImage.activity.CapturedImagesActivity";
    private Context mContext;

    private LockableViewPager mViewPager;
    private CapturedImagesAdapter mAdapter;

    /**
     * Index of the page whose retake result is expected; -1 means none, and onActivityResult only
     * writes an image back when this index lies inside the current list.
     */
    private int requestedRetakeInd = -1;

    private boolean isCropAll = false;
    /**
     * Page to open first, read from the "position" extra and defaulting to 0.
     */
    private int currentPosition = 0;
    /**
     * Maps page index to whether that page currently holds auto-detected corners; a missing key
     * counts as false and is inserted as false when first read, and deleting a page re-keys the
     * later entries.
     */
    private Map<Integer, Boolean> cropAllHelper = new HashMap<>();
    /**
     * When true, leaving with back clears the shared image list; it stays false if the
     * "single_scan" extra is absent.
     */
    private boolean singleScan;

    @Override
    public Class<ImageEditorViewModel> getViewModel() {
        return ImageEditorViewModel.class;
    }

    @Override
    public void setUpData() {

    }

    @Override
    public void setUpView(Bundle bundle) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
         BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        // Without a "position" extra the pager starts on the first page.
        currentPosition = getIntent().getIntExtra("position", 0);

        if (getIntent().hasExtra("single_scan")) {
            singleScan = getIntent().getBooleanExtra("single_scan", false);
        }

        binding.toolbarEdit.imgIconBack.setOnClickListener(v -> {
            onBackPressed();
        });
        binding.toolbarEdit.toolbarTitle.setText(getResources().getString(R.string.crop_image_menu_crop));
        mContext = this;

        /* mapping view variables with their corresponding id */
        mViewPager = findViewById(R.id.captured_images_view_pager);

        /* initializing adapter */
        mAdapter = new CapturedImagesAdapter(mContext, mViewPager);

        // Set adapter to ViewPager
        mViewPager.setAdapter(mAdapter);
        // Second argument asks for a smooth scroll to the starting page.
        mViewPager.setCurrentItem(currentPosition, true);

        binding.toolbarEdit.btnSave.setVisibility(View.GONE);

        // The page counter is hidden only when the caller explicitly flags a single image.
        if(getIntent().hasExtra("is_single_image") && getIntent().getBooleanExtra("is_single_image", false)){
            binding.lnlCount.setVisibility(View.GONE);
        }
        // Saving first passes through the interstitial ad break, and only its callback logs the
        // event and starts the crop.
        binding.btnSave.setOnClickListener(v -> InterAds.showAdsBreak(this,() -> {
            App.trackingEvent("save_crop");
            onClickDone();
        }));

        App.trackingEvent("CapturedImagesActivity");
        binding.capturedImagesViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }

            @Override
            public void onPageSelected(int i) {
                // Refreshes the crop button so it names the action a tap would take on the newly
                // selected page.
                updateCropStateViewPager(i);
                // Counter is 1-based: selecting index 2 of 5 pages shows "3 / 5".
                binding.tvCountPage.setText(String.format(Locale.getDefault(), "%d / %d", i + 1, mAdapter.getCount()));
                // First page dims the back arrow and last page dims the next arrow; with a single
                // page the first branch wins, so next stays fully visible.
                if(i == 0){
                    binding.imgBack.setAlpha(0.3f);
                    binding.nextButton.setAlpha(1f);
                } else if (i == mAdapter.getCount() - 1) {
                    binding.imgBack.setAlpha(1f);
                    binding.nextButton.setAlpha(0.3f);
                }else {
                    binding.imgBack.setAlpha(1f);
                    binding.nextButton.setAlpha(1f);
                }
            }
        });

        // Initial counter for the starting page, since onPageSelected does not fire for the first
        // setCurrentItem here.
        binding.tvCountPage.setText(String.format(Locale.getDefault(), "%d / %d", currentPosition + 1, mAdapter.getCount()));

        binding.imgBack.setAlpha(currentPosition == 0 ? 0.3f : 1f);
        // Next is dimmed only on a last page that is not also the first, e.g. position 4 of 5
        // pages dims it while position 0 of 1 page does not.
        binding.nextButton.setAlpha(currentPosition > 0 && currentPosition == mAdapter.getCount() - 1 ? 0.3f : 1f);

        BannerAds.initBannerAds(this);
    }

    /**
     * Sets the crop button for the opposite of updateCropStateViewPager: a stored false shows the
     * no-crop label. onClick calls it before saving the toggled flag, so it reads the old value
     * and the inverted mapping yields the label for the new state.
     */
    private void updateCropState(int pos) {
        boolean isAutoCrop = false;

        if (cropAllHelper.containsKey(pos)) {
            isAutoCrop = cropAllHelper.get(pos);
        } else {
            cropAllHelper.put(pos, false);
        }

        if (!isAutoCrop) {
            binding.imgCrop.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_crop_enlarge));
            binding.tvCrop.setText(getResources().getString(R.string.no_crop));
        } else {
            binding.imgCrop.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_crop_auto));
            binding.tvCrop.setText(getResources().getString(R.string.auto_crop));
        }
    }

    /**
     * Sets the crop button to the action a tap would perform: a page with auto corners offers no
     * crop, any other page offers auto crop.
     */
    private void updateCropStateViewPager(int pos) {
        boolean isAutoCrop = false;

        if (cropAllHelper.containsKey(pos)) {
            isAutoCrop = cropAllHelper.get(pos);
        } else {
            cropAllHelper.put(pos, false);
        }

        if (isAutoCrop) {
            binding.imgCrop.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_crop_enlarge));
            binding.tvCrop.setText(getResources().getString(R.string.no_crop));
        } else {
            binding.imgCrop.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_crop_auto));
            binding.tvCrop.setText(getResources().getString(R.string.auto_crop));
        }
    }

    /**
     * Dispatches clicks on the navigation, crop, rotate and delete controls by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                int currentItem = mViewPager.getCurrentItem();
                // Back is ignored on the first page.
                if (currentItem > 0)
                    mViewPager.setCurrentItem(currentItem - 1);
                break;
            case R.id.next_button:
                int currentItem2 = mViewPager.getCurrentItem();
                mViewPager.setCurrentItem(currentItem2 + 1);
                break;
            // Toggles auto crop on the current page: detect and apply corners when the flag is
            // false, reset them when it is true.
            case R.id.captured_images_auto_crop_button: // auto-crop button
                int currentPos = mViewPager.getCurrentItem();

                boolean isAutoCrop = false;
                if (cropAllHelper.containsKey(currentPos)) {
                    isAutoCrop = cropAllHelper.get(currentPos);
                } else {
                    cropAllHelper.put(currentPos, false);
                }

                // Corner detection runs in a background task behind a non-cancelable loading
                // dialog.
                if (!isAutoCrop) {
                    try {
                        /* performing auto corner detection operation */
                        new AsyncTask<Void, Void, Map<Integer, PointF>>() {

                            @Override
                            protected void onPreExecute() {
                                super.onPreExecute();
                                showDialogLoading();
                            }

                            @Override
                            protected Map<Integer, PointF> doInBackground(Void... voids) {
                                Map<Integer, PointF> pointFMap = null;
                                // The loop body always returns, so this acts as a single check
                                // that the list exists and is non-empty; an empty list yields a
                                // null map.
                                while (BufferedImagesHelper.getBufferedImages() != null && BufferedImagesHelper.getBufferedImages().size() > 0) {

                                    // Prefers the edited bitmap over the modified image, the same
                                    // source choice CropImages uses when cropping.
                                    if (BufferedImagesHelper.getBufferedImages().get(currentPos).getEditedBitmap() != null) {
                                        pointFMap = Utils.getPointFMap(EdgeHelper.getCorners(BufferedImagesHelper
                                                .getBufferedImages().get(mViewPager.getCurrentItem()).getEditedBitmap()));
                                    } else {
                                        pointFMap = Utils.getPointFMap(EdgeHelper.getCorners(BufferedImagesHelper
                                                .getBufferedImages().get(mViewPager.getCurrentItem()).getModifiedImage()));
                                    }

                                    return pointFMap;
                                }
                                return pointFMap;
                            }

                            @Override
                            protected void onPostExecute(final Map<Integer, PointF> integerPointFMap) {
                                super.onPostExecute(integerPointFMap);
                                // Points are only applied when detection produced a map and the
                                // page has a polygon view.
                                if (integerPointFMap != null)
                                    if (BufferedImagesHelper.getBufferedImages().get(mViewPager.getCurrentItem()).getPolygonView() != null) {
                                        BufferedImagesHelper.getBufferedImages().get(mViewPager.getCurrentItem()).getPolygonView().setPoints(integerPointFMap);
                                    }
                                // Reattaching the adapter rebuilds every page from the shared list
                                // and moves the pager back to its start, so the saved index is
                                // restored right after.
                                mViewPager.setAdapter(null);
                                mViewPager.setAdapter(mAdapter);
                                mViewPager.setCurrentItem(currentPos);
                                // Called before the flag is stored so it reads the old value; see
                                // updateCropState for why that gives the right label.
                                updateCropState(currentPos);
                                cropAllHelper.put(currentPos, true);
                                dismissDialog();
                            }
                        }.execute();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // Turning auto crop off resets the corners synchronously and clears the
                        // page's flag.
                        BufferedImagesHelper.getBufferedImages().get(mViewPager.getCurrentItem()).resetCorners();
                        mViewPager.setAdapter(null);
                        mViewPager.setAdapter(mAdapter);
                        mViewPager.setCurrentItem(currentPos);
                        updateCropState(currentPos);
                        cropAllHelper.put(currentPos, false);
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.captured_images_remove_crop_button: // remove-crop button
                try {
                    // Resets corners without touching cropAllHelper, so the crop button label may
                    // still show the old state.
                    BufferedImagesHelper.getBufferedImages().get(mViewPager.getCurrentItem()).resetCorners();
                    final int pos = mViewPager.getCurrentItem();
                    mViewPager.setAdapter(null);
                    mViewPager.setAdapter(mAdapter);
                    mViewPager.setCurrentItem(pos);
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.captured_images_rotate_c_button: // rotate-clockwise button
                // Clockwise is a quarter turn; anticlockwise is passed as 270, three quarter turns
                // in the same direction.
                onClickRotate(90);
                break;
            case R.id.captured_images_rotate_ac_button: // rotate-anticlockwise button
                onClickRotate(270);
                break;
            case R.id.captured_images_delete_button: // delete button
                onClickDelete();
                break;
        }
    }

    /**
     * Loading dialog for corner detection, shared between showDialogLoading and dismissDialog.
     */
    private Dialog dialogLoading;

    private void showDialogLoading() {
        dialogLoading = new Dialog(mContext);
        dialogLoading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogLoading.setContentView(R.layout.dialog_processing);
        dialogLoading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialogLoading.setCancelable(false);
        dialogLoading.show();
    }

    private void dismissDialog() {
        // Skips dismissal once the activity is finishing, and swallows errors such as a window
        // that is already gone.
        if (!isFinishing() && dialogLoading != null) {
            try {
                dialogLoading.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Blocks with a warning if any page has an invalid corner shape; otherwise shows a
     * non-cancelable progress dialog and crops all pages in the background.
     */
    private void onClickDone() {
        if (!isCornersValid()) {
            displayWarning();
            return;
        }
        // display progress-bar
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_processing);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.setCancelable(false);
        dialog.show();

        CropImages cropImages = new CropImages(new OnCropDoneListener() {
            @Override
            public void onCropDone() {

                // After a 300 ms delay the dialog is cancelled and the activity finishes, but only
                // if it is still alive.
                android.os.Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        if (!isFinishing() && dialog != null && !isDestroyed()) {
                            dialog.cancel();
                            final Intent intent = getIntent();
                            // Returns the launching intent as the result data.
                            setResult(RESULT_OK, intent);
                            closeActivity("Done modifying images");
                        }
                    }
                }, 300);
            }
        });
        cropImages.execute();
    }

    /**
     * Static nested task, so it holds no implicit reference to the activity; it reaches it only
     * through the listener.
     */
    private static class CropImages extends AsyncTask<Void, Void, Void> {

        private OnCropDoneListener mListener;
        private ArrayList<Map<Integer, PointF>> pointFMapsList = new ArrayList<>();

        CropImages(final OnCropDoneListener listener) {
            mListener = listener;
        }

        /**
         * Runs on the UI thread, reading each polygon view's points into a list aligned by index
         * with the image list, with null for pages that have no view.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // get the arrayList of bufferedImages from BufferedImageHelper
            final ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
            for (int i = 0; i < bufferedImages.size(); i++) {
                // get the image's polygon view
                final PolygonView polygonView = bufferedImages.get(i).getPolygonView();
                // get the polygon view cropped coordinates
                pointFMapsList.add(i, polygonView == null ? null : polygonView.getPoints());
            }
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // get the current images in bufferedImage helper
            final ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();

            for (int i = 0; i < bufferedImages.size(); i++) {
                final BufferedImagesHelper.BufferedImage bufferedImage = bufferedImages.get(i);

                // know image to apply perspective
                final Bitmap srcBitmap = bufferedImage.getEditedBitmap() != null ? bufferedImage.getEditedBitmap() :
                        bufferedImage.getModifiedImage();

                // points for cropping images
                Map<Integer, PointF> pointFMap = pointFMapsList.get(i);
                // Pages without polygon points are cropped with the default points.
                if (pointFMap == null) {
                    pointFMap = PolygonView.getDefaultPoints();
                }

                // apply the perspective and get the cropped images
                final Bitmap modifiedBitmap = CVHelper.applyPerspective(srcBitmap, pointFMap);

                // calculate the new pointFMap according to original images and store it in bufferedImage helper
                BufferedImagesHelper.updateImageAt(i, new BufferedImagesHelper.BufferedImage(bufferedImage.getOriginalImage(), modifiedBitmap,
                        RotateHelper.rotatePolygonViewPoints(pointFMap, ((360 - bufferedImage.getRotation() % 360) % 360))));
            }
            return null;
        }

        @Override
        protected void onPostExecute(final Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the UI thread after every page has been replaced.
            if (mListener != null)
                mListener.onCropDone();
        }
    }

    public interface OnCropDoneListener {
        void onCropDone();
    }

    /**
     * Pages without a polygon view are skipped; returns false at the first invalid shape and true
     * for an empty list.
     */
    private boolean isCornersValid() {
        final ArrayList<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
        for (int i = 0; i < bufferedImages.size(); i++) {
            final PolygonView polygonView = bufferedImages.get(i).getPolygonView();
            if (polygonView != null && !PolygonView.isValidShape(polygonView.getPoints())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Modal notice shown by onClickDone when corner shapes fail validation; OK only closes it.
     */
    private void displayWarning() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Warning");
        builder.setMessage("Cannot crop current images\nPlease change selected corners");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    private void onClickDelete() {
        // Page index captured when the dialog opens; it shadows the field of the same name.
        final int currentPosition = mViewPager.getCurrentItem();
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle("Warning");
        builder.setMessage("Are you sure, you wanna delete?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                BufferedImagesHelper.deleteImageAt(currentPosition);
                // Keys below the deleted page stay and keys above shift down by one; the deleted
                // page's own entry is dropped. Deleting page 1 from {0,1,2} gives {0, 1←old 2}.
                final Map<Integer, Boolean> shifted = new HashMap<>();
                for (Map.Entry<Integer, Boolean> entry : cropAllHelper.entrySet()) {
                    final int key = entry.getKey();
                    if (key < currentPosition) shifted.put(key, entry.getValue());
                    else if (key > currentPosition) shifted.put(key - 1, entry.getValue());
                }
                cropAllHelper = shifted;
                // Deleting the last remaining page closes the activity.
                if (BufferedImagesHelper.getBufferedImages().size() == 0) {
                    closeActivity("No images to display");
                } else {
                    mViewPager.setAdapter(null);
                    mViewPager.setAdapter(mAdapter);
                    // Shows the page before the deleted one, or the new first page when page 0 was
                    // deleted.
                    mViewPager.setCurrentItem((currentPosition == 0) ? 0 : currentPosition - 1);
                    binding.tvCountPage.setText(String.format(Locale.getDefault(), "%d / %d", mViewPager.getCurrentItem() + 1, mAdapter.getCount()));
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialogInterface, final int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

    /**
     * Rotates the current page's modified image and its polygon points by the given angle, then
     * stores a new entry that keeps the original image, the same polygon view and the summed
     * rotation.
     */
    private void onClickRotate(final int rotationAngle) {
        final int currentItem = mViewPager.getCurrentItem();
        final BufferedImagesHelper.BufferedImage image = BufferedImagesHelper.getBufferedImages().get(currentItem);

        // rotate the modified-image
        final Bitmap modifiedImage = RotateHelper.rotateImage(image.getModifiedImage(), rotationAngle);

        // rotate the polygon view coordinates accordingly
        final Map<Integer, PointF> newCoordinates;
        final PolygonView polygonView = image.getPolygonView();
        if (polygonView != null) {
            newCoordinates = RotateHelper.rotatePolygonViewPoints(polygonView.getPoints(), rotationAngle);
            polygonView.setPoints(newCoordinates);
            polygonView.setBitmap(modifiedImage);
        } else {
            newCoordinates = null;
            // Without a polygon view the stored coordinates are null.
            Log.v(TAG, "PolygonView must not be null");
        }

        // store changes in the buffered images
        final BufferedImagesHelper.BufferedImage img = new BufferedImagesHelper.BufferedImage(image.getOriginalImage(), modifiedImage, newCoordinates);
        img.setPolygonView(polygonView);
        // Rotation accumulates without wrapping (four clockwise turns give 360); CropImages
        // reduces it modulo 360.
        img.setRotation(image.getRotation() + rotationAngle);
        BufferedImagesHelper.updateImageAt(currentItem, img);

        mViewPager.setAdapter(null);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(currentItem);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only reacts to request code 9 with a successful result.
        if (requestCode == 9 && resultCode == RESULT_OK) {
            Bitmap resImage = BufferedImagesHelper.getRetakeResultantImage();
            // The retaken image is used as both original and modified image, with no stored
            // corners.
            if (resImage != null && requestedRetakeInd >= 0 && requestedRetakeInd < BufferedImagesHelper.getBufferedImages().size())
                BufferedImagesHelper.updateImageAt(requestedRetakeInd, new BufferedImagesHelper.BufferedImage(resImage, resImage, null));
            mViewPager.setAdapter(null);
            mViewPager.setAdapter(mAdapter);
            // Returns the pager to the page that was retaken.
            mViewPager.setCurrentItem(requestedRetakeInd);
        }
    }

    /**
     * Logs the reason, if any, then finishes.
     */
    private void closeActivity(final String msg) {
        if (msg != null)
            Log.v(TAG, msg);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        closeActivity("Pressed back button");
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        try {
            // In single-scan mode the shared images are discarded before the default back handling
            // finishes the activity.
            if (singleScan) BufferedImagesHelper.clearBufferedImages();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onBackPressed();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_captured_images;
    }
}
