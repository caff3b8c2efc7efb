/*
 * Toothpick factory that builds an SCApplicationInitializationTrace by pulling AppPreferences and
 * an SCFirebasePerformanceApiWrapper from the scope it is given and passing them, in that order,
 * to the constructor. All annotation flags are false and the target scope is the requesting scope,
 * so Toothpick treats the class as unscoped and builds a new instance for each request.
 */
package com.stepstone.base.util.firebaseperformance;

import toothpick.Factory;
import toothpick.Scope;

public final class SCApplicationInitializationTrace__Factory implements Factory<com.stepstone.base.util.firebaseperformance.SCApplicationInitializationTrace> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.firebaseperformance.SCApplicationInitializationTrace createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so both lookups start from the requester's own
    // scope.
    Scope targetScope = getTargetScope(scope);
    app.repository.AppPreferences appPreferences = targetScope.getInstance(app.repository.AppPreferences.class);
    com.stepstone.base.core.tracking.wrapper.SCFirebasePerformanceApiWrapper performanceApiWrapper = targetScope.getInstance(com.stepstone.base.core.tracking.wrapper.SCFirebasePerformanceApiWrapper.class);
    return new com.stepstone.base.util.firebaseperformance.SCApplicationInitializationTrace(appPreferences, performanceApiWrapper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
