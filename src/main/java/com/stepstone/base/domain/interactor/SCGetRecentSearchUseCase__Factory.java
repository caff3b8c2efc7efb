/*
 * Builds SCGetRecentSearchUseCase for Toothpick: createInstance resolves the analytics tracker,
 * error reporter, Rx factory and recent-search repository from the caller's scope and passes them
 * to the constructor in that order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.RecentSearchRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetRecentSearchUseCase__Factory implements Factory<SCGetRecentSearchUseCase> {
  @Override
  public SCGetRecentSearchUseCase createInstance(Scope scope) {
    // getTargetScope returns its argument, so every dependency below comes from the scope the
    // caller passed in.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(app.repository.RecentSearchRepository.class);
    return new SCGetRecentSearchUseCase(analyticsTracker, errorReporter, scRxFactory, recentSearchRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so Toothpick treats the class as unscoped and unreleasable and does
   * not keep one shared instance of it.
   */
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

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
