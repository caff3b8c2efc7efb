/*
 * Provides GetNotificationSettingsUseCase with four collaborators resolved from the requesting
 * scope in the constructor's order: app config, apply-button dependency, app preferences and the
 * listing navigator. No reporting or Rx helpers are injected. All annotation flags are false, so
 * Toothpick keeps no shared instance and calls createInstance again on every injection.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class GetNotificationSettingsUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.GetNotificationSettingsUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.GetNotificationSettingsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    app.repository.AppConfig appConfig = targetScope.getInstance(app.repository.AppConfig.class);
    apply.ApplyButtonDependency applyButtonDependency = targetScope.getInstance(apply.ApplyButtonDependency.class);
    app.repository.AppPreferences appPreferences = targetScope.getInstance(app.repository.AppPreferences.class);
    service.ListingNavigator listingNavigator = targetScope.getInstance(service.ListingNavigator.class);
    // The four values go positionally into the constructor, so a change to its parameter list must
    // be mirrored here.
    return new com.stepstone.feature.alerts.domain.interactor.GetNotificationSettingsUseCase(appConfig, applyButtonDependency, appPreferences, listingNavigator);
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
