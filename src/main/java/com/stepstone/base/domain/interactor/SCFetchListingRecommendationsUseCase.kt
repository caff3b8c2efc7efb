package com.stepstone.base.domain.interactor

/** Fetches the listing recommendations; the recommendations delegate is handed it; no file calls a member of it. */
class SCFetchListingRecommendationsUseCase
