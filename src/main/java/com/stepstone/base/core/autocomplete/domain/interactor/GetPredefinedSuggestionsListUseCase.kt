package com.stepstone.base.core.autocomplete.domain.interactor

/** Gets the autocomplete's predefined suggestions; the autocomplete view model is handed it; no file calls a member of it. */
class GetPredefinedSuggestionsListUseCase
