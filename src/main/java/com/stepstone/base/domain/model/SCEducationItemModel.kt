package com.stepstone.base.domain.model

/** An education entry of the profile; dates as yyyy-MM. */
data class SCEducationItemModel(
    val id: Int = 0,
    val schoolName: String,
    val degree: String,
    val startDate: String,
    val endDate: String,
)
