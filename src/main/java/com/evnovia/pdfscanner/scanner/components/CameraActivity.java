/*
 * Runs a full-screen camera where the selected tab decides what happens to each shot: the shot is
 * buffered as a document page, cropped as an ID card, sent for conversion, reviewed for OCR, or,
 * in the QR tab, replaced by live decoding of preview frames. setUpData configures the camera,
 * ID-card controls, QR viewfinder and launch mode. onResume loads the three toolbar toggles and
 * redraws everything, and onPause saves the toggles. A capture flows from the shutter button
 * through takePicture and the camera listener's onPictureTaken into onImageTaken. The shared
 * BufferedImagesHelper buffer is cleared on setup, and its size drives tab locking, the
 * recent-image preview, the two-sided ID flow and the close warning.
 */
package com.evnovia.pdfscanner.scanner.components;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.convert.ConvertActivity;
import com.evnovia.pdfscanner.convert.task.ConvertType;
import com.evnovia.pdfscanner.databinding.ActivityCameraBinding;
import com.evnovia.pdfscanner.editImage.activity.CapturedImagesActivity;
import com.evnovia.pdfscanner.ocr.OCRActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;
import com.evnovia.pdfscanner.utility.BarcodeUtils;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.evnovia.pdfscanner.utility.BufferedImagesHelper;
import com.evnovia.pdfscanner.utility.SharedPrefUtils;
import com.evnovia.pdfscanner.utility.Utils;
import com.google.android.material.tabs.TabLayout;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.otaliastudios.cameraview.CameraException;
import com.otaliastudios.cameraview.CameraListener;
import com.otaliastudios.cameraview.CameraView;
import com.otaliastudios.cameraview.PictureResult;
import com.otaliastudios.cameraview.controls.Audio;
import com.otaliastudios.cameraview.controls.Facing;
import com.otaliastudios.cameraview.controls.Flash;
import com.otaliastudios.cameraview.controls.Grid;
import com.otaliastudios.cameraview.engine.CameraEngine;
import com.otaliastudios.cameraview.frame.Frame;
import com.otaliastudios.cameraview.frame.FrameProcessor;
import com.otaliastudios.cameraview.gesture.Gesture;
import com.otaliastudios.cameraview.gesture.GestureAction;
import com.otaliastudios.cameraview.internal.WorkerHandler;
import com.otaliastudios.cameraview.markers.DefaultAutoFocusMarker;
import com.otaliastudios.cameraview.size.AspectRatio;
import com.otaliastudios.cameraview.size.SizeSelector;
import com.otaliastudios.cameraview.size.SizeSelectors;
import com.saturday9.cropimage.CropImageView;
import com.saturday9.cropimage.HighlightView;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Inflates activity_camera through the binding base class with HomeViewModel, and handles the
 * toolbar, shutter and preview clicks itself in onClick.
 */
public class CameraActivity extends BaseBindingActivity<ActivityCameraBinding, HomeViewModel> implements View.OnClickListener {
    private static final String TAG = "CameraActivity";
    /**
     * Intent extra read once in setUpData; it should hold one of the MODE_ values, and a missing
     * extra falls back to MODE_ALL.
     */
    public static final String KEY_MODE = "CameraActivityMode";

    /**
     * MODE_ALL keeps the tab bar visible, while the other two modes hide it and preselect the QR
     * or OCR tab in initMode.
     */
    public static final int MODE_ALL = 0;
    public static final int MODE_ONLY_QR = 1;
    public static final int MODE_ONLY_OCR = 2;

    /**
     * Upper bounds used by the picture size selector and the snapshot limits; toBitmap repeats the
     * same numbers when decoding a result.
     */
    private static final int PICTURE_MAX_WIDTH = 2880;
    private static final int PICTURE_MAX_HEIGHT = 5120;

    /**
     * Keys in the activity-private preferences returned by getPreferences, one for each toolbar
     * toggle.
     */
    private static final String SHOW_GRID_KEY = "CameraActivity" + "ShowGrid";
    private static final String PLAY_SOUND_KEY = "CameraActivity" + "PlaySound";
    private static final String SHOW_FLASH_KEY = "CameraActivity" + "ShowFlash";

