package com.stepstone.feature.resultlist.domain.interactor

/** Fetches the result list's attractor, for the use cases that fetch the offers and reload the attractor; no file calls a member of it. */
class FetchAttractorInteractor
