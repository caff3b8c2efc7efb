/*
 * Provides DeletePushAlertUseCase by resolving six collaborators from the requesting scope: the
 * saved-alerts repository, app preferences, alert store, analytics tracker, error reporter and Rx
 * factory. Compared with the email deletion factory it takes a repository and preferences instead
 * of an email deleter, but shares the alert store and the reporting trio. Toothpick sees every
 * annotation flag as false, so it creates an unscoped instance on each request.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class DeletePushAlertUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.DeletePushAlertUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.DeletePushAlertUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.SavedAlertsRepository savedAlertsRepository = targetScope.getInstance(app.repository.SavedAlertsRepository.class);
    app.repository.AppPreferences appPreferences = targetScope.getInstance(app.repository.AppPreferences.class);
    alertdata.AlertStore alertStore = targetScope.getInstance(alertdata.AlertStore.class);
    reporting.AnalyticsTracker analyticsTracker = targetScope.getInstance(reporting.AnalyticsTracker.class);
    reporting.ErrorReporter errorReporter = targetScope.getInstance(reporting.ErrorReporter.class);
    com.stepstone.base.util.rx.SCRxFactory rxFactory = targetScope.getInstance(com.stepstone.base.util.rx.SCRxFactory.class);
    return new com.stepstone.feature.alerts.domain.interactor.DeletePushAlertUseCase(savedAlertsRepository, appPreferences, alertStore, analyticsTracker, errorReporter, rxFactory);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument means the dependencies come from whichever scope performed the
    // injection, not from the root.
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
