/*
 * Builds SCPendingApplicationListFunctionalityDelegateImpl for Toothpick from the
 * ListingAnalyticsTracker found in the requesting scope.
 */
package com.stepstone.base.presentation;

import app.repository.ListingAnalyticsTracker;

import toothpick.Factory;
import toothpick.Scope;

public final class SCPendingApplicationListFunctionalityDelegateImpl__Factory implements Factory<SCPendingApplicationListFunctionalityDelegateImpl> {
  @Override
  public SCPendingApplicationListFunctionalityDelegateImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ListingAnalyticsTracker param1 = targetScope.getInstance(ListingAnalyticsTracker.class);
    return new SCPendingApplicationListFunctionalityDelegateImpl(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
    // All flags are false, so Toothpick caches nothing and builds a new delegate on each request,
    // including the one made for every ListingRecommendationsFunctionalityDelegateImpl.
    return false;
  }
}
