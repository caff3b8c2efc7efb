/*
 * Presents the listing screen: it stores launch data, picks how to show the listing, and passes
 * later user actions (cover letter, share, report, attachments) to use cases and trackers.
 * initialize must run first, because it stores the entry point, id, URI, referrer and search query
 * that the other methods read, and it is the only place listingServerId is set. A deep link may
 * lead to a country-change dialog instead of the listing. A single-notification entry waits for
 * app initialization through AppInitializationCallback, and a single push notification then checks
 * alert validity through AlertCheckObserver before the listing is shown. onDestroy releases the
 * listings subject and disposes four use cases.
 */
package com.stepstone.feature.listingscreen.presentation.listing.presenter

import listing.DatabaseConfig
import service.ListingNavigator
import auth.OAuthRequestResult

import android.net.Uri

import app.repository.AnalyticsTracker
import app.repository.ListingAnalyticsTracker

import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.initializer.SCApplicationInitializerProxy
import com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase
import com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase
import com.stepstone.base.domain.interactor.SCCheckAlertValidityUseCase
import com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase
import com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.SCSessionUtil
import com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment
import com.stepstone.feature.coverletter.presentation.viewmodel.CoverLetterSharedViewModel
import com.stepstone.feature.filemanager.domain.interactor.SCGetSelectedAttachmentFilesUseCase
import com.stepstone.feature.listingscreen.presentation.listing.ListingPresenter
import com.stepstone.feature.listingscreen.presentation.listing.ListingView
import com.stepstone.feature.listingscreen.util.SCListingShareTextsProvider
import com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase

import coverlettertracking.CoverLetterEventTrackingRepository
import coverlettertracking.CoverLetterEntryPoint
import extensions.toArrayList
import initialization.InitializationListener
import di.ActivityScope
import notification.NotificationTransferObject
import coverletter.JobInfo
import tracking.SearchAndListingTrackingInfo
import reactive.ResultObserver
import listingtracking.ListingScreenEventTrackingRepository
import sync.SkillsSynchronisationUseCase
import sync.WorkPreferencesSynchronizeUseCase
import model.Listing
import listings.ListingItem
import model.ListingSource
import user.UserProfile
import presenters.BasePresenter
import reportcontent.ReportUrlException

import javax.inject.Singleton

import org.jsoup.Jsoup
import subjects.ListingsSubject
import timber.log.Timber
import usecase.appendDisposable

import toothpick.InjectConstructor

