/*
 * Constructs the AppUpdater from experiment config, the app's PackageInfo, the update-manager
 * wrapper, a date provider, preferences and the Crashlytics wrapper. getTargetScope jumps straight
 * to the root scope, so all six dependencies come from there, and because the scope and singleton
 * flags are set, one AppUpdater is shared across the whole scope tree rather than one per
 * activity.
 */
package com.stepstone.base.screen;

import android.content.pm.PackageInfo;

import com.stepstone.base.core.common.os.SCDateProvider;
import com.stepstone.base.core.tracking.wrapper.SCCrashlyticsApiWrapper;
import com.stepstone.base.util.appUpdate.AppUpdateManagerApiWrapper;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;
import app.repository.ExperimentConfigStore;

public final class AppUpdater__Factory implements Factory<AppUpdater> {
  @Override
  public AppUpdater createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ExperimentConfigStore param1 = targetScope.getInstance(ExperimentConfigStore.class);
    PackageInfo param2 = targetScope.getInstance(PackageInfo.class);
    AppUpdateManagerApiWrapper param3 = targetScope.getInstance(AppUpdateManagerApiWrapper.class);
    SCDateProvider param4 = targetScope.getInstance(SCDateProvider.class);
    AppPreferences param5 = targetScope.getInstance(AppPreferences.class);
    SCCrashlyticsApiWrapper param6 = targetScope.getInstance(SCCrashlyticsApiWrapper.class);
    return new AppUpdater(param1, param2, param3, param4, param5, param6);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return true;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because the root scope is used, anything bound only in a child scope cannot be injected
    // here, and the instance is not tied to any child scope's lifetime.
    return scope.getRootScope();
  }
}
