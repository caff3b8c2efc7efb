/*
 * Provides Toothpick with an SCSystemAppsNavigator that combines the Activity, the tracker
 * manager, a factory for non-fatal exception events and the intent helper. The instance is bound
 * to the nearest ActivityScope scope and kept there as a singleton, so every request within one
 * activity shares it.
 */
package com.stepstone.base.presentation.common.navigator;

import android.app.Activity;

import com.stepstone.base.util.SCIntentUtil;
import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.analytics.command.event.factory.SCNonFatalExceptionEventFactory;

import di.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class SCSystemAppsNavigator__Factory implements Factory<SCSystemAppsNavigator> {
  @Override
  public SCSystemAppsNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Asks for the framework Activity type rather than SCActivity, so a binding for Activity
    // itself must exist in the activity scope or above it.
    Activity param1 = targetScope.getInstance(Activity.class);
    SCTrackerManager param2 = targetScope.getInstance(SCTrackerManager.class);
    SCNonFatalExceptionEventFactory param3 = targetScope.getInstance(SCNonFatalExceptionEventFactory.class);
    SCIntentUtil param4 = targetScope.getInstance(SCIntentUtil.class);
    return new SCSystemAppsNavigator(param1, param2, param3, param4);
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
    return scope.getParentScope(ActivityScope.class);
  }
}
