/*
 * Hosts the main screen, where a bottom navigation bar swaps one of four fragments into a single
 * container. A floating button toggles a camera/gallery overlay, and either choice launches
 * PDFMakerActivity for a result. Storage permission results come from the runtime dialog below
 * Android 11 or from the all-files settings screen on Android 11 and later. Both paths feed the
 * shared AllFileViewModel, which reloads PDF files when access is granted. currentId tracks the
 * shown tab so that reselecting it does nothing. The activity registers on the default EventBus in
 * onCreate and unregisters in onDestroy.
 */
package com.evnovia.pdfscanner.screen.home;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.Base.BaseBindingActivity;
import com.evnovia.pdfscanner.R;
import com.evnovia.pdfscanner.ads.BannerAds;
import com.evnovia.pdfscanner.databinding.ActivityMainScannerBinding;
import com.evnovia.pdfscanner.fragments.allfile.AllFileViewModel;
import com.evnovia.pdfscanner.fragments.documents.DocumentMultiFragment;
import com.evnovia.pdfscanner.fragments.main.MyDocumentFragment;
import com.evnovia.pdfscanner.fragments.main.SettingFragment;
import com.evnovia.pdfscanner.fragments.main.ToolFragment;
import com.evnovia.pdfscanner.model.UpdateFolder;
import com.evnovia.pdfscanner.screen.pdfmaker.PDFMakerActivity;
import com.evnovia.pdfscanner.utility.BarsUtils;
import com.permissionx.guolindev.callback.RequestCallback;

