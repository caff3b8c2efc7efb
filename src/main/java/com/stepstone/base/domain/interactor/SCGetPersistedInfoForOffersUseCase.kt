package com.stepstone.base.domain.interactor

/** Gets what is kept on the device about the listed offers; the recommendations delegate is handed it; no file calls a member of it. */
class SCGetPersistedInfoForOffersUseCase
