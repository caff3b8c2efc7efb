package com.stepstone.base.core.autocomplete.domain.interactor

/** Gets the city name of the last known location; the autocomplete view model is handed it; no file calls a member of it. */
class SCGetCityNameFromLastKnownLocationUseCase
