package com.stepstone.base.core.autocomplete.presentation.viewmodel

import ag.AutoCompleteConfig
import com.stepstone.base.core.autocomplete.domain.interactor.GetCoordinatesFormLocationNameUseCase
import com.stepstone.base.core.common.data.SCResourcesRepository

/** The view model of the location map with its radius; it holds what its factory hands it. */
class MapWithRadiusViewModel(
    private val autoCompleteConfig: AutoCompleteConfig,
    private val getCoordinatesUseCase: GetCoordinatesFormLocationNameUseCase,
    private val resourcesRepository: SCResourcesRepository,
    private val radiusSliderValuesHelper: RadiusSliderValuesHelper
)