import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBindingActivity<ActivityMainScannerBinding, AllFileViewModel>
        implements RequestCallback {
    /**
     * Request code for PDFMakerActivity; onActivityResult matches it to refresh the document lists
     * after that screen returns.
     */
    private final static int Merge_Request_CODE = 42;
    /**
     * Menu id of the tab currently shown, starting at 0 until init sets it to the scan tab; the
     * navigation listener compares against it to skip rebuilding the same fragment.
     */
    private int currentId;
    /**
     * Set true by onMessageEvent when an UpdateFolder event arrives; this class only sets it, and
     * being public, other code can read and reset it.
     */
    public boolean isUpdateDocument;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_scanner;
    }

    @Override
    public Class<AllFileViewModel> getViewModel() {
        return AllFileViewModel.class;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered guard matters because EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void setUpView(Bundle savedInstanceState) {
        BarsUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorBackground));
        BarsUtils.setAppearanceLightStatusBars(this, false);
        BarsUtils.setAppearanceLightNavigationBars(this, false);
        BarsUtils.setNavigationBarColor(this, ContextCompat.getColor(this, R.color.colorOnBackground));

        // init loads the PDF list and shows MyDocumentFragment as the first tab before banner ads
        // start.
        init();
        BannerAds.initBannerAds(this);
    }

    @Override
    public void setUpData() {
        setUpFab();

        binding.bottomNavigationView.setOnItemSelectedListener(item -> {
            int itemId = item.getItemId();
            // Returning true on a reselect keeps the item highlighted without replacing the
            // fragment, so the existing fragment keeps its state.
            if (currentId == itemId) return true;
            // Recorded before the id is matched, so an unknown id still updates currentId even
            // though false is returned below.
            currentId = itemId;

            if (itemId == R.id.item_scan) {
                replaceFragment(R.id.layout_fragment_container, new MyDocumentFragment(), "");
                return true;
            } else if (itemId == R.id.item_tool) {
                replaceFragment(R.id.layout_fragment_container, new ToolFragment(), "");
                return true;
            } else if (itemId == R.id.item_settings) {
                replaceFragment(R.id.layout_fragment_container, new SettingFragment(), "");
                return true;
            } else if (itemId == R.id.item_document) {
                replaceFragment(R.id.layout_fragment_container, new DocumentMultiFragment(), "");
                return true;
            }

            // False tells the navigation view not to mark this item as selected.
            return false;
        });
    }

    @Override
    public void onResult(boolean allGranted, List<String> grantedList, List<String> deniedList) {
        // PermissionX callback: only when every requested permission was granted does init run
        // again, reloading files and resetting to the scan tab; a partial grant changes nothing.
        if (allGranted) {
            init();
        }
    }

    private void init() {
        viewModel.loadPdfFile();
        currentId = R.id.item_scan;
        replaceFragment(R.id.layout_fragment_container, new MyDocumentFragment(), "");
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
                                           final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Answers the runtime dialog from checkStoragePermissionFromFragment; only the first
        // result, READ_EXTERNAL_STORAGE in that request's order, decides the outcome.
        if (requestCode == REQUEST_PERMISSION) {
            // The length check covers the empty arrays the system delivers when the request is
            // interrupted.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.setIsGrantPermission(true);
                App.trackingEvent("permission_ok");
                viewModel.loadPdfFile();
            } else {
                viewModel.setIsGrantPermission(false);
                App.trackingEvent("permission_failed");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The all-files-access settings screen returns no grant result, so access is checked again
        // with hasStoragePermission.
        if (requestCode == REQUEST_PERMISSION_ANDROID_11) {
            if (!hasStoragePermission()) {
                App.trackingEvent("permission_failed");
                viewModel.setIsGrantPermission(false);
            } else {
                App.trackingEvent("permission_ok");
                viewModel.loadPdfFile();
                viewModel.setIsGrantPermission(true);
            }
        } else if (requestCode == Merge_Request_CODE) {

            File myFolder = getFilesDir();
            viewModel.loadMyDocumentFiles(myFolder);
            viewModel.loadPdfFile();
            currentId = R.id.item_scan;
            replaceFragment(R.id.layout_fragment_container, new MyDocumentFragment(), "");
        }
    }

    private void setUpFab() {
        // The AtomicBoolean serves as a mutable holder, since lambdas may only capture effectively
        // final locals; each click toggles it.
        AtomicBoolean overlayVisible = new AtomicBoolean(false);
        // The overlay and both action buttons share one visibility: the first run shows them, the
        // next hides them.
        Runnable runnable = () -> {
            overlayVisible.set(!overlayVisible.get());
            int visibility = overlayVisible.get() ? View.VISIBLE : View.GONE;

            binding.fabMain.viewOverlay.setVisibility(visibility);
            binding.fabMain.btnCamera.setVisibility(visibility);
            binding.fabMain.btnGallery.setVisibility(visibility);
        };

        // Tapping the dimmed overlay itself also hides it.
        binding.fabMain.viewOverlay.setOnClickListener(view -> {
            runnable.run();
        });

        binding.fabMain.btnFabMain.setOnClickListener(view -> {
            runnable.run();
        });

        // The camera and gallery buttons hide the overlay before launching, so it is closed when
        // the user comes back.
        binding.fabMain.btnCamera.setOnClickListener(view -> {
            runnable.run();
            StartMergeActivity("CameraActivity");
        });

        binding.fabMain.btnGallery.setOnClickListener(view -> {
            runnable.run();
            StartMergeActivity("CloudFileSearch");
        });
    }


    /**
     * Passes the given string as the "ActivityAction" extra: setUpFab sends "CameraActivity" from
     * the camera button and "CloudFileSearch" from the gallery button. The result comes back
     * through onActivityResult under Merge_Request_CODE.
     */
    public void StartMergeActivity(String message) {
        Intent go_intent = new Intent(getApplicationContext(), PDFMakerActivity.class);
        go_intent.putExtra("ActivityAction", message);
        startActivityForResult(go_intent, Merge_Request_CODE);
    }


    public void checkStoragePermissionFromFragment() {
        // On Android 11 and later, storage needs all-files access granted on a settings screen
        // rather than a runtime dialog; the answer arrives in onActivityResult.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                App.trackingEvent("check_permission");
                try {
                    // Targets this package's own settings page; if no activity handles that
                    // intent, the catch falls back to the general all-files access list.
                    Uri uri = Uri.parse("package:com.evnovia.pdfscanner");
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri), REQUEST_PERMISSION_ANDROID_11);
                } catch (Exception ex) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                    startActivityForResult(intent, REQUEST_PERMISSION_ANDROID_11);
                }
            }
        } else {
            // Below Android 11 the dialog appears only when neither read nor write is granted; if
            // either one is held, nothing is requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                    ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(this, WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                App.trackingEvent("check_permission");
                ActivityCompat.requestPermissions(this, new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, REQUEST_PERMISSION);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateFolder event) {
        // ThreadMode.MAIN delivers the event on the main thread.
        isUpdateDocument = true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate so the bus keeps no reference to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private long backPressTime;

    @Override
    public void onBackPressed() {
        // Double press to exit. A first press at t=10000 stores 10000 and shows the toast. A press
        // at 11500 is not past 13000, so the activity closes; a press at 14000 shows the toast
        // again.
        if (System.currentTimeMillis() > this.backPressTime + 3000L) {
            this.backPressTime = System.currentTimeMillis();
            // The posted reset zeroes backPressTime after 3 s, so any later press counts as a
            // first press.
            getWindow().getDecorView().postDelayed(() -> backPressTime = 0, 3000L);
            Toast.makeText(this, "Press back again to exit", Toast.LENGTH_SHORT).show();
        } else {
            super.onBackPressed();
        }
    }
}
