/*
 * Injects the error view from inside its own constructor. The constructor calls inject, which
 * builds a view component manager on first use and passes the view to the component's injector.
 * Creating the manager is not synchronized, so it happens on whichever thread first asks for it.
 */
package de.meldalio.herzrasen.presentation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base of ErrorView: injects it through a view component built under the activity it is
 * inflated in.
 */
public abstract class Hilt_ErrorView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_ErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // This runs before ErrorView's own constructor body and field initializers.
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // Built on the first request, which is normally the inject call made from the constructor.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // Marks the view as injected first, so a second call to inject does nothing.
    if (!injected) {
      injected = true;
      ((ErrorView_GeneratedInjector) this.generatedComponent()).injectErrorView(UnsafeCasts.<ErrorView>unsafeCast(this));
    }
  }
}
