/*
 * Empty subclass of BaseViewModel that adds no fields or methods of its own.
 */
package com.evnovia.pdfscanner.editImage.activity;

import com.evnovia.pdfscanner.Base.BaseViewModel;

public class FilterViewModel extends BaseViewModel {
}
