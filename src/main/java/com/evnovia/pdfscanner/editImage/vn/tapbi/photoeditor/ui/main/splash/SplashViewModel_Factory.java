package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.splash;

import dagger.internal.Factory;

/**
 * Builds SplashViewModel for Dagger. The view model takes nothing, so one shared factory serves every
 * caller.
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  @Override
  public SplashViewModel get() {
    return newInstance();
  }

  public static SplashViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SplashViewModel newInstance() {
    return new SplashViewModel();
  }

  /**
   * The holder class delays creating the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final SplashViewModel_Factory INSTANCE = new SplashViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
