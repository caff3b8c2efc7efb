/*
 * Converts autocomplete suggestions both ways between the domain model and the list's view model,
 * as a stateless singleton.
 */
package com.stepstone.base.core.autocomplete.presentation.mapper

import cg.AutoCompleteViewModel
import gg.AutoCompleteViewHolderType
import javax.inject.Inject
import javax.inject.Singleton
import vj.AutoSuggestModel

@Singleton
class SCAutoCompleteModelMapper @Inject constructor() {

    /**
     * The view holder type comes from the caller, not from the suggestion.
     */
    fun toAutoCompleteViewModel(autoSuggestModel: AutoSuggestModel, viewHolderType: AutoCompleteViewHolderType) =
        AutoCompleteViewModel(
            autoSuggestModel.text,
            autoSuggestModel.id,
            autoSuggestModel.suggestionType,
            viewHolderType,
            autoSuggestModel.query
        )

    /**
     * Drops the view holder type and turns text into a String; query comes before suggestionType
     * here, unlike in the forward mapping.
     */
    fun toAutoSuggestModel(autoCompleteViewModel: AutoCompleteViewModel) =
        AutoSuggestModel(
            autoCompleteViewModel.text.toString(),
            autoCompleteViewModel.id,
            autoCompleteViewModel.query,
            autoCompleteViewModel.suggestionType
        )
}
