package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.share;

import dagger.internal.Factory;

/**
 * Builds ShareViewModel for Dagger. The view model takes nothing, so one shared factory serves every
 * caller.
 */
public final class ShareViewModel_Factory implements Factory<ShareViewModel> {
  @Override
  public ShareViewModel get() {
    return newInstance();
  }

  public static ShareViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ShareViewModel newInstance() {
    return new ShareViewModel();
  }

  /**
   * The holder class delays creating the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final ShareViewModel_Factory INSTANCE = new ShareViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
