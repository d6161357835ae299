package com.evnovia.pdfscanner;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base of App: owns the singleton component (DaggerApp_HiltComponents_SingletonC, which
 * dagger-compiler builds from App_HiltComponents) and injects the application before its own
 * onCreate runs. The activity, fragment and view model components of the photo editor are all
 * reached from this component.
 */
public abstract class Hilt_App extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set on the first injection, so a second onCreate call does not inject again.
   */
  private boolean injected = false;

  /**
   * Creates the singleton component lazily, the first time something asks for it, with the
   * application as the context that ApplicationContextModule provides.
   */
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_App.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  /**
   * Injects the application through App_GeneratedInjector, once.
   */
  protected void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((App_GeneratedInjector) generatedComponent()).injectApp(UnsafeCasts.<App>unsafeCast(this));
    }
  }
}
