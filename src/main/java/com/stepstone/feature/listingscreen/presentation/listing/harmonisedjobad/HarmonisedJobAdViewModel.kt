/*
 * Backs the listing detail screen: loadListing fetches a Listing and caches it, and the saved
 * check, share and cover-letter actions all read that cached value. While nothing is cached, those
 * actions do nothing or return false. Results for the view are sent as ViewEvents through a single
 * ScreenActionLiveData. onListingOpened stores the share URL, so it must run before shareListing
 * to include the right link. The cover-letter action first checks the login state, then starts an
 * OAuth token refresh, builds the job data and title, and emits OpenCoverLetter.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad

import androidx.lifecycle.ViewModel
import auth.OAuthRequestResult
import com.stepstone.base.core.singlelisting.domain.interactor.FetchListingUseCase
import com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase
import com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase
import com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase
import com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase
import com.stepstone.base.util.experiment.listing.CoverLetterGeneratorExperiment
import com.stepstone.feature.coverletter.presentation.viewmodel.CoverLetterSharedViewModel.CoverLetterEntrySource
import com.stepstone.feature.listingscreen.util.SCListingShareTextsProvider
import coverletter.JobInfo
import coverlettertracking.CoverLetterEntryPoint
import coverlettertracking.CoverLetterEventTrackingRepository
import listingtracking.ListingScreenEventTrackingRepository
import livedata.ScreenActionLiveData
import app.repository.ListingRepository
import app.repository.LoginMethodStore
import logging.Logger
import model.Listing
import model.ListingSource
import user.UserProfile
import org.jsoup.Jsoup
import reactive.ResultObserver
import sync.SkillsSynchronisationUseCase
import sync.WorkPreferencesSynchronizeUseCase
import toothpick.InjectConstructor
import tracking.SearchAndListingTrackingInfo
import usecase.appendDisposable

@InjectConstructor
internal class HarmonisedJobAdViewModel(
    private val fetchListingUseCase: FetchListingUseCase,
    private val getUserInfoSyncUseCase: SCGetUserInfoSyncUseCase,
    private val refreshOAuthTokensIfExpiredUseCase: RefreshOAuthTokensIfExpiredUseCase,
    private val refreshUserInfoUseCase: SCRefreshUserInfoUseCase,
    private val markListingAsSeenUseCase: MarkListingAsSeenUseCase,
    private val skillsSynchronisationUseCase: SkillsSynchronisationUseCase,
    private val workPreferencesSynchronizeUseCase: WorkPreferencesSynchronizeUseCase,
    private val listingShareTextsProvider: SCListingShareTextsProvider,
    private val coverLetterGeneratorExperiment: CoverLetterGeneratorExperiment,
    private val listingLocalRepository: ListingRepository,
    private val listingScreenEventTrackingRepository: ListingScreenEventTrackingRepository,
    private val coverLetterEventTrackingRepository: CoverLetterEventTrackingRepository,
    private val sessionRepository: LoginMethodStore,
) : ViewModel() {

    /**
     * Stays null until the first successful fetch; a later failed load leaves any earlier listing
     * in place.
     */
    private var listing: Listing? = null
    private var jobId: String? = null

    private val events = ScreenActionLiveData<ViewEvent>()
    fun getEvents() = events

    fun loadListing(jobId: String) {
        this.jobId = jobId
        // On success the listing is cached and disposeObservable is called right away, so only the
        // first emitted listing is taken; on error LoadFailed is sent and the cache is left
        // unchanged.
        fetchListingUseCase.execute(
            object : ResultObserver<Listing>() {
                override fun onSuccess(t: Listing) {
                    Logger.d("Got listing $t")
                    listing = t
                    fetchListingUseCase.disposeObservable()
                }

                override fun onComplete() {}

                override fun onError(e: Throwable) {
                    Logger.e(e)
                    getEvents().value = ViewEvent.LoadFailed
                }
            },
            jobId
        )
    }

    /**
     * OpenCoverLetter keeps listing private, so observers read only jobInfo, entrySource and the
     * title, though listing still takes part in the data class equality.
     */
    sealed class ViewEvent {
        object LoadFailed : ViewEvent()
        data class ShareListing(val title: String?, val message: String) : ViewEvent()
        object NotLoggedIn : ViewEvent()
        data class OpenCoverLetter(
            private val listing: Listing,
            val jobInfo: JobInfo,
            val entrySource: CoverLetterEntrySource,
            val coverLetterTitle: String
        ) : ViewEvent()
    }

    val isCoverLetterEnabled: Boolean
        get() = coverLetterGeneratorExperiment.isCoverLetterEnabled()

    private var shareUrl = ""

    /**
     * Returns false until a listing is loaded; after that the repository decides.
     */
    fun isListingSaved() = listing?.let(listingLocalRepository::isListingSaved) ?: false

    /**
     * The listing is marked as seen only when it was not reached by a swipe in the search view and
     * an id is given.
     */
    fun onListingOpened(isSearchViewSwipe: Boolean, listingId: String?, urlToShare: String) {
        shareUrl = urlToShare
        if (!isSearchViewSwipe && listingId != null) {
            markListingAsSeenUseCase(params = MarkListingAsSeenUseCase.Params(listingId))
        }
    }

    /**
     * If no listing is loaded, neither the share event nor the tracking call happens.
     */
    fun shareListing(searchInfo: SearchAndListingTrackingInfo?) {
        listing?.let {
            val title = listingShareTextsProvider.provideShareTitle(it)
            val text = listingShareTextsProvider.provideShareText(it, shareUrl)
            events.value = ViewEvent.ShareListing(title, text)
            listingScreenEventTrackingRepository.trackListingShared(
                listingId = it.serverId,
                advertId = it.companyId,
                caid = it.categoryId,
                searchInfo = searchInfo,
                searchUrl = it.adType,
                gaCategory = it.position
            )
        }
    }

    /**
     * The use case runs again on every read, so each title build gets the current profile.
     */
    private val userInfo: UserProfile? get() = getUserInfoSyncUseCase()

    /**
     * Tracking runs first and so fires even when the user is logged out or no listing is loaded;
     * the login check comes before the listing check, so NotLoggedIn is sent even without a
     * listing.
     */
    fun onCoverLetterClicked(coverLetterResource: String) {
        coverLetterEventTrackingRepository.trackCoverLetterStartedFromListing(CoverLetterEntryPoint.LISTING_TOP_BAR)

        if (!sessionRepository.isSmartLockEnabled()) {
            events.value = ViewEvent.NotLoggedIn
            return
        }
        val listing = listing ?: return

        // The token refresh is started before the event is emitted, so resyncing can run while the
        // cover-letter screen opens.
        observeTokenRefresh()

        // Null fields become empty strings, and Jsoup reduces the HTML description to its plain
        // text.
        val jobInfo = JobInfo(
            listingId = listing.serverId,
            companyName = listing.companyName.orEmpty(),
            jobTitle = listing.title.orEmpty(),
            jobDescription = Jsoup.parse(listing.description.orEmpty()).text()
        )

        // A listing with source NATIVE maps to NATIVE_LISTING; every other source maps to
        // OTHER_LISTING.
        val entrySource = when (listing.source) {
            ListingSource.NATIVE -> CoverLetterEntrySource.NATIVE_LISTING
            else -> CoverLetterEntrySource.OTHER_LISTING
        }

        val coverLetterTitle = buildCoverLetterTitle(coverLetterResource)

        events.value = ViewEvent.OpenCoverLetter(
            listing = listing,
            jobInfo = jobInfo,
            entrySource = entrySource,
            coverLetterTitle = coverLetterTitle
        )
    }

    /**
     * With resource "Cover letter" and email E the title is "Cover letter - E"; a null or blank
     * email is turned into null and dropped, leaving just "Cover letter".
     */
    private fun buildCoverLetterTitle(coverLetterResource: String): String =
        listOfNotNull(coverLetterResource, userInfo?.email.orEmpty().ifBlank { null })
            .joinToString(" - ")

    // Once the OAuth tokens have been refreshed, the user's data is synchronised again
    private fun observeTokenRefresh() {
        // Each call appends another subscription under the same tag, and only a RefreshedTokens
        // result starts the user info, skills and work preference syncs.
        refreshOAuthTokensIfExpiredUseCase.appendDisposable(
            onNext = {
                if (it is OAuthRequestResult.RefreshedTokens) {
                    refreshUserInfoUseCase(params = "CLG - token refresh")
                    skillsSynchronisationUseCase()
                    workPreferencesSynchronizeUseCase()
                }
            },
            tag = "CLG - token refresh"
        )
    }
}
