/*
 * Creates DeleteEmailAlertUseCaseImpl for Toothpick from five dependencies, each fetched from the
 * requesting scope in turn. They are the email alert deleter and alert store plus the tracker,
 * error reporter and Rx factory. Because getTargetScope is the identity and all annotation flags
 * are false, the instance is not tied to any scope and a new one is built each time it is
 * injected.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DeleteEmailAlertUseCaseImpl__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.DeleteEmailAlertUseCaseImpl> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.DeleteEmailAlertUseCaseImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    alertdata.EmailAlertDeleter emailDeleter = targetScope.getInstance(alertdata.EmailAlertDeleter.class);
    alertdata.AlertStore alertStore = targetScope.getInstance(alertdata.AlertStore.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    // Every dependency is fetched before construction, so if any lookup throws, no use case is
    // created.
    return new com.stepstone.feature.alerts.domain.interactor.DeleteEmailAlertUseCaseImpl(emailDeleter, alertStore, analyticsTracker, errorReporter, rxFactory);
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
