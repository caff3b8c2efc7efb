package com.stepstone.feature.resultlist.domain.interactor

/** Composes the first page of the result list, for the use cases that fetch the offers and reload the attractor; no file calls a member of it. */
class ComposeResultListFirstPageInteractor
