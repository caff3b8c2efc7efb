/*
 * Creates SCUpdateRecentSearchInDatabaseUseCase by fetching AnalyticsTracker, ErrorReporter,
 * SCRxFactory and RecentSearchRepository from the requesting scope. It passes them to the
 * constructor in that order. RecentSearchRepository is looked up by the same class as in the
 * deep-link use case factory, so both use cases get whatever binding their requesting scope
 * provides.
 */
package com.stepstone.base.core.bottomnavigation.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;

public final class SCUpdateRecentSearchInDatabaseUseCase__Factory implements Factory<SCUpdateRecentSearchInDatabaseUseCase> {
  @Override
  public SCUpdateRecentSearchInDatabaseUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(RecentSearchRepository.class);
    return new SCUpdateRecentSearchInDatabaseUseCase(analyticsTracker, errorReporter, rxFactory, recentSearchRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Using the caller's scope directly means the repository instance supplied depends on the
    // scope the use case is requested from.
    return scope;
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
}
