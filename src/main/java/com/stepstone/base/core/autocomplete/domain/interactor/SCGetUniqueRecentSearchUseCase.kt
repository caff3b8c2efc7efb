package com.stepstone.base.core.autocomplete.domain.interactor

/** Gets the recent searches without repeats; the autocomplete view model is handed it; no file calls a member of it. */
class SCGetUniqueRecentSearchUseCase
