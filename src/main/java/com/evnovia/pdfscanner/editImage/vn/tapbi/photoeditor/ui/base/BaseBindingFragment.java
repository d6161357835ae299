package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.MainViewModel;

import java.util.Map;

/**
 * Base of the photo editor's data-bound fragments (not the main app's Base.BaseBindingFragment).
 * Each fragment has its own view model and shares the host activity's MainViewModel, through which
 * the edit screen and its tools talk to each other.
 */
public abstract class BaseBindingFragment<B extends ViewDataBinding, VM extends ViewModel> extends BaseFragment {
    public B binding;
    public VM viewModel;

    /**
     * The editor state shared by the host activity and all its fragments.
     */
    public MainViewModel mainViewModel;

    /**
     * Asks for runtime permissions; onPermissionGranted runs when every one of them is granted.
     */
    private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestMultiplePermissions(), this::onPermissionsResult);

    /**
     * The layout inflated and bound as the fragment's view.
     */
    public abstract int getLayoutId();

    /**
     * The fragment-scoped view model class.
     */
    protected abstract Class<VM> getViewModel();

    /**
     * Sets up the views; binding, viewModel and mainViewModel are ready.
     */
    protected abstract void onCreatedView(View rootView, Bundle savedInstanceState);

    /**
     * Runs once the permissions asked with requestPermission are all granted.
     */
    protected abstract void onPermissionGranted();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        viewModel = new ViewModelProvider(this).get(getViewModel());
        mainViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);
        onCreatedView(view, savedInstanceState);
    }

    /**
     * Calls onPermissionGranted at once when every permission is already held, otherwise asks for
     * the missing ones first.
     */
    protected void requestPermission(String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                permissionLauncher.launch(permissions);
                return;
            }
        }
        onPermissionGranted();
    }

    private void onPermissionsResult(Map<String, Boolean> result) {
        if (!result.containsValue(false)) {
            onPermissionGranted();
        }
    }
}
