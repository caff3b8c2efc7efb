/*
 * Builds an AppRatingInstructor for Toothpick by pulling its three collaborators from the scope it
 * is asked on. Every flag reports false and getTargetScope returns the given scope unchanged, so
 * Toothpick neither caches nor releases the instructor and each request gets a new one.
 */
package com.stepstone.base.presentation.apprating.navigator;

import app.dependency.AppRatingInstructorDependency;

import app.repository.ListingAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class AppRatingInstructor__Factory implements Factory<AppRatingInstructor> {
  @Override
  public AppRatingInstructor createInstance(Scope scope) {
    // Resolution happens in the caller's own scope, so all three bindings must be visible from
    // there or from its ancestors.
    Scope targetScope = getTargetScope(scope);
    AppRatingInstructorDependency param1 = targetScope.getInstance(AppRatingInstructorDependency.class);
    AppRatingNavigator param2 = targetScope.getInstance(AppRatingNavigator.class);
    ListingAnalyticsTracker param3 = targetScope.getInstance(ListingAnalyticsTracker.class);
    return new AppRatingInstructor(param1, param2, param3);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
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
    return scope;
  }
}
