/*
 * Supplies MapWithRadiusViewModel instances to Toothpick. createInstance fetches the auto-complete
 * config, the coordinates use case, the resources repository and a RadiusSliderValuesHelper from
 * the requesting scope. It passes them to the constructor in that order. Every annotation flag
 * returns false and the target scope is the caller's own, so this factory binds the view model to
 * no particular scope.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel;

import ag.AutoCompleteConfig;

import com.stepstone.base.core.autocomplete.domain.interactor.GetCoordinatesFormLocationNameUseCase;
import com.stepstone.base.core.common.data.SCResourcesRepository;

import toothpick.Factory;
import toothpick.Scope;

public final class MapWithRadiusViewModel__Factory implements Factory<MapWithRadiusViewModel> {
  @Override
  public MapWithRadiusViewModel createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AutoCompleteConfig autoCompleteConfig = targetScope.getInstance(AutoCompleteConfig.class);
    GetCoordinatesFormLocationNameUseCase getCoordinatesUseCase = targetScope.getInstance(GetCoordinatesFormLocationNameUseCase.class);
    SCResourcesRepository resourcesRepository = targetScope.getInstance(SCResourcesRepository.class);
    // The helper is resolved from the same scope, and its own factory in this package needs
    // AppConfig and UserSessionStore to be reachable there as well.
    RadiusSliderValuesHelper radiusSliderValuesHelper = targetScope.getInstance(RadiusSliderValuesHelper.class);
    return new MapWithRadiusViewModel(autoCompleteConfig, getCoordinatesUseCase, resourcesRepository, radiusSliderValuesHelper);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope unchanged means all four dependencies must resolve from wherever
    // the view model is requested.
    return scope;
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
}
