package com.stepstone.base.domain.interactor

/** Handed to SCLogOutUseCase by its factory; no file calls a member of it. */
class SCRemoveFavouritesOnLogoutUseCase
