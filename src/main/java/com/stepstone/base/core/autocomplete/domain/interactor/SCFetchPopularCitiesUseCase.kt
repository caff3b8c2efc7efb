package com.stepstone.base.core.autocomplete.domain.interactor

/** Fetches the popular cities; the autocomplete view model is handed it; no file calls a member of it. */
class SCFetchPopularCitiesUseCase
