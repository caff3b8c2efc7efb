package com.stepstone.base.presentation.applynow.profile.update.basic.presenter

import app.repository.ListingAnalyticsTracker
import app.repository.MapViewModelDependency
import com.stepstone.base.domain.interactor.SCGetUserInfoUseCase
import com.stepstone.base.domain.interactor.SCUpdateUserProfileUseCase
import profile.ProfilePresenter

/** The presenter of the basic profile info screen; it holds what its factory hands it. */
class SCUpdateBasicProfileInfoPresenter(
    private val pageViewTrackingRepository: MapViewModelDependency,
    private val listingAnalyticsTracker: ListingAnalyticsTracker,
    private val getUserInfoUseCase: SCGetUserInfoUseCase,
    private val updateUserProfileUseCase: SCUpdateUserProfileUseCase
) : ProfilePresenter
