package com.stepstone.base.core.autocomplete.domain.interactor

/** Listens for autocomplete data; the autocomplete view model is handed it; no file calls a member of it. */
class SCListenForAutoCompleteDataUseCase
