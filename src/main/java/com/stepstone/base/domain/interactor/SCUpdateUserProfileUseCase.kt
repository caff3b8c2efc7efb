package com.stepstone.base.domain.interactor

/** Updates the user's profile; the basic profile info presenter is handed it; no file calls a member of it. */
class SCUpdateUserProfileUseCase
