/*
 * Keeps one ApplicationComponentManager per application, whose supplier builds the singleton
 * component with an ApplicationContextModule wrapping this application. generatedComponent()
 * delegates to that manager, and hiltInternalInject casts the result to
 * HerzrasenApplication_GeneratedInjector to fill the subclass's fields. Subclasses that override
 * onCreate must call super, as @CallSuper marks, or injection is skipped.
 */
package de.meldalio.herzrasen;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of HerzrasenApplication: builds the singleton component on first use and injects the
 * application in onCreate, before the subclass's onCreate body runs.
 */
public abstract class Hilt_HerzrasenApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerHerzrasenApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_HerzrasenApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  /**
   * A call made before onCreate sets the flag, and the call from onCreate then does nothing.
   */
  protected void hiltInternalInject() {
    if (!injected) {
      // Raised before injecting, so a nested call during injection returns at once.
      injected = true;
      ((HerzrasenApplication_GeneratedInjector) generatedComponent()).injectHerzrasenApplication(UnsafeCasts.<HerzrasenApplication>unsafeCast(this));
    }
  }
}
