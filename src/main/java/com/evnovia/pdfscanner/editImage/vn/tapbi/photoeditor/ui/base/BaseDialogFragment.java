package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

/**
 * Hilt entry point of the photo editor's dialogs (an @AndroidEntryPoint dialog fragment in a
 * Gradle build; here Hilt_BaseDialogFragment is written by hand). Its host activity must be a
 * BaseActivity, so a dialog can share the activity's MainViewModel.
 */
public abstract class BaseDialogFragment extends Hilt_BaseDialogFragment {
}
