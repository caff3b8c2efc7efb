package com.stepstone.base.db.model

import routing.SearchType

/** A search of one kind, as the listing search lists similar ones: its kind and the words searched for. */
data class SearchTypeItem(val type: SearchType, val text: String)
