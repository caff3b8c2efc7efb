package com.stepstone.base.core.autocomplete.presentation.viewmodel

import ag.AutoCompleteAnalytics
import ag.AutoCompleteConfig
import app.repository.AppConfig
import apply.ApplyButtonDependency
import com.stepstone.base.core.autocomplete.domain.interactor.GetPredefinedSuggestionsListUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCFetchPopularCitiesUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetCityNameFromLastKnownLocationUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCGetUniqueRecentSearchUseCase
import com.stepstone.base.core.autocomplete.domain.interactor.SCListenForAutoCompleteDataUseCase
import com.stepstone.base.core.autocomplete.presentation.mapper.SCAutoCompleteModelMapper
import com.stepstone.base.core.autocomplete.presentation.viewmodel.factory.SCEmptySearchResultStrategyFactory

/** The view model of the autocomplete screen; it holds what its factory hands it. */
class SCAutoCompleteFragmentViewModel(
    private val listenForAutoCompleteDataUseCase: SCListenForAutoCompleteDataUseCase,
    private val getUniqueRecentSearchUseCase: SCGetUniqueRecentSearchUseCase,
    private val getPredefinedSuggestionsListUseCase: GetPredefinedSuggestionsListUseCase,
    private val fetchPopularCitiesUseCase: SCFetchPopularCitiesUseCase,
    private val getCityNameUseCase: SCGetCityNameFromLastKnownLocationUseCase,
    private val autoCompleteModelMapper: SCAutoCompleteModelMapper,
    private val autoCompleteAnalytics: AutoCompleteAnalytics,
    private val autoCompleteConfig: AutoCompleteConfig,
    private val emptySearchResultStrategyFactory: SCEmptySearchResultStrategyFactory,
    private val appConfig: AppConfig,
    private val applyButtonDependency: ApplyButtonDependency
)
