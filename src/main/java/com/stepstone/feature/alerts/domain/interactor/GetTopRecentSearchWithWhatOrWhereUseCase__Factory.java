/*
 * Supplies GetTopRecentSearchWithWhatOrWhereUseCase by fetching the analytics tracker, error
 * reporter, Rx factory and recent-search repository from the requesting scope. The order differs
 * from the neighbouring factories, with the repository last, because the values are passed
 * positionally and must match this constructor's parameter list. Toothpick treats the class as
 * unscoped and builds it afresh on each injection.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetTopRecentSearchWithWhatOrWhereUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetTopRecentSearchWithWhatOrWhereUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetTopRecentSearchWithWhatOrWhereUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // This repository is the only input tied to recent searches; the first three are the shared
    // reporting and Rx helpers.
    app.repository.RecentSearchRepository recentSearchRepository = targetScope.getInstance(app.repository.RecentSearchRepository.class);
    return new com.stepstone.feature.alerts.domain.interactor.GetTopRecentSearchWithWhatOrWhereUseCase(analyticsTracker, errorReporter, rxFactory, recentSearchRepository);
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