@ActivityScope
@Singleton
@InjectConstructor
class ListingActivityPresenter(
    private val backgroundNotificationService: ListingNavigator,
    private val eventTrackingRepository: ListingAnalyticsTracker,
    private val listingScreenEventTrackingRepository: ListingScreenEventTrackingRepository,
    private val coverLetterEventTrackingRepository: CoverLetterEventTrackingRepository,
    private val listingShareTextsProvider: SCListingShareTextsProvider,
    private val appIndexingRepository: AnalyticsTracker,
    private val checkAlertValidityUseCase: SCCheckAlertValidityUseCase,
    private val deepLinkingService: DatabaseConfig,
    private val localeUtil: SCLocaleUtil,
    private val applicationInitializerProxy: SCApplicationInitializerProxy,
    private val markListingAsSeenUseCase: MarkListingAsSeenUseCase,
    private val getUserInfoSyncUseCase: SCGetUserInfoSyncUseCase,
    private val getSelectedAttachmentFilesUseCase: SCGetSelectedAttachmentFilesUseCase,
    private val refreshOAuthTokensIfExpiredUseCase: RefreshOAuthTokensIfExpiredUseCase,
    private val refreshUserInfoUseCase: SCRefreshUserInfoUseCase,
    private val workPreferencesSynchronizeUseCase: WorkPreferencesSynchronizeUseCase,
    private val skillsSynchronisationUseCase: SkillsSynchronisationUseCase,
    private val sessionUtil: SCSessionUtil,
    private val getReportThirdPartyContentUrlUseCase: GetReportThirdPartyContentUrlUseCase,
    private val reportThirdPartyContentExperiment: ReportThirdPartyContentExperiment
) : BasePresenter<ListingView>(), ListingPresenter {

    // Launch state copied from initialize and read later by the branching code and the inner
    // callbacks.
    private var entryPoint: SCListingScreenEntryPoint? = null
    private var listingUri: Uri? = null
    private var referrer: String? = null
    private var sourceTitle: String? = null

    // Set only by initialize, which stores a null id as an empty string; reading it before
    // initialize throws UninitializedPropertyAccessException.
    lateinit var listingServerId: String
    // Receives the attachment items that ListingsObserver copies into an ArrayList; it is released
    // in onDestroy.
    private val listingsSubject = ListingsSubject<ArrayList<ListingItem>>()

    // Starts true and becomes false after the first showListing call.
    private var firstLoad = true

    // Picks exactly one path: a DeepLink entry point is checked before the notification check, so
    // a deep link never waits for app initialization; a null entryPoint falls through to
    // showListing.
    override fun initialize(
        entryPoint: SCListingScreenEntryPoint?,
        listingServerId: String?,
        listingUri: Uri?,
        listingSource: String?,
        searchQuery: String?
    ) {
        this.entryPoint = entryPoint
        this.listingServerId = listingServerId.orEmpty()
        this.listingUri = listingUri
        this.referrer = listingSource
        this.sourceTitle = searchQuery

        if (entryPoint is SCListingScreenEntryPoint.DeepLink) {
            resolveUriOrLoad()// Listing opened from a deep link
        } else if (isSingleNotificationEntry()) {
            waitForAppInitialization()// Notification entry point flow
        } else {
            showListing()
        }
    }

    // For example, with country switching off, every deep link goes to showListing whatever its
    // URI.
    private fun resolveUriOrLoad() {
        // With country switching on, a URI for another country goes to showListingByUri. A null
        // URI shows the listing by its id. The null check short-circuits before the !!, so the !!
        // never sees null.
        if (localeUtil.isCountrySwitchEnabled() && (listingUri != null && !deepLinkingService.isCurrentCountryUri(listingUri!!))) {
            showListingByUri()
        } else {
            showListing()
        }
    }

    // The callback is an inner class, so it reads this presenter's entryPoint when initialization
    // finishes, not when it is registered.
    private fun waitForAppInitialization() {
        applicationInitializerProxy.awaitInitialization(AppInitializationCallback())
    }

    // Only these two entry points wait for initialization; any other entry that is not a deep link
    // shows the listing at once.
    private fun isSingleNotificationEntry(): Boolean {
        return entryPoint == SCListingScreenEntryPoint.SinglePushNotification || entryPoint == SCListingScreenEntryPoint.SingleSavedJobNotification
    }


    // When no view is attached the call does nothing visible, but firstLoad is still cleared.
    private fun showListing() {
        view?.showListingFragment(listingServerId)
        firstLoad = false
    }


    // Copies listingUri into a local so the null check holds for the call; with a null URI it only
    // hides loading.
    private fun showListingByUri() {
        val uri = listingUri
        if (uri != null) {
            view?.showChangeCountryDialog(deepLinkingService.getCountryName(uri))
        } else {
            view?.hideLoading()
        }
    }

    // The referrer (the listingSource passed to initialize) is the parameter checked; the result
    // arrives in AlertCheckObserver.
    private fun checkAlertValidity() {
        checkAlertValidityUseCase.execute(AlertCheckObserver(), referrer)
    }

    // Tracks the start event before the login check, so the event is recorded even when the user
    // is sent to login instead.
    override fun sendCoverLetter(
        listing: Listing,
        title: String
    ) {
        coverLetterEventTrackingRepository.trackCoverLetterStartedFromListing(CoverLetterEntryPoint.LISTING_TOP_BAR)
        if (isLoggedIn) {
            // Registers the token-refresh reaction before opening the generator.
            observeTokenRefresh()
            view?.let {
                // A null title, description or company name becomes an empty string, and Jsoup
                // parses the description HTML and keeps only its text. A NATIVE-source listing
                // gets NATIVE_LISTING as entry source; every other source gets OTHER_LISTING.
                it.openCoverLetterGenerator(
                    JobInfo(
                        jobTitle = listing.title ?: "",
                        jobDescription = Jsoup.parse(listing.description ?: "").text(),
                        companyName = listing.companyName ?: "",
                        listingId = listing.serverId,
                    ),
                    title,
                    if (listing.source == ListingSource.NATIVE) {
                        CoverLetterSharedViewModel.CoverLetterEntrySource.NATIVE_LISTING
                    } else {
                        CoverLetterSharedViewModel.CoverLetterEntrySource.OTHER_LISTING
                    }
                )
            }
        } else {
            showLoginFlow()
        }
    }

    // Reloads the user data once the OAuth tokens have been refreshed
    private fun observeTokenRefresh() {
        // Only a RefreshedTokens result triggers the reloads, and any other result is ignored. The
        // same string serves as the subscription tag and as the user-info refresh parameter.
        refreshOAuthTokensIfExpiredUseCase.appendDisposable(onNext = {
            if (it is OAuthRequestResult.RefreshedTokens) {
                refreshUserInfoUseCase.start(params = "CLG - token refresh")
                skillsSynchronisationUseCase()
                workPreferencesSynchronizeUseCase()
            }
        }, tag = "CLG - token refresh")
    }

    // Tracks a screen view, then loads the selected attachment files for this listing;
    // ListingsObserver passes them on to listingsSubject.
    override fun attachListing(currentListing: Listing) {
        appIndexingRepository.trackScreenView(currentListing.serverId, currentListing.title.orEmpty())
        getSelectedAttachmentFilesUseCase.execute(ListingsObserver(), currentListing.serverId)
    }

    // The share text embeds the listing URL, or an empty string when it is null. The share
    // tracking runs even when no view is attached to show the dialog.
    override fun shareListing(
        currentListing: Listing,
        searchAndListingTrackingInfo: SearchAndListingTrackingInfo
    ) {
        view?.showShareDialog(
            listingShareTextsProvider.provideShareTitle(currentListing),
            listingShareTextsProvider.provideShareText(currentListing, currentListing.url.orEmpty())
        )
        listingScreenEventTrackingRepository.trackListingShared(
                currentListing.serverId,
                currentListing.companyId,
                currentListing.categoryId,
                searchAndListingTrackingInfo,
                currentListing.adType,
                currentListing.position
        )
    }

    // Returns the use case's synchronous result directly, which may be null.
    override fun getCurrentUser(): UserProfile? {
        return getUserInfoSyncUseCase.executeSync()
    }

    // Mirrors attachListing, sending a tracking event with the same id and title.
    override fun detachListing(currentListing: Listing) {
        appIndexingRepository.trackEvent(currentListing.serverId, currentListing.title.orEmpty())
    }

    // Runs the base cleanup first, then releases the subject and disposes the alert-check,
    // attachment, token-refresh and user-info use cases.
    override fun onDestroy() {
        super.onDestroy()
        listingsSubject.release()
        checkAlertValidityUseCase.dispose()
        getSelectedAttachmentFilesUseCase.dispose()
        refreshOAuthTokensIfExpiredUseCase.dispose()
        refreshUserInfoUseCase.dispose()
    }

    // The experiment flag is passed to the use case along with the id when it builds the report
    // URL. A ReportUrlException hides loading and opens nothing; other exceptions propagate to the
    // caller.
    override fun reportListingUrl(listingId: String) {
        try {
            val reportUrl = getReportThirdPartyContentUrlUseCase.getUrl(
                listingId,
                reportThirdPartyContentExperiment.isReportJobAdListEnabled()
            )
            view?.openUrl(reportUrl)
        } catch (exception: ReportUrlException) {
            view?.hideLoading()
        }
    }

    // Only forwards the notification data to deep-link tracking; no navigation happens here.
    override fun setLaunchData(notificationTransferObject: NotificationTransferObject) {
        eventTrackingRepository.trackDeepLink(notificationTransferObject)
    }

    // Marks the listing as seen, passing the given string as the use case parameter.
    override fun showInfoMessage(message: String) {
        message?.let {
            markListingAsSeenUseCase.start(params = MarkListingAsSeenUseCase.Params(it))
        }
    }

    // On each attach, cancels single tagged notifications after the base class has taken the view.
    override fun attachView(mvpView: ListingView) {
        super.attachView(mvpView)
        backgroundNotificationService.cancelSingleTaggedNotifications()
    }


    // Read from the session's smart-lock flag on every access, so it is never cached.
    val isLoggedIn: Boolean
        get() = sessionUtil.isSmartLockEnabled()

    fun showLoginFlow() {
        view?.openLoginFlow()
    }

    // A push-notification entry still goes through the alert check before the listing is shown; a
    // saved-job notification shows it directly.
    inner class AppInitializationCallback : InitializationListener {

        override fun onInitialized() {
            if (entryPoint == SCListingScreenEntryPoint.SinglePushNotification) {
                checkAlertValidity()
            } else {
                showListing()
            }
        }

        override fun onInitializationFailed() {

        }
    }

    // true means the alert exists, so the new-offers count is reset and the listing shown; false
    // or an error only hides loading, and the listing is not shown.
    inner class AlertCheckObserver :
        ResultObserver<Boolean>() {
        override fun onSuccess(t: Boolean) {
            if (t) {
                view?.resetNewOffersCount()
                view?.showListingFragment(listingServerId)
            } else {
                view?.hideLoading()
                Timber.d("Something went wrong!  The user clicked a push notification for which no alert existed in the database.")
            }
        }

        override fun onError(throwable: Throwable) {
            view?.hideLoading()
            Timber.e(throwable)
        }
    }

    // Calls the base onSuccess first, then copies the list into an ArrayList because
    // listingsSubject is typed on ArrayList.
    private inner class ListingsObserver : ResultObserver<List<ListingItem>>() {
        override fun onSuccess(result: List<ListingItem>) {
            super.onSuccess(result)
            listingsSubject.emit(result.toArrayList())
        }
    }
}
