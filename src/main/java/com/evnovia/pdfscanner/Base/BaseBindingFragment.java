/*
 * A base fragment that inflates its layout with data binding, then gets an activity-scoped
 * ViewModel and hands control to subclass hooks. It also provides helpers to check and request
 * storage access. onCreateView fills binding from getLayoutId(). onViewCreated then fills
 * viewModel from getViewModel() and calls initView followed by initData, so both hooks can use
 * both fields. On API 30 and above, storage access means all-files access granted through a
 * settings screen. On API 23–29 it means the runtime read/write permissions, and on older versions
 * it is treated as granted.
 */
package com.evnovia.pdfscanner.Base;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
 * B is the generated binding class for the subclass layout, and T is the ViewModel class the
 * subclass returns from getViewModel().
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding, T extends ViewModel> extends Fragment {
    /**
     * This field is null until onCreateView runs.
     */
    public B binding;
    /**
     * This field is null during onCreateView and only becomes usable once onViewCreated has run.
     */
    public T viewModel;
    /**
     * This request code is static and not final, so any code can change it for every subclass.
     */
    public static int REQUEST_PERMISSION = 132;
    public static int REQUEST_PERMISSION_ANDROID_11 = 133;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root view to
        // the container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();

    }

    public abstract int getLayoutId();
    protected abstract Class<T> getViewModel();
    protected abstract void initView(View view, Bundle savedInstanceState);
    protected abstract void initData();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the activity, so every fragment in that activity asking for
        // the same class gets one shared instance that outlives this fragment's view.
        viewModel = new ViewModelProvider(requireActivity()).get(getViewModel());
        initView(view, savedInstanceState);
        initData();
    }

    public void checkStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // The dialog is shown only while access is missing, and nothing is returned, so
            // callers learn the outcome later through a result callback.
            if (!Environment.isExternalStorageManager()) {
                new AlertDialog.Builder(requireContext())
                        .setTitle(getResources().getString(R.string.permission_need))
                        .setMessage(getResources().getString(R.string.permission_need_des))

                        // Specifying a listener allows you to take an action before dismissing the dialog.
                        // The dialog is automatically dismissed when a dialog button is clicked.
                        .setPositiveButton(getResources().getString(R.string.grant_per), new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                App.trackingEvent("check_permission");
                                try {
                                    // The package name is a fixed string rather than read from the
                                    // context.
                                    Uri uri = Uri.parse("package:" + "com.evnovia.pdfscanner");
                                    Intent intent = new Intent(
                                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                                            uri
                                    );
                                    // The settings screen reports back to this fragment's
                                    // onActivityResult with request code 133.
                                    startActivityForResult(intent, REQUEST_PERMISSION_ANDROID_11);
                                } catch (Exception ex) {
                                    // If the per-app settings screen cannot be started, this opens
                                    // the general all-files-access list instead.
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION);
                                    startActivityForResult(intent, REQUEST_PERMISSION_ANDROID_11);
                                }
                                dialog.dismiss();
                            }
                        })

                        // A null listener allows the button to dismiss the dialog and take no further action.
                        .setNegativeButton(getResources().getString(R.string.cancel), null)
                        .setCancelable(false)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .show();
            }

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A request is made only when both permissions are denied; if either one is granted,
            // nothing happens.
            if (ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) !=
                    PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                            PackageManager.PERMISSION_GRANTED
            ) {
                App.trackingEvent("check_permission");
                // The request goes through the activity, so its result arrives in the activity's
                // onRequestPermissionsResult with code 132 rather than in this fragment.
                ActivityCompat.requestPermissions(requireActivity(),
                        new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        REQUEST_PERMISSION);
            }
        }
    }

    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return Environment.isExternalStorageManager();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // This returns true when either the read or the write permission is granted.
            return ContextCompat.checkSelfPermission(requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) ==
                    PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) ==
                            PackageManager.PERMISSION_GRANTED;
        }
        // Below API 23, storage permissions are granted at install time.
        return true;

    }
}
