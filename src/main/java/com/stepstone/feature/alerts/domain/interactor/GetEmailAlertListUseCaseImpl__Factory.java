/*
 * Builds GetEmailAlertListUseCaseImpl from an email alert list source plus the analytics tracker,
 * error reporter and Rx factory, all fetched from the scope that requested it. Its shape matches
 * the push list factory and differs only in the list source type. Like that factory, the class is
 * unscoped, so Toothpick constructs a new instance per injection.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetEmailAlertListUseCaseImpl__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetEmailAlertListUseCaseImpl> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetEmailAlertListUseCaseImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The list source is the only email-specific dependency; the remaining three are the shared
    // reporting and Rx helpers.
    alertdata.EmailAlertListSource listSource = targetScope.getInstance(alertdata.EmailAlertListSource.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    return new com.stepstone.feature.alerts.domain.interactor.GetEmailAlertListUseCaseImpl(listSource, analyticsTracker, errorReporter, rxFactory);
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
