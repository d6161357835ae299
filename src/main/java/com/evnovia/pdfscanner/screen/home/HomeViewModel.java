/*
 * Adds nothing to BaseViewModel; OnboardingActivity names it as its view model class.
 */
package com.evnovia.pdfscanner.screen.home;

import com.evnovia.pdfscanner.Base.BaseViewModel;

public class HomeViewModel extends BaseViewModel {

}
