package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/**
 * Base of the photo editor's data-bound activities (not the main app's Base.BaseBindingActivity:
 * its hooks are setupView/setupData). It binds the layout, gets the view model from Hilt's factory
 * and then calls setupView and setupData in that order.
 */
public abstract class BaseBindingActivity<B extends ViewDataBinding, VM extends ViewModel> extends BaseActivity {
    public B binding;
    public VM viewModel;

    /**
     * The layout bound as the content view.
     */
    public abstract int getLayoutId();

    /**
     * The activity-scoped view model class; fragments of this activity get the same instance.
     */
    public abstract Class<VM> getViewModel();

    /**
     * Sets up the views; binding and viewModel are ready.
     */
    public abstract void setupView(Bundle savedInstanceState);

    /**
     * Loads or observes data once the views are set up.
     */
    public abstract void setupData();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, getLayoutId());
        binding.setLifecycleOwner(this);
        viewModel = new ViewModelProvider(this).get(getViewModel());
        setupView(savedInstanceState);
        setupData();
    }
}
