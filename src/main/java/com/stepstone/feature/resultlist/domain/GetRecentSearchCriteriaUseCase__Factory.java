/*
 * Builds GetRecentSearchCriteriaUseCase around RecentSearchRepository plus the shared analytics,
 * error reporting and Rx helpers, drawing each from the requesting scope. Nothing is cached by
 * this factory, so every injection creates a new use case object.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;

public final class GetRecentSearchCriteriaUseCase__Factory implements Factory<GetRecentSearchCriteriaUseCase> {
  @Override
  public GetRecentSearchCriteriaUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // RecentSearchRepository is resolved from the caller's scope or its ancestors; the same four
    // lookups in the same order build GetRecentSearchFiltersUseCase.
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(RecentSearchRepository.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new GetRecentSearchCriteriaUseCase(recentSearchRepository, analyticsTracker, errorReporter, scRxFactory);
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
    // False means no scope annotation, so getTargetScope's result only decides where dependencies
    // are resolved.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
