/*
 * Supplies GetUpdatedApplyStatusListingUseCase, combining ApplyStatusRepository, ListingRepository
 * and AppPreferences with the usual analytics, error and Rx helpers. All six come from the
 * requesting scope and go to the constructor in the order fetched; no flag is set, so a new use
 * case is made per request.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ApplyStatusRepository;
import app.repository.AppPreferences;
import app.repository.ListingRepository;

public final class GetUpdatedApplyStatusListingUseCase__Factory implements Factory<GetUpdatedApplyStatusListingUseCase> {
  @Override
  public GetUpdatedApplyStatusListingUseCase createInstance(Scope scope) {
    // All six lookups finish before the constructor runs, so a lookup that throws leaves no partly
    // built use case behind.
    Scope targetScope = getTargetScope(scope);
    ApplyStatusRepository applyStatusRepository = targetScope.getInstance(ApplyStatusRepository.class);
    ListingRepository listingRepository = targetScope.getInstance(ListingRepository.class);
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new GetUpdatedApplyStatusListingUseCase(applyStatusRepository, listingRepository, appPreferences, analyticsTracker, errorReporter, scRxFactory);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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

  @Override
  public Scope getTargetScope(Scope scope) {
    // The requesting scope is used as is; nothing is bound into a parent.
    return scope;
  }
}
