package com.stepstone.base.domain.interactor

import app.repository.AppPreferences
import app.repository.ListingAnalyticsTracker
import app.repository.LoadingStateListener
import app.repository.OnboardingState
import app.repository.UserAccountRepository
import com.stepstone.base.core.common.os.SCWebViewUtil
import com.stepstone.base.util.SCSessionUtil
import session.LogoutRepository
import startup.AppInitializer

/** Built by its factory; no file calls a member of it. */
class SCLogOutUseCase(
    private val sessionUtil: SCSessionUtil,
    private val userAccountRepository: UserAccountRepository,
    private val deleteAllApplicationsUseCase: SCDeleteAllApplicationsUseCase,
    private val deleteAttachmentsDirectoryUseCase: SCDeleteAttachmentsDirectoryUseCase,
    private val removeFavouritesOnLogoutUseCase: SCRemoveFavouritesOnLogoutUseCase,
    private val logoutRepository: LogoutRepository,
    private val appPreferences: AppPreferences,
    private val onboardingState: OnboardingState,
    private val listingAnalyticsTracker: ListingAnalyticsTracker,
    private val loadingStateListener: LoadingStateListener,
    private val webViewUtil: SCWebViewUtil,
    private val appInitializer: AppInitializer,
)
