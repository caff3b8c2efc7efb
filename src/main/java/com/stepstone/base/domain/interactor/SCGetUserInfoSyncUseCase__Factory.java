/*
 * Builds SCGetUserInfoSyncUseCase for Toothpick from its one dependency, the user account
 * repository, looked up in the caller's scope; unlike its neighbours it takes no analytics
 * tracker, error reporter or Rx factory.
 */
package com.stepstone.base.domain.interactor;

import app.repository.UserAccountRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUserInfoSyncUseCase__Factory implements Factory<SCGetUserInfoSyncUseCase> {
  @Override
  public SCGetUserInfoSyncUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    UserAccountRepository userAccountRepository = targetScope.getInstance(app.repository.UserAccountRepository.class);
    return new SCGetUserInfoSyncUseCase(userAccountRepository);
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

  /**
   * All five flags are false, so Toothpick keeps no shared instance of this class.
   */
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
