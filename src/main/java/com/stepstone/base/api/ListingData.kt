package com.stepstone.base.api

/** A listing's details as the API sends them. */
class ListingData(
    val id: String?,
    val title: String?,
    val companyName: String?,
    val description: String? = null,
    val url: String? = null,
)
