/*
 * Builds a CreateAlertUseCase for Toothpick: createInstance asks the target scope for five
 * collaborators and hands them positionally to the constructor. Those are the push and email
 * creation use cases plus the analytics tracker, error reporter and Rx factory. getTargetScope
 * returns the requesting scope unchanged, so lookups see that scope's bindings and those of its
 * parents. The all-false flags tell Toothpick to keep no instance, so it builds a fresh one per
 * request.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class CreateAlertUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.CreateAlertUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.CreateAlertUseCase createInstance(Scope scope) {
    // Lookups go through getTargetScope rather than the argument directly, so the choice of scope
    // is made in one place.
    Scope targetScope = getTargetScope(scope);
    com.stepstone.feature.alerts.domain.interactor.push.CreatePushAlertUseCase pushUseCase = targetScope.getInstance(com.stepstone.feature.alerts.domain.interactor.push.CreatePushAlertUseCase.class);
    com.stepstone.feature.alerts.domain.interactor.email.CreateEmailAlertUseCase emailUseCase = targetScope.getInstance(com.stepstone.feature.alerts.domain.interactor.email.CreateEmailAlertUseCase.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    return new com.stepstone.feature.alerts.domain.interactor.CreateAlertUseCase(pushUseCase, emailUseCase, analyticsTracker, errorReporter, rxFactory);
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
