package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

/**
 * Hilt entry point of the photo editor's fragments (an @AndroidEntryPoint fragment in a Gradle
 * build; here Hilt_BaseFragment is written by hand). Its host activity must be a BaseActivity.
 */
public abstract class BaseFragment extends Hilt_BaseFragment {
}
