/*
 * Creates GetRecentSearchFiltersUseCase from RecentSearchRepository, AnalyticsTracker,
 * ErrorReporter and SCRxFactory looked up in the requesting scope, handing them to the constructor
 * in that order. It keeps no instance, so each request through it builds a new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;

public final class GetRecentSearchFiltersUseCase__Factory implements Factory<GetRecentSearchFiltersUseCase> {
  @Override
  public GetRecentSearchFiltersUseCase createInstance(Scope scope) {
    // Using the caller's scope lets a child scope supply its own binding of any of these types
    // ahead of a parent's.
    Scope targetScope = getTargetScope(scope);
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(RecentSearchRepository.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new GetRecentSearchFiltersUseCase(recentSearchRepository, analyticsTracker, errorReporter, scRxFactory);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // No caching: Toothpick calls createInstance again for every request.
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
    return scope;
  }
}
