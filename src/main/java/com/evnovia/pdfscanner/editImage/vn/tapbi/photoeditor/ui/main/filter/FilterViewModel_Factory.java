package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.filter;

import dagger.internal.Factory;

/**
 * Builds FilterViewModel for Dagger. The view model takes nothing, so one shared factory serves every
 * caller.
 */
public final class FilterViewModel_Factory implements Factory<FilterViewModel> {
  @Override
  public FilterViewModel get() {
    return newInstance();
  }

  public static FilterViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilterViewModel newInstance() {
    return new FilterViewModel();
  }

  /**
   * The holder class delays creating the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final FilterViewModel_Factory INSTANCE = new FilterViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
