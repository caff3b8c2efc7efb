/*
 * Builds SCGetUpdatedSavedJobUseCase for Toothpick: it resolves the saved-job event source and
 * listing repository first, then the analytics tracker, error reporter and Rx factory, and passes
 * the five to the constructor in that order.
 */
package com.stepstone.base.domain.interactor;

import events.SavedJobEventSource;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.ListingRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUpdatedSavedJobUseCase__Factory implements Factory<SCGetUpdatedSavedJobUseCase> {
  @Override
  public SCGetUpdatedSavedJobUseCase createInstance(Scope scope) {
    // Lookups go to the caller's own scope because getTargetScope returns it.
    Scope targetScope = getTargetScope(scope);
    // The event source is the constructor's first parameter, ahead of the listing repository and
    // the tracker, reporter and Rx factory.
    SavedJobEventSource savedJobEventSource = targetScope.getInstance(events.SavedJobEventSource.class);
    ListingRepository listingRepository = targetScope.getInstance(ListingRepository.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new SCGetUpdatedSavedJobUseCase(savedJobEventSource, listingRepository, analyticsTracker, errorReporter, scRxFactory);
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * All flags are false, so no scope or singleton caching applies to this class.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
