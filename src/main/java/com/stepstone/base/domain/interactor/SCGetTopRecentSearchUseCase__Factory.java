/*
 * Supplies SCGetTopRecentSearchUseCase to Toothpick: createInstance pulls four dependencies from
 * the caller's scope, ending with the recent-search repository, and calls the constructor with
 * them in the order they are fetched.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.RecentSearchRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetTopRecentSearchUseCase__Factory implements Factory<SCGetTopRecentSearchUseCase> {
  @Override
  public SCGetTopRecentSearchUseCase createInstance(Scope scope) {
    // getTargetScope hands back the same scope, so every lookup uses the caller's scope unchanged.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    // The fully qualified class literal names the same type as the imported
    // RecentSearchRepository.
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(app.repository.RecentSearchRepository.class);
    return new SCGetTopRecentSearchUseCase(analyticsTracker, errorReporter, scRxFactory, recentSearchRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * With no scope annotation reported and the singleton flags below also false, the instance is
   * tied to no scope and is not cached.
   */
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
}
