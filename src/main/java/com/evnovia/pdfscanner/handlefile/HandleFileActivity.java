/*
 * Receives a PDF that another app sends through a view or share intent, may show an app-open ad
 * first, then hands the PDF's URI to PDFViewerActivity and closes. setUpView switches to full
 * screen and setUpData starts initAds. With a network connection, a 5-second fallback timer and
 * the ad-loading callback both lead into checkAndShowAds, and the isAdsChecked flag lets only the
 * first of them through. Without a connection, handleIntent runs after 400 ms. The isRunning flag
 * follows onResume and onPause and decides whether an ad may be shown or the file opens directly.
 */
package com.evnovia.pdfscanner.handlefile;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.Callback;
import com.evnovia.pdfscanner.ads.OpenAdsHandle;
import com.evnovia.pdfscanner.databinding.ActivitySplashScreenBinding;
import com.evnovia.pdfscanner.pdfviewer.PDFViewerActivity;
import com.evnovia.pdfscanner.screen.home.HomeViewModel;

import java.io.File;

public class HandleFileActivity extends BaseBindingActivity<ActivitySplashScreenBinding, HomeViewModel> {

    private boolean isShowAds = false;
    private int delayAds = 1000;
    /**
     * True from onResume until onPause, and also set by initAds; when false, checkAndShowAds skips
     * the ad and goes straight to the file.
     */
    private boolean isRunning;
    /**
     * Set by the first call to checkAndShowAds, so the fallback timer and the ad callback cannot
     * both start the ad-or-open sequence.
     */
    private boolean isAdsChecked = false;

    private File mFile;
    private String filePath;
    private String fileName;
    private String tempFileExtension;
    private String tempFilePath;
    Intent filesDataRecievingIntent;
    /**
     * Main-thread handler that holds only the 5-second ad fallback, so that one runnable can be
     * cancelled by the ad callback or in onDestroy.
     */
    private final Handler adsFallbackHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onResume() {
        super.onResume();
        isRunning = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        isRunning = false;
    }

    @Override
    protected void onDestroy() {
        // Drops a fallback that is still pending so it cannot run after destruction; other delayed
        // calls rely on the isDestroyed check in handleIntent.
        adsFallbackHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public Class<HomeViewModel> getViewModel() {
        return HomeViewModel.class;
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        FullScreencall();
    }

    @Override
    public void setUpData() {
        initAds();
    }

    public void FullScreencall() {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE);
        // Below API 19 a plain visibility value is applied instead; from 19 on, the immersive
        // flags are set again without LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT > 11 && Build.VERSION.SDK_INT < 19) {
            View v = this.getWindow().getDecorView();
            v.setSystemUiVisibility(View.GONE);
        } else if (Build.VERSION.SDK_INT >= 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

    private void initAds() {
        if (isNetworkAvailable(this)) {
            // Marked running here so that an ad ready before any onPause can still be shown.
            isRunning = true;
            Runnable runnable = this::checkAndShowAds;
            // If the ad SDK has not called back within 5000 ms, this runs checkAndShowAds anyway
            // so the file still opens.
            adsFallbackHandler.postDelayed(runnable, 5000);
            OpenAdsHandle.initOpenAds(this, () -> {
                // The ad callback came first, so the fallback is cancelled; nothing runs if the
                // activity is already destroyed.
                adsFallbackHandler.removeCallbacks(runnable);
                if (!isDestroyed()) {
                    checkAndShowAds();
                }
            });
        } else new Handler(Looper.getMainLooper()).postDelayed(this::handleIntent, 400);
    }

    private void checkAndShowAds() {
        // A late ad callback after the fallback has run must not open the file a second time.
        if (isAdsChecked) return;
        isAdsChecked = true;
        // In the background no ad is shown, and the file opens after a 400 ms delay.
        if (isRunning) showOpenAds();
        else new Handler(Looper.getMainLooper()).postDelayed(this::handleIntent, 400);
    }

    private void showOpenAds() {
        // With no ad ready the file opens at once; otherwise it opens 400 ms after the ad reports
        // back through its callback.
        if (OpenAdsHandle.isCanShowOpenAds()) {
            OpenAdsHandle.showOpenAds(this, new Callback() {
                @Override
                public void callback() {
                    Handler handler = new Handler(Looper.getMainLooper());
                    handler.postDelayed(() -> HandleFileActivity.this.handleIntent(), 400);
                }
            });
        } else {
            handleIntent();
        }
    }

    private void handleIntent() {
        // A delayed call can arrive after the user has left this screen.
        if (isDestroyed()) return;

        filesDataRecievingIntent = getIntent();
        String action = filesDataRecievingIntent.getAction();
        String type = filesDataRecievingIntent.getType();

        // Only ACTION_VIEW (URI in the data) and ACTION_SEND (URI in EXTRA_STREAM) with type
        // application/pdf are acted on; for any other intent nothing is opened and finish is not
        // called.
        if (Intent.ACTION_VIEW.equals(action) && type != null) {
            if (type.equals("application/pdf")) {
                App.trackingEvent("HANDLE_VIEW");
                setItemFileClick(filesDataRecievingIntent.getData(), "");
            }
        } else if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("application/pdf".equals(type)) {
                App.trackingEvent("HANDLE_SHARE");
                Uri selectedFileUri = filesDataRecievingIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                setItemFileClick(selectedFileUri, "");
            }
        }
    }

    /**
     * filePath reaches the viewer as the "filePath" extra; from handleIntent it is always "". Any
     * exception from building or starting the intent shows a toast instead.
     */
    public void openFile(Uri uri, String filePath) {
        try {
            Intent intent = new Intent(this, PDFViewerActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a viewer already in the task instead of stacking a
            // new one. The grant flag passes this activity's read access to the incoming URI on to
            // the viewer.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setData(uri);
            intent.putExtra("filePath", filePath);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, R.string.file_opening_error, Toast.LENGTH_SHORT).show();
        }
    }

    private void setItemFileClick(Uri uri, String filePath) {
        openFile(uri, filePath);
        // Finishes straight after starting the viewer, even if opening failed, so Back from the
        // viewer does not return to this screen.
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_screen;
    }
}
