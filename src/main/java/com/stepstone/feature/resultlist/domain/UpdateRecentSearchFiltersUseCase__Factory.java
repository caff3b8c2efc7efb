/*
 * Builds UpdateRecentSearchFiltersUseCase from RecentSearchRepository, UserSessionStore, an
 * SCDateProvider and the shared analytics, error and Rx helpers, resolved from the requesting
 * scope in constructor order. No flag is set, so a new use case is created per request.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.core.common.os.SCDateProvider;
import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;
import app.repository.UserSessionStore;

public final class UpdateRecentSearchFiltersUseCase__Factory implements Factory<UpdateRecentSearchFiltersUseCase> {
  @Override
  public UpdateRecentSearchFiltersUseCase createInstance(Scope scope) {
    // Each getInstance checks the requesting scope first, then its ancestors.
    Scope targetScope = getTargetScope(scope);
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(RecentSearchRepository.class);
    UserSessionStore userSessionRepository = targetScope.getInstance(UserSessionStore.class);
    // The date provider is injected rather than created here, so a scope can bind a different
    // SCDateProvider and the use case picks it up.
    SCDateProvider scDateProvider = targetScope.getInstance(SCDateProvider.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new UpdateRecentSearchFiltersUseCase(recentSearchRepository, userSessionRepository, scDateProvider, analyticsTracker, errorReporter, scRxFactory);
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
    // False: no scope annotation, so the instance is bound to no particular scope.
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
