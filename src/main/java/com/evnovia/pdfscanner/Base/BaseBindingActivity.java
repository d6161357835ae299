package com.evnovia.pdfscanner.Base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.pdfscanner.App;
import com.evnovia.pdfscanner.R;

/**
 * Base for data-bound activities, the twin of BaseBindingFragment. Subclasses supply the layout id
 * and the ViewModel class; onCreate binds the layout, creates the ViewModel, then calls setUpView
 * (views, adapters) and setUpData (observers, content) in that order. It also holds the shared
 * storage-permission handling and the fragment and network helpers the screens use.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, T extends ViewModel> extends AppCompatActivity {
    /**
     * The bound layout of the screen, set in onCreate.
     */
    public B binding;
    /**
     * The screen's view model, created in onCreate before setUpView.
     */
    public T viewModel;
    /**
     * Request code of the read/write storage permission request (below Android 11); the same
     * value as BaseBindingFragment's, since fragments route that request through the activity.
     */
    public static int REQUEST_PERMISSION = 132;
    /**
     * Request code of the all-files access settings screen (Android 11 and later).
     */
    public static int REQUEST_PERMISSION_ANDROID_11 = 133;

    /**
     * The data-binding layout of the screen.
     */
    public abstract int getLayoutId();

    /**
     * The view model class the screen uses.
     */
    public abstract Class<T> getViewModel();

    /**
     * Sets up views, bars and adapters; runs right after the layout is bound.
     */
    public abstract void setUpView(Bundle savedInstanceState);

    /**
     * Starts observers and loads content; runs after setUpView.
     */
    public abstract void setUpData();

    /**
     * Binds the layout, creates the view model, then calls setUpView and setUpData.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        // Activity-scoped, so fragments asking their activity for the same class share it.
        viewModel = new ViewModelProvider(this).get(getViewModel());
        setUpView(savedInstanceState);
        setUpData();
    }

    /**
     * Shows the fragment in the container, replacing whatever it held.
     */
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(containerId, fragment, tag)
                .commit();
    }

    /**
     * True while a connected network is active; offline, the screens skip ads.
     */
    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        }
        return false;
    }

    /**
     * Asks for storage access when it is missing: from Android 11 on, a dialog leads to the
     * all-files access settings (answer in onActivityResult with REQUEST_PERMISSION_ANDROID_11);
     * before, the read/write permissions are requested (answer in onRequestPermissionsResult with
     * REQUEST_PERMISSION).
     */
    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                new AlertDialog.Builder(this)
                        .setTitle(getString(R.string.permission_need))
                        .setMessage(getString(R.string.permission_need_des))
                        .setPositiveButton(getString(R.string.grant_per), (dialog, which) -> {
                            App.trackingEvent("check_permission");
                            // The app's own settings page first; the general list if it cannot
                            // be opened.
                            try {
                                Uri uri = Uri.parse("package:" + getPackageName());
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri),
                                        REQUEST_PERMISSION_ANDROID_11);
                            } catch (Exception ex) {
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION),
                                        REQUEST_PERMISSION_ANDROID_11);
                            }
                            dialog.dismiss();
                        })
                        .setNegativeButton(getString(R.string.cancel), null)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                App.trackingEvent("check_permission");
                ActivityCompat.requestPermissions(this,
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION);
            }
        }
    }

    /**
     * Whether the app may read the shared storage: all-files access from Android 11 on, the read
     * or write permission before.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
