package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.base;

/**
 * Hilt entry point of the photo editor's activities (an @AndroidEntryPoint activity in a Gradle
 * build; here Hilt_BaseActivity is written by hand). Everything Hilt needs lives in the base: the
 * activity component and the view-model factory that builds the editor's view models.
 */
public abstract class BaseActivity extends Hilt_BaseActivity {
}
