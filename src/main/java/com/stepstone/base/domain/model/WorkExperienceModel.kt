package com.stepstone.base.domain.model

/** One work experience of the profile; dates as yyyy-MM. */
data class WorkExperienceModel(
    val id: Int = 0,
    val position: String,
    val startDate: String,
    val endDate: String,
    val companyName: String,
    val isCurrentJob: Boolean,
)
