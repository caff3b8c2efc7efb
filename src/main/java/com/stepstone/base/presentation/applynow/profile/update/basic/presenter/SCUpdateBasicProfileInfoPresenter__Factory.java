/*
 * Builds SCUpdateBasicProfileInfoPresenter for Toothpick by resolving a MapViewModelDependency, an
 * analytics tracker and two user-profile use cases from the requesting scope. It passes them to
 * the constructor in that order. No instance is cached, so every injection gets a new presenter.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.presenter;

import app.repository.ListingAnalyticsTracker;
import app.repository.MapViewModelDependency;

import com.stepstone.base.domain.interactor.SCGetUserInfoUseCase;
import com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase;

import toothpick.Factory;
import toothpick.Scope;

public final class SCUpdateBasicProfileInfoPresenter__Factory implements Factory<SCUpdateBasicProfileInfoPresenter> {
  @Override
  public SCUpdateBasicProfileInfoPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    MapViewModelDependency param1 = targetScope.getInstance(MapViewModelDependency.class);
    ListingAnalyticsTracker param2 = targetScope.getInstance(ListingAnalyticsTracker.class);
    SCGetUserInfoUseCase param3 = targetScope.getInstance(SCGetUserInfoUseCase.class);
    SCUpdateUserProfileUseCase param4 = targetScope.getInstance(SCUpdateUserProfileUseCase.class);
    return new SCUpdateBasicProfileInfoPresenter(param1, param2, param3, param4);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is used, so a presenter built in a child scope can pick up bindings
    // declared only in that child.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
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
    // With this flag and the scope flag both false, a new presenter is built each time one is
    // requested.
    return false;
  }
}
