/*
 * Creates IsJobAgentEnabledUseCase from the apply-button dependency alone, resolved in the
 * requesting scope; with every annotation flag false, each injection gets a new instance.
 */
package com.stepstone.feature.alerts.domain.interactor;

import toothpick.Factory;
import toothpick.Scope;

public final class IsJobAgentEnabledUseCase__Factory implements Factory<com.stepstone.feature.alerts.domain.interactor.IsJobAgentEnabledUseCase> {
  @Override
  public com.stepstone.feature.alerts.domain.interactor.IsJobAgentEnabledUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The apply-button dependency is the sole input; the alert list, push-default and notification
    // settings factories in this package also request it.
    apply.ApplyButtonDependency applyButtonDependency = targetScope.getInstance(apply.ApplyButtonDependency.class);
    return new com.stepstone.feature.alerts.domain.interactor.IsJobAgentEnabledUseCase(applyButtonDependency);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Unlike the root-scoped factories, lookups stay in the caller's scope.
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
