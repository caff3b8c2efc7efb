/*
 * Supplies GetAlertModelFromSearchUseCase with the saved-alerts repository, analytics tracker,
 * error reporter and Rx factory, each looked up in the scope that requested the use case. The
 * factory holds no state of its own: getTargetScope hands back its argument and every annotation
 * check returns false. Toothpick therefore builds a separate instance per injection and keeps
 * nothing to release.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetAlertModelFromSearchUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetAlertModelFromSearchUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetAlertModelFromSearchUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.SavedAlertsRepository savedAlertsRepository = targetScope.getInstance(app.repository.SavedAlertsRepository.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // Constructor arguments follow the fetch order: repository first, then the reporting and Rx
    // helpers.
    return new com.stepstone.feature.alerts.domain.interactor.GetAlertModelFromSearchUseCase(savedAlertsRepository, analyticsTracker, errorReporter, rxFactory);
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
