/*
 * Toothpick factory for SCContextualHintsUtil that resolves AppPreferences, an
 * SCTapTargetViewApiWrapper, a ListingAnalyticsTracker and an SCAndroidObjectsFactory from the
 * root scope and passes them to the constructor in that order. The singleton and scope flags are
 * true, so one instance is shared across the whole scope tree.
 */
package com.stepstone.base.util.hints;

import toothpick.Factory;
import toothpick.Scope;

public final class SCContextualHintsUtil__Factory implements Factory<com.stepstone.base.util.hints.SCContextualHintsUtil> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.hints.SCContextualHintsUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.AppPreferences appPreferences = targetScope.getInstance(app.repository.AppPreferences.class);
    com.stepstone.base.util.hints.wrapper.SCTapTargetViewApiWrapper tapTargetViewApiWrapper = targetScope.getInstance(com.stepstone.base.util.hints.wrapper.SCTapTargetViewApiWrapper.class);
    app.repository.ListingAnalyticsTracker trackerHandler = targetScope.getInstance(app.repository.ListingAnalyticsTracker.class);
    com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory androidObjectsFactory = targetScope.getInstance(com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory.class);
    // Arguments are positional, so reordering the constructor's parameters needs the same change
    // here.
    return new com.stepstone.base.util.hints.SCContextualHintsUtil(appPreferences, tapTargetViewApiWrapper, trackerHandler, androidObjectsFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Building at the root lets the singleton outlive any activity or fragment scope, so its
    // dependencies must be bound at the root.
    return scope.getRootScope();
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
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
  public boolean hasScopeAnnotation() {
    return true;
  }
}
