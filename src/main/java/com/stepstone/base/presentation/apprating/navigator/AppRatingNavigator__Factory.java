/*
 * Supplies Toothpick with an AppRatingNavigator built around the current SCActivity.
 * getTargetScope climbs to the nearest activity scope, and the scope and singleton flags make
 * Toothpick keep one navigator there for later requests.
 */
package com.stepstone.base.presentation.apprating.navigator;

import com.stepstone.base.common.activity.SCActivity;

import di.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class AppRatingNavigator__Factory implements Factory<AppRatingNavigator> {
  @Override
  public AppRatingNavigator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCActivity param1 = targetScope.getInstance(SCActivity.class);
    return new AppRatingNavigator(param1);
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
    // The SCActivity below is looked up in this ActivityScope scope, not in the scope the request
    // started from.
    return scope.getParentScope(ActivityScope.class);
  }
}
