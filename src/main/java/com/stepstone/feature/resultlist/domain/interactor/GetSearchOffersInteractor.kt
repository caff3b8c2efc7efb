package com.stepstone.feature.resultlist.domain.interactor

/** Gets the offers of a search, for the use cases that fetch the offers and reload the attractor; no file calls a member of it. */
class GetSearchOffersInteractor
