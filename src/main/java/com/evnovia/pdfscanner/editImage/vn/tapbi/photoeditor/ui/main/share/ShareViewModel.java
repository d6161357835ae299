package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.share;

import androidx.lifecycle.ViewModel;

import javax.inject.Inject;

/**
 * View model of the editor's share screen, registered in App_HiltComponents. In this app the
 * edited picture goes back to the PDF maker instead of being shared, so no screen uses it yet and
 * it holds no state.
 */
public class ShareViewModel extends ViewModel {
    @Inject
    public ShareViewModel() {
    }
}
