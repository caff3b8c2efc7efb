/*
 * Builds SCAutoCompleteFragmentViewModel for Toothpick from eleven dependencies resolved in the
 * requesting scope. Five are use cases: auto-complete data, unique recent searches, predefined
 * suggestions, popular cities and the city name from the last known location. The other six are a
 * model mapper, analytics, the auto-complete config, an empty-search-result strategy factory,
 * AppConfig and ApplyButtonDependency. The factory adds no scoping, because getTargetScope returns
 * its argument and every annotation flag is false.
 */
package com.stepstone.base.core.autocomplete.presentation.viewmodel;

import ag.AutoCompleteAnalytics;
import ag.AutoCompleteConfig;

import apply.ApplyButtonDependency;

import com.stepstone.base.core.autocomplete.domain.interactor.GetPredefinedSuggestionsListUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCFetchPopularCitiesUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetCityNameFromLastKnownLocationUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetUniqueRecentSearchUseCase;
import com.stepstone.base.core.autocomplete.domain.interactor.SCListenForAutoCompleteDataUseCase;
import com.stepstone.base.core.autocomplete.presentation.mapper.SCAutoCompleteModelMapper;
import com.stepstone.base.core.autocomplete.presentation.viewmodel.factory.SCEmptySearchResultStrategyFactory;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;

public final class SCAutoCompleteFragmentViewModel__Factory implements Factory<SCAutoCompleteFragmentViewModel> {
  @Override
  public SCAutoCompleteFragmentViewModel createInstance(Scope scope) {
    // The lookups run one after another before construction, so the view model is built only once
    // all eleven have been obtained from this scope.
    Scope targetScope = getTargetScope(scope);
    SCListenForAutoCompleteDataUseCase listenForAutoCompleteDataUseCase = targetScope.getInstance(SCListenForAutoCompleteDataUseCase.class);
    SCGetUniqueRecentSearchUseCase getUniqueRecentSearchUseCase = targetScope.getInstance(SCGetUniqueRecentSearchUseCase.class);
    GetPredefinedSuggestionsListUseCase getPredefinedSuggestionsListUseCase = targetScope.getInstance(GetPredefinedSuggestionsListUseCase.class);
    SCFetchPopularCitiesUseCase fetchPopularCitiesUseCase = targetScope.getInstance(SCFetchPopularCitiesUseCase.class);
    SCGetCityNameFromLastKnownLocationUseCase getCityNameUseCase = targetScope.getInstance(SCGetCityNameFromLastKnownLocationUseCase.class);
    SCAutoCompleteModelMapper autoCompleteModelMapper = targetScope.getInstance(SCAutoCompleteModelMapper.class);
    AutoCompleteAnalytics autoCompleteAnalytics = targetScope.getInstance(AutoCompleteAnalytics.class);
    AutoCompleteConfig autoCompleteConfig = targetScope.getInstance(AutoCompleteConfig.class);
    SCEmptySearchResultStrategyFactory emptySearchResultStrategyFactory = targetScope.getInstance(SCEmptySearchResultStrategyFactory.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    ApplyButtonDependency applyButtonDependency = targetScope.getInstance(ApplyButtonDependency.class);
    // The eleven values are passed by position in the order the constructor declares them. Adding
    // or reordering a dependency means changing both the lookups above and this call.
    return new SCAutoCompleteFragmentViewModel(listenForAutoCompleteDataUseCase, getUniqueRecentSearchUseCase,
        getPredefinedSuggestionsListUseCase, fetchPopularCitiesUseCase, getCityNameUseCase, autoCompleteModelMapper,
        autoCompleteAnalytics, autoCompleteConfig, emptySearchResultStrategyFactory, appConfig, applyButtonDependency);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // With no redirect to a parent scope, each dependency resolves from the scope that asked for
    // the view model.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // False matches the unchanged target scope, since the view model is tied to no annotated
    // scope.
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
