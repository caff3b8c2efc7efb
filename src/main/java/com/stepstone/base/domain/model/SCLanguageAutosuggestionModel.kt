package com.stepstone.base.domain.model

/** A catalogue language offered for a search text. */
data class SCLanguageAutosuggestionModel(val id: Int, val name: String)
