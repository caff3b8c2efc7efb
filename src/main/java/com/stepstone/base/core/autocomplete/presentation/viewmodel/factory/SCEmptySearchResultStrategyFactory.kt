package com.stepstone.base.core.autocomplete.presentation.viewmodel.factory

/** Makes the autocomplete's strategy for an empty search result; the autocomplete view model is handed it; no file calls a member of it. */
class SCEmptySearchResultStrategyFactory
