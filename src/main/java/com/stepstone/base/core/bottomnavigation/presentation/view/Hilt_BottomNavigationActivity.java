/*
 * Wires Hilt injection into BottomNavigationActivity. The constructor registers a
 * context-available listener that calls inject. inject takes the component from the lazily created
 * ActivityComponentManager and, casting it to BottomNavigationInjector, has it fill the activity's
 * fields. The injected flag turns repeated inject calls into no-ops, and the default ViewModel
 * factory is wrapped so that Hilt-provided view models reach the activity.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view;

import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.stepstone.base.common.activity.SCActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_BottomNavigationActivity extends SCActivity implements GeneratedComponentManager<Object> {
  /**
   * The field is volatile, and getComponentManager checks it twice around componentLock, so
   * concurrent callers end up sharing one manager without taking the lock after it exists.
   */
  private volatile ActivityComponentManager componentManager;

  private final Object componentLock = new Object();

  private boolean injected = false;

  Hilt_BottomNavigationActivity() {
    super();
    // Injection waits until the activity's context is available, since the component is obtained
    // through the activity itself.
    registerOnContextAvailableListener();
  }

  private void registerOnContextAvailableListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public final ActivityComponentManager getComponentManager() {
    // The first check skips the lock once the manager exists; the second, inside the lock, stops
    // two racing threads from each creating one.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. Subclasses may override this to return
   * a different {@link ActivityComponentManager}.
   */
  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a second inject call, even one made during
      // injection, does nothing.
      injected = true;
      ((BottomNavigationInjector) generatedComponent())
          .injectBottomNavigationActivity(UnsafeCasts.<BottomNavigationActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The activity's own default factory is passed in as the fallback that the Hilt activity
    // factory wraps.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