    /**
     * These must match the tab order in the layout, because getSelectedTab returns a tab position
     * and both onImageTaken and invalidate switch on it.
     */
    private static final int TAB_DOC = 0;
    private static final int TAB_ID_CARD = 1;
    private static final int TAB_TO_DOC = 2;
    private static final int TAB_TO_XLS = 3;
    private static final int TAB_OCR = 4;
    private static final int TAB_QR = 5;

    // Request codes for the review and OCR screens
    private static final int REQUEST_REVIEW = 4;
    /**
     * Result of OCRActivity; RESULT_OK passes RESULT_OK back to this activity's caller and
     * finishes.
     */
    private static final int REQUEST_OCR = 11;

    /**
     * Crop overlay for the ID-card tab, created lazily by invalidateHighlightView and reused;
     * onImageTaken reads its crop rect.
     */
    private HighlightView mhHighlightView;
    // Optimization flags
    private boolean mIsVertical;
    // User settings
    private boolean mPlaySound;
    /**
     * The toggles are flipped by toolbar clicks, applied to the camera in invalidateToolbar,
     * loaded in onResume and written back in onPause.
     */
    private boolean mShowFlash;
    private boolean mShowGrid;
    // This is used to persist SharedPreferences
    private SharedPreferences mSharedPreferences;

