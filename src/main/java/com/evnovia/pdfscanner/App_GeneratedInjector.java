package com.evnovia.pdfscanner;

import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point through which the singleton component injects the application; SingletonC in
 * App_HiltComponents implements it, and Hilt_App calls it once from onCreate.
 */
@InstallIn(SingletonComponent.class)
@GeneratedEntryPoint
public interface App_GeneratedInjector {
  /**
   * Fills the application's @Inject members, if it ever declares any.
   */
  void injectApp(App app);
}
