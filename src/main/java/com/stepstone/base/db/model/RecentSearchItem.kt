package com.stepstone.base.db.model

/** A recent search as a list of searches shows it. */
data class RecentSearchItem(val searchId: Int, val keywords: String?, val locationName: String, val offersCount: Int)