    /**
     * Launch mode, set once from the intent in setUpData.
     */
    private int mode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_camera;
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        // Both system bars take colorOnBackground with the light-appearance flags cleared, so they
        // match the dark camera screen.
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));
    }

    @Override
    public void setUpData() {
        // The both_side flag is reset to false here, and the buffer is emptied so each session
        // starts with no captured images.
        mode = getIntent().getIntExtra(KEY_MODE, MODE_ALL);
        //init flag mỗi lần scan
        SharedPrefUtils.saveData(this, "both_side", false);
        // Clean buffered images when camera is created
        BufferedImagesHelper.clearBufferedImages();
        // The initialisers run before the tab listener is registered, so the tab chosen in
        // initMode doesn't call invalidate from here; invalidate in onResume applies that tab's
        // layout.
        initCamera();
        initScanCardID();
        initScanQr();
        initMode();
        BannerAds.initBannerAds(this);
        binding.btnClose.setOnClickListener(this);
        binding.btnSound.setOnClickListener(this);
        binding.btnFlash.setOnClickListener(this);
        binding.btnGrid.setOnClickListener(this);
        binding.btnTakePhoto.setOnClickListener(this);
        binding.imgPreviewRecent.setOnClickListener(this);
        binding.imgPreviewRecentNext.setOnClickListener(this);
        // Every tab change rebuilds the view state through invalidate, which also attaches or
        // detaches the QR frame processor.
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                invalidate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Configures the back camera without audio, with device-orientation tracking, tap-to-focus and
     * pinch zoom, and with size limits for pictures and snapshots, then installs the listener that
     * receives shots and orientation changes.
     */
    private void initCamera() {
        final CameraView camera = binding.camera;
        // Binding the camera to the activity lifecycle lets CameraView open and close itself with
        // the activity.
        camera.setLifecycleOwner(this);

        camera.setAudio(Audio.OFF);
        camera.setFacing(Facing.BACK);

        camera.setUseDeviceOrientation(true);//sử dụng hướng thiết bị
        camera.setAutoFocusMarker(new DefaultAutoFocusMarker());
        camera.mapGesture(Gesture.TAP, GestureAction.AUTO_FOCUS);
        camera.mapGesture(Gesture.PINCH, GestureAction.ZOOM);
        SizeSelector maxWidth = SizeSelectors.maxWidth(PICTURE_MAX_WIDTH);
        SizeSelector maxHeight = SizeSelectors.maxHeight(PICTURE_MAX_HEIGHT);
        SizeSelector maxSize = SizeSelectors.and(maxWidth, maxHeight);
        // The shutter button takes snapshots, so these limits bound the size of the usual
        // captures.
        camera.setSnapshotMaxWidth(PICTURE_MAX_WIDTH);
        camera.setSnapshotMaxHeight(PICTURE_MAX_HEIGHT);

        // The first alternative that matches wins: an exact 9:16 size within 2880x5120, then an
        // exact 3:4 size within the bounds, otherwise the smallest size offered. For example, a
        // 3024x4032 size is 3:4 but wider than 2880, so it is rejected. This selector governs
        // takePicture, not snapshots.
        SizeSelector sizeSelector = SizeSelectors.or(
                SizeSelectors.and(
                        SizeSelectors.aspectRatio(AspectRatio.of(9, 16), 0),
                        maxSize
                ),
                SizeSelectors.and(
                        SizeSelectors.aspectRatio(AspectRatio.of(3, 4), 0),
                        maxSize
                ),
                SizeSelectors.smallest());
        camera.setPictureSize(sizeSelector);


        camera.addCameraListener(new CameraListener() {

            @Override
            public void onPictureShutter() {
                // Also reached for snapshots, because takePicture triggers the engine's shutter
                // callback by hand.
                binding.pbTakePhoto.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPictureTaken(PictureResult result) {
                Log.e(TAG, "onPictureTaken: " + result.getSize());
                // Decodes the result into a bitmap no larger than 2880x5120; the progress bar is
                // hidden whether the decode works or not.
                result.toBitmap(2880, 5120, bitmap -> {
                    binding.pbTakePhoto.setVisibility(View.INVISIBLE);
                    // The activity may have been closed while the decode ran, so the result is
                    // dropped.
                    if (isFinishing()) {
                        return;
                    }
                    // A null bitmap means the decode failed; the user gets a toast and nothing is
                    // buffered.
                    if (bitmap == null) {
                        Toast.makeText(getApplicationContext(), "Picture limit!", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    onImageTaken(bitmap);
                });
            }

            @Override
            public void onCameraError(@NonNull CameraException exception) {
                binding.pbTakePhoto.setVisibility(View.INVISIBLE);
                // Any camera error ends the screen, logging the library's reason code and message.
                closeActivity("Camera error: reason" + exception.getReason() + ' ' + exception.getMessage());
            }

            @Override
            public void onOrientationChanged(int orientation) {
                /*
                 0 is portrait, 90 is when the right side is facing up, 180 is upside down, and 270 is left side is facing up
                 */
                mIsVertical = (orientation == 0 || orientation == 180);
                // mIsVertical is updated first, so the redrawn ID crop box takes its portrait or
                // landscape proportions; rotateView then counter-rotates the controls.
                invalidateHighlightView();
                rotateView(orientation);
            }
        });
    }

    /**
     * Sets up the single-side and two-sided choice for ID cards. Each option recolours its own
     * icon and text with the accent colour, turns the other white, and swaps the example image.
     * Capture begins only after btnMakeItNow.
     */
    private void initScanCardID() {
        mIsSingleSide = true;
        binding.lnlSingleSide.setOnClickListener(view -> {
            // Read by onImageTaken to choose between closing after one shot and closing after two.
            mIsSingleSide = true;
            binding.tvSingleSide.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.imgSingleSide.setColorFilter(getResources().getColor(R.color.colorAccent));
            binding.tvBothSide.setTextColor(getResources().getColor(R.color.white));
            binding.imgBothSide.setColorFilter(getResources().getColor(R.color.white));
            binding.imgBothSide2.setColorFilter(getResources().getColor(R.color.white));

            binding.imgExp.setVisibility(View.VISIBLE);
            binding.imgExpBothSide.setVisibility(View.GONE);

            binding.tvFrontPage.setVisibility(View.GONE);
        });
        binding.lnlBothSide.setOnClickListener(view -> {
            mIsSingleSide = false;
            binding.tvSingleSide.setTextColor(getResources().getColor(R.color.white));
            binding.imgSingleSide.setColorFilter(getResources().getColor(R.color.white));
            binding.tvBothSide.setTextColor(getResources().getColor(R.color.colorAccent));
            binding.imgBothSide.setColorFilter(getResources().getColor(R.color.colorAccent));
            binding.imgBothSide2.setColorFilter(getResources().getColor(R.color.colorAccent));

            binding.imgExp.setVisibility(View.GONE);
            binding.imgExpBothSide.setVisibility(View.VISIBLE);

            binding.tvFrontPage.setVisibility(View.VISIBLE);
        });

        // Moves from the card-type picker to capture mode. imageCrop must be visible before
        // invalidateHighlightView runs, because that method returns early while the overlay is
        // hidden.
        binding.btnMakeItNow.setOnClickListener(view -> {
            binding.layoutCapture.setVisibility(View.VISIBLE);
            binding.layoutCardType.setVisibility(View.GONE);
            binding.layoutExample.setVisibility(View.GONE);
            binding.imageCrop.setVisibility(View.VISIBLE);

            binding.tvFrontPage.setVisibility(View.VISIBLE);

            invalidateHighlightView();
        });
    }

    /**
     * The QR viewfinder starts hidden and only appears in the QR tab; the frame is styled with the
     * accent colour and sdp dimensions over a translucent dark mask.
     */
    private void initScanQr() {
        binding.viewFinder.setVisibility(View.GONE);
        binding.viewFinder.setMaskColor(Color.parseColor("#33000000"));
        binding.viewFinder.setFrameColor(getResources().getColor(R.color.colorAccent));
        binding.viewFinder.setFrameCornersSize(getResources().getDimensionPixelSize(R.dimen._32sdp));
        binding.viewFinder.setFrameCornersRadius(getResources().getDimensionPixelSize(R.dimen._4sdp));
        binding.viewFinder.setFrameThickness(getResources().getDimensionPixelSize(R.dimen._2sdp));
    }

    /**
     * The selected tab is picked by position, so this depends on the layout order matching TAB_QR
     * and TAB_OCR.
     */
    private void initMode() {
        if (mode == MODE_ONLY_QR) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(TAB_QR));
        }
        if (mode == MODE_ONLY_OCR) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(TAB_OCR));
        }
    }

    /**
     * Logs at verbose level and finishes; callers that return a result must call setResult first.
     */
    private void closeActivity(String logMessage) {
        Log.v(TAG, logMessage);
        finish();
    }

    @Override
    protected void onResume() {
        // loadSettings must run before invalidateToolbar, which reads the toggles, and it also
        // assigns mSharedPreferences, which saveSettings uses in onPause.
        super.onResume();
        // Load current settings
        loadSettings();
        invalidateToolbar();
        invalidateBottomBar();
        invalidate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Save current settings when app goes in background
        saveSettings();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For request code 100, an empty grantResults array (an interrupted request) is handled
        // the same as a denial: a toast appears and the activity closes.
        if (requestCode == 100) {
            if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Utils.showToast(this, "Need Camera Permissions", Toast.LENGTH_SHORT, Gravity.CENTER);
                closeActivity("Need Camera Permissions");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                displayWarningForClose();
                break;
            case R.id.btn_sound:
                // Toggles only change the field and the camera through invalidateToolbar; they are
                // persisted in onPause.
                mPlaySound = !mPlaySound;
                // Change sound settings
                invalidateToolbar();
                break;
            case R.id.btn_flash:
                mShowFlash = !mShowFlash;
                // Change flash settings
                invalidateToolbar();
                break;
            case R.id.btn_grid:
                mShowGrid = !mShowGrid;
                // Change grid visibility
                invalidateToolbar();
                break;
            case R.id.btn_take_photo:
                // Tabs are locked before capturing so the mode can't change while the shot is
                // processed; invalidateBottomBar unlocks them again only while the buffer is
                // empty.
                setTabEnable(false);
                // true selects the snapshot path.
                takePicture(true);
                break;
            case R.id.img_preview_recent:
            case R.id.img_preview_recent_next:
                // Returns RESULT_OK with the launching intent; the captured images stay in the
                // shared buffer for the caller.
                setResult(Activity.RESULT_OK, getIntent());
                closeActivity("Done getting images");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is treated like REQUEST_REVIEW: an accepted review opens OCRActivity, and
        // anything else leaves the user on the camera.
        switch (requestCode) {
            case 1:
            case REQUEST_REVIEW:
                if (resultCode == RESULT_OK) {
                    Intent intent = new Intent(this, OCRActivity.class);
                    startActivityForResult(intent, REQUEST_OCR);
                }
                break;
            case REQUEST_OCR:
                if (resultCode == RESULT_OK) {
                    setResult(Activity.RESULT_OK, getIntent());
                    closeActivity("Done getting images");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through the same discard warning as the close button.
        displayWarningForClose();
    }

    /**
     * Treats the TabLayout's first child as the strip of tab views, dims each tab to 0.3 alpha
     * when disabling, and restores full alpha when enabling. If the child isn't a LinearLayout,
     * the exception is swallowed and the tabs stay as they are.
     */
    private void setTabEnable(boolean enable) {
        try {
            LinearLayout tabStrip = ((LinearLayout) binding.tabLayout.getChildAt(0));
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setAlpha(enable ? 1f : 0.3f);
                // Returning true consumes the touch and blocks selection, so enabled tabs get a
                // listener that lets touches through.
                tabStrip.getChildAt(i).setOnTouchListener((v, event) -> !enable);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Sends a decoded shot to the action of the current tab. The QR tab has no case because its
     * shutter is disabled.
     */
    private void onImageTaken(final Bitmap bitmap) {

        int tab = getSelectedTab();
        switch (tab) {
            case TAB_DOC:
                // The same bitmap is passed as both arguments; the bottom bar then shows it and
                // updates the count.
                BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
                invalidateBottomBar();
                break;

            case TAB_ID_CARD:
                // Cropping runs on a WorkerHandler thread, and the buffer and views are updated
                // back on the UI thread.
                WorkerHandler.execute(() -> {
                    // Only the width and height of this rect matter to cropBitmap, which scales
                    // the shot to the camera view's size.
                    Rect frame = new Rect(binding.camera.getLeft(), binding.camera.getTop(), binding.camera.getRight(), binding.camera.getBottom());
                    // Depends on mhHighlightView having been created by invalidateHighlightView
                    // after Make It Now; its crop rect is in camera-view pixels.
                    Bitmap transformed = cropBitmap(bitmap, mhHighlightView.getCropRect(), frame);
                    runOnUiThread(() -> {
                        BufferedImagesHelper.addImageToBuffer(transformed, transformed);
                        invalidateBottomBar();
                        // Single side closes after one shot with both_side false. Two-sided mode
                        // relabels the hint to Back page after the first shot and closes with
                        // both_side true after the second. Both counts rely on the buffer starting
                        // empty.
                        if (mIsSingleSide) {
                            SharedPrefUtils.saveData(CameraActivity.this, "both_side", false);
                            setResult(Activity.RESULT_OK, getIntent());
                            closeActivity("Done getting images");
                        } else {
                            if (BufferedImagesHelper.getBufferedImages().size() == 1) {
                                SharedPrefUtils.saveData(CameraActivity.this, "both_side", false);
                                binding.tvFrontPage.setText("Back page");
                            } else if (BufferedImagesHelper.getBufferedImages().size() == 2) {
                                SharedPrefUtils.saveData(CameraActivity.this, "both_side", true);
                                setResult(Activity.RESULT_OK, getIntent());
                                closeActivity("Done getting images");
                            }
                        }
                    });
                });
                break;

            case TAB_TO_DOC:
                // The conversion screens get the bitmap directly and it is not buffered, so the
                // tabs stay locked until invalidateBottomBar runs again in onResume.
                startActivity(ConvertActivity.newIntent(this, ConvertType.IMG_TO_DOC, bitmap));
                break;

            case TAB_TO_XLS:
                startActivity(ConvertActivity.newIntent(this, ConvertType.IMG_TO_XLS, bitmap));
                break;

            case TAB_OCR:
                // The shot is buffered and then reviewed as a single scan; when the review returns
                // RESULT_OK, onActivityResult moves on to OCRActivity.
                BufferedImagesHelper.addImageToBuffer(bitmap, bitmap);
                invalidateBottomBar();
                // Intent to go to review
                Intent intent = new Intent(this, CapturedImagesActivity.class);
                intent.putExtra("position", 0);
                intent.putExtra("single_scan", true);
                startActivityForResult(intent, REQUEST_REVIEW);
                binding.camera.close();
                break;
        }
    }

    private void onQrCodeDetected(@Nullable Result result) {
        if (result == null) return;
        boolean isUrl = false;
        String title = "Copy Text";
        if (result.getText().startsWith("http://") || result.getText().startsWith("https://")) {
            isUrl = true;
            title = "Open URL";
        }
        final boolean finalIsUrl = isUrl;
        // Dismissing the dialog calls invalidate, which re-attaches the frame processor that
        // removed itself on detection, so scanning resumes.
        new AlertDialog.Builder(this)
                .setTitle("Scan result")
                .setMessage(result.getText())
                .setPositiveButton(title, (dialog, which) -> {
                    if (finalIsUrl) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(result.getText()));
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        copyToClipboard(result.getText());
                    }
                })
                .setNegativeButton("Cancel", null)
                .setOnDismissListener(dialog -> invalidate())
                .show();
    }

    /**
     * Copies with an empty clip label and shows a toast; any failure is only printed.
     */
    private void copyToClipboard(String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks before discarding only when the buffer holds images; otherwise it closes at once.
     */
    private void displayWarningForClose() {
        if (BufferedImagesHelper.getBufferedImages().size() > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Warning");
            builder.setMessage("Captured images will be lost\nAre you sure to close?");
            builder.setPositiveButton("Discard", (dialog, which) -> closeActivity("Voluntary close"));
            builder.setNegativeButton("Cancel", (dialog, which) -> dialog.dismiss());
            AlertDialog dialog = builder.create();
            dialog.show();
        } else {
            closeActivity("Voluntary close");
        }
    }

    /**
     * Each toggle defaults to false when no value was saved.
     */
    private void loadSettings() {
        mSharedPreferences = getPreferences(Context.MODE_PRIVATE);
        mShowGrid = mSharedPreferences.getBoolean(SHOW_GRID_KEY, false);
        mPlaySound = mSharedPreferences.getBoolean(PLAY_SOUND_KEY, false);
        mShowFlash = mSharedPreferences.getBoolean(SHOW_FLASH_KEY, false);
    }

    /**
     * apply writes the toggles asynchronously, so onPause doesn't wait on storage.
     */
    private void saveSettings() {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(SHOW_GRID_KEY, mShowGrid);
        editor.putBoolean(PLAY_SOUND_KEY, mPlaySound);
        editor.putBoolean(SHOW_FLASH_KEY, mShowFlash);
        editor.apply();
    }

    /**
     * Resets every view to the plain capture layout, then adjusts it for the current tab. Clearing
     * the frame processors each time ensures the QR decoder runs only in the QR tab and is never
     * attached twice.
     */
    private void invalidate() {
        binding.imageCrop.setVisibility(View.GONE);
        binding.tvFrontPage.setVisibility(View.GONE);
        binding.camera.setVisibility(View.VISIBLE);
        binding.layoutCapture.setVisibility(View.VISIBLE);
        binding.layoutCardType.setVisibility(View.GONE);
        binding.layoutExample.setVisibility(View.GONE);
        binding.viewFinder.setVisibility(View.GONE);

        // The shutter is re-enabled here because the QR tab disables it.
        binding.btnTakePhoto.setEnabled(true);
        binding.camera.clearFrameProcessors();

        int tab = getSelectedTab();
        switch (tab) {
            case TAB_DOC:
                break;

            case TAB_ID_CARD:
                // The ID-card tab shows the card-type picker and example in place of the capture
                // controls until Make It Now.
                binding.layoutCapture.setVisibility(View.GONE);
                binding.layoutCardType.setVisibility(View.VISIBLE);
                binding.layoutExample.setVisibility(View.VISIBLE);
                break;

            case TAB_TO_DOC:
                break;

            case TAB_TO_XLS:
                break;

            case TAB_OCR:
                break;

            case TAB_QR:
                // Scan preview frames for QR codes instead of taking photos
                binding.btnTakePhoto.setEnabled(false);
                binding.viewFinder.setVisibility(View.VISIBLE);
                // The decoder runs on every preview frame until it finds a code.
                binding.camera.addFrameProcessor(frameProcess);
                break;
        }
    }

    /**
     * Syncs icons and camera with the toggles; the flash uses TORCH, which keeps the light on
     * during preview instead of firing only at capture.
     */
    private void invalidateToolbar() {
        binding.btnSound.setImageResource(mPlaySound ? R.drawable.ic_sound : R.drawable.ic_sound_off);
        binding.btnFlash.setImageResource(mShowFlash ? R.drawable.ic_flash_on : R.drawable.ic_flash_off);
        binding.btnGrid.setImageResource(mShowGrid ? R.drawable.ic_grid : R.drawable.ic_grid_off);
        binding.camera.setPlaySounds(mPlaySound);
        binding.camera.setFlash(mShowFlash ? Flash.TORCH : Flash.OFF);
        binding.camera.setGrid(mShowGrid ? Grid.DRAW_3X3 : Grid.OFF);
    }

    /**
     * Tabs are enabled only while the buffer is empty, which keeps a batch in one mode. The
     * preview shows the original image of the last buffered entry, and the counter shows the
     * buffer size.
     */
    private void invalidateBottomBar() {
        List<BufferedImagesHelper.BufferedImage> bufferedImages = BufferedImagesHelper.getBufferedImages();
        setTabEnable(bufferedImages.isEmpty());
        if (bufferedImages.isEmpty()) {
            binding.layoutRecentImage.setVisibility(View.GONE);
            binding.layoutRecentNext.setVisibility(View.GONE);
            binding.imgPreviewRecent.setImageBitmap(null);
            binding.tvPreviewRecentCount.setText(String.valueOf(0));
        } else {
            binding.layoutRecentImage.setVisibility(View.VISIBLE);
            binding.layoutRecentNext.setVisibility(View.VISIBLE);
            binding.imgPreviewRecent.setImageBitmap(bufferedImages.get(bufferedImages.size() - 1).getOriginalImage());
            binding.tvPreviewRecentCount.setText(String.valueOf(bufferedImages.size()));
        }
    }

    /**
     * Centres a crop box with roughly ID-card proportions over the camera view. For a vertical
     * 1080x1920 view, cropWidth = 1080*8/9 = 960 and cropHeight = 960*6/9 = 640, giving the rect
     * (60, 640, 1020, 1280). Horizontally, cropHeight is 960 and cropWidth is 640, giving (220,
     * 480, 860, 1440).
     */
    private void invalidateHighlightView() {
        CropImageView imageViewCrop = binding.imageCrop;
        if (imageViewCrop.getVisibility() != View.VISIBLE) {
            return;
        }

        if (mhHighlightView == null) {
            mhHighlightView = new HighlightView(imageViewCrop);
        }

        int width = binding.camera.getWidth();
        int height = binding.camera.getHeight();

        Matrix imageMatrix = imageViewCrop.getImageMatrix();
        Rect imageRect = new Rect(0, 0, width, height);
        int cropWidth, cropHeight;
        // Make the default size about 8/9 of the width or height
        if (mIsVertical) {
            cropWidth = Math.min(width, height) * 8 / 9;
            cropHeight = cropWidth * 6 / 9;
        } else {
            cropHeight = Math.min(width, height) * 8 / 9;
            cropWidth = cropHeight * 6 / 9;
        }

        int x = (width - cropWidth) / 2;
        int y = (height - cropHeight) / 2;

        RectF cropRect = new RectF(x, y, x + cropWidth, y + cropHeight);

        mhHighlightView.setup(imageMatrix, imageRect, cropRect, false, false);
        // Clearing the list first keeps exactly one overlay on the crop view.
        imageViewCrop.getHighlightViews().clear();
        imageViewCrop.getHighlightViews().add(mhHighlightView);
        imageViewCrop.invalidate();
    }

    private void takePicture() {
        takePicture(false);
    }

    /**
     * Does nothing when the camera isn't open. Snapshots read CameraView's private mCameraEngine
     * field by reflection and call its onPictureShutter before capturing; any reflection failure
     * is ignored and the snapshot is still taken.
     */
    private void takePicture(boolean snapShot) {
        final CameraView camera = binding.camera;
        if (!camera.isOpened()) {
            return;
        }
        binding.pbTakePhoto.setVisibility(View.VISIBLE);

        if (snapShot) {
            try {
                Field engineField = CameraView.class.getDeclaredField("mCameraEngine");
                engineField.setAccessible(true);
                CameraEngine engine = (CameraEngine) engineField.get(camera);
                // Trigger the shutter callback manually before taking the snapshot
                if (engine != null) engine.onPictureShutter(false);
            } catch (Exception ignored) {
            }
            camera.takePictureSnapshot();
        } else {
            camera.takePicture();
        }
    }

    /**
     * TabLayout returns -1 when no tab is selected, and no tab case matches that value.
     */
    private int getSelectedTab() {
        return binding.tabLayout.getSelectedTabPosition();
    }

    /**
     * Called by CameraView off the UI thread for each preview frame, which is why the dialog is
     * posted with runOnUiThread.
     */
    private final FrameProcessor frameProcess = new FrameProcessor() {
        @Override
        public void process(@NonNull Frame frame) {
            // Frames whose data isn't a byte array are skipped.
            if (frame.getDataClass() != byte[].class) return;
            Map<DecodeHintType, Object> DECODE_HINTS = Collections.singletonMap(
                    DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE)
            );
            // The decode hints restrict ZXing to QR codes; a frame with no readable code yields
            // null.
            Result result = BarcodeUtils.decodeYuv(
                    (byte[]) frame.getData(),
                    frame.getSize().getWidth(),
                    frame.getSize().getHeight(),
                    0, false,
                    DECODE_HINTS
            );
            if (result != null) {
                // The processor removes itself on the first hit, so only one dialog opens per
                // detection.
                binding.camera.removeFrameProcessor(this);
                runOnUiThread(() -> onQrCodeDetected(result));
            }
        }
    };

    /**
     * Counter-rotates the toolbar, preview, counter, progress bar and hint so they stay upright as
     * the device turns.
     */
    private void rotateView(final int deg) {
        rotateView(deg,
                binding.btnClose,
                binding.btnSound,
                binding.btnFlash,
                binding.btnGrid,
                binding.imgPreviewRecent,
                binding.imgPreviewRecentNext,
                binding.tvPreviewRecentCount,
                binding.pbTakePhoto,
                binding.tvFrontPage
        );
    }

    private void rotateView(final int deg, View... views) {
        // Angles of 180 and above are turned into negatives so the views take the short way round:
        // 270 becomes -90 and rotates views to 90, and 90 rotates them to -90.
        int normalized = deg >= 180 ? deg - 360 : deg;
        for (View v : views) {
            // Cancelling the running animation keeps quick orientation changes from queueing
            // conflicting rotations.
            v.animate().cancel();
            v.animate().rotation(-normalized).setDuration(300).start();
        }
    }

    /**
     * Defaults to true in initScanCardID and is flipped by the single-side and two-sided options.
     */
    private boolean mIsSingleSide;

    /**
     * Landscape bitmaps are rotated 90 degrees to portrait, stretched to the frame size without
     * keeping aspect ratio so the view-space crop rect applies directly, cropped, and then rotated
     * back. For example, a 1920x1080 shot becomes 1080x1920, is cropped to 960x640 and ends as
     * 640x960.
     */
    private static Bitmap cropBitmap(@NonNull Bitmap bitmap, @NonNull Rect cropRect, @NonNull Rect frame) {
        boolean flip = bitmap.getWidth() > bitmap.getHeight();
        if (flip) bitmap = rotateBitmap(bitmap, 90f);

        int left = cropRect.left;
        int top = cropRect.top;
        int width = cropRect.right - cropRect.left;
        int height = cropRect.bottom - cropRect.top;

        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, frame.right - frame.left, frame.bottom - frame.top, false);
        // The crop rect must lie inside the scaled bitmap, or createBitmap throws
        // IllegalArgumentException.
        bitmap = Bitmap.createBitmap(scaledBitmap, left, top, width, height, null, false);
        if (flip) bitmap = rotateBitmap(bitmap, -90f);

        return bitmap;
    }

    /**
     * Rotates about the origin with filtering; createBitmap shifts the result back into view, so a
     * 90-degree turn swaps width and height.
     */
    private static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }
}
