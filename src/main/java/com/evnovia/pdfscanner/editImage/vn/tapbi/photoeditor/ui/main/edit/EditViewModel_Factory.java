package com.evnovia.pdfscanner.editImage.vn.tapbi.photoeditor.ui.main.edit;

import dagger.internal.Factory;

/**
 * Builds EditViewModel for Dagger. The view model takes nothing, so one shared factory serves every
 * caller.
 */
public final class EditViewModel_Factory implements Factory<EditViewModel> {
  @Override
  public EditViewModel get() {
    return newInstance();
  }

  public static EditViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EditViewModel newInstance() {
    return new EditViewModel();
  }

  /**
   * The holder class delays creating the shared instance until create() first runs.
   */
  private static final class InstanceHolder {
    private static final EditViewModel_Factory INSTANCE = new EditViewModel_Factory();

    private InstanceHolder() {
    }
  }
}
