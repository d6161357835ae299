package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.splash;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the editor's own start screen, registered in App_HiltComponents. In this app the
 * editor opens straight on the page to edit, so no screen uses it yet and it holds no state.
 */
public class SplashViewModel extends ViewModel {
    @Inject
    public SplashViewModel() {
    }
}
