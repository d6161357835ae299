package com.evnovia.pdfscanner.Base;

import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Base of the app's view models: collects the Rx subscriptions a view model starts, so they are
 * all disposed when it is cleared. Concrete, because screens with no data of their own (the tools
 * tab) use it as is.
 */
public class BaseViewModel extends ViewModel {
    /**
     * Subscriptions of this view model; disposed in onCleared.
     */
    protected CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Stops every running subscription when the owner is gone for good.
     */
    @Override
    protected void onCleared() {
        compositeDisposable.dispose();
        super.onCleared();
    }
}
