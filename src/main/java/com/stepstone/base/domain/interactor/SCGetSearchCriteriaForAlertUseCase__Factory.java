/*
 * Builds SCGetSearchCriteriaForAlertUseCase for Toothpick by resolving the listing-search
 * repository, analytics tracker, error reporter and Rx factory from one scope and handing them to
 * the constructor. The lookups run in the constructor's argument order, so the repository comes
 * first here rather than last.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.ListingSearchRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetSearchCriteriaForAlertUseCase__Factory implements Factory<SCGetSearchCriteriaForAlertUseCase> {
  @Override
  public SCGetSearchCriteriaForAlertUseCase createInstance(Scope scope) {
    // The target scope is the given scope itself, so the lookups below start from the scope handed
    // to createInstance.
    Scope targetScope = getTargetScope(scope);
    ListingSearchRepository listingSearchRepository = targetScope.getInstance(ListingSearchRepository.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new SCGetSearchCriteriaForAlertUseCase(listingSearchRepository, analyticsTracker, errorReporter, scRxFactory);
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

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  /**
   * False means the class is not annotated to have its provider keep one instance, and the other
   * flags add no scope or singleton marker either.
   */
  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
