package com.stepstone.base.domain.model

/** A language of the profile: its catalogue id and the level the user speaks it at. */
data class SCLanguageItemModel(val id: Int, val level: String)
