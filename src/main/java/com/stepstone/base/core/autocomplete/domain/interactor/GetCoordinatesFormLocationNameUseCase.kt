package com.stepstone.base.core.autocomplete.domain.interactor

/** Gets the coordinates of a location name; the map-with-radius view model is handed it; no file calls a member of it. */
class GetCoordinatesFormLocationNameUseCase
