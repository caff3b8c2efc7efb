/*
 * Hosts the search result list as a child fragment and handles the toolbar, navigation to
 * listings, app indexing and listing-seen marking for it. onCreate reads the Bundle arguments,
 * starts loading the top recent search to fill offersCount, compares the stored search code in
 * preferences to decide whether to skip one listing-seen event, and adds the list child once.
 * Through ListingCallbacks the child asks this fragment to open listings, and those calls share
 * sinceDate, offersCount, searchCriteria and entryPoint, which are filled in asynchronously. The
 * listing last passed to updateAppIndexing is indexed while the fragment is started.
 */
package com.stepstone.base.screen.searchresult.fragment.container

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.ActionBar
import bl.SearchCriteriaCallbacks
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import com.stepstone.base.common.event.SCEventBusProvider
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.data.mapper.SCSearchCriteriaMapper
import com.stepstone.base.data.service.SCAppIndexingRepositoryImpl
import com.stepstone.base.db.model.SCAbstractSearch
import com.stepstone.base.db.model.SearchModel
import com.stepstone.base.domain.interactor.GetTopRecentSearchUseCase
import com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.presentation.searchresult.SearchResultNavigator
import com.stepstone.base.util.ActivityHost
import com.stepstone.base.util.analytics.command.pageview.factory.SCPageViewFactory
import com.stepstone.base.util.experiment.resultlist.ResultListSearchBarConfig
import app.intent.ListingScreenIntentFactory
import com.stepstone.base.R
import ff.SearchIntentFactory
import result.ResultWrapper
import notification.NotificationTransferObject
import sorting.SortingOption
import java.util.Objects
import javax.inject.Inject
import screen.SearchSource
import mj.SearchResultToolbarBinding
import routing.SearchType
import oe.JobSearchResultListFragmentProvider
import tracking.SearchAndListingTrackingInfo
import model.Listing
import vj.ListingInfo
import model.ListingModel
import vl.ListingCallbacks
import alert.MarkListingAsSeenRequest
import ym.TopRecentSearchCallback
import app.repository.AppPreferences
import app.repository.ListingAnalyticsTracker

class SearchResultParentFragment : SCFragment(), ListingCallbacks, SearchCriteriaCallbacks,
        ActivityHost {

    /**
     * Assigned in onCreateView, so toolbar setup in onActivityCreated depends on the view having
     * been created first.
     */
    lateinit var binding: SearchResultToolbarBinding

    @Inject
    lateinit var pageViewFactory: SCPageViewFactory

    @Inject
    lateinit var eventBusProvider: SCEventBusProvider

    @Inject
    lateinit var appIndexingRepository: SCAppIndexingRepositoryImpl

    @Inject
    lateinit var markListingAsSeenUseCase: MarkListingAsSeenUseCase

    @Inject
    lateinit var eventTrackingRepository: ListingAnalyticsTracker

    @Inject
    lateinit var getTopRecentSearchUseCase: GetTopRecentSearchUseCase

    @Inject
    lateinit var jobSearchResultListFragmentProvider: JobSearchResultListFragmentProvider

    @Inject
    lateinit var listingScreenIntentFactory: ListingScreenIntentFactory

    @Inject
    lateinit var preferencesRepository: AppPreferences

    @Inject
    lateinit var searchCriteriaMapper: SCSearchCriteriaMapper

    @Inject
    lateinit var jobSearchResultNavigator: SearchResultNavigator

    @Inject
    lateinit var searchIntentFactory: SearchIntentFactory

    @Inject
    lateinit var searchBarConfig: ResultListSearchBarConfig

    private var sinceDate: Long = 0
    /**
     * Set in readArguments, and addListFragment and the open methods read it, so readArguments
     * must run before them in onCreate.
     */
    private lateinit var entryPoint: SCSearchResultsScreenEntryPoint
    private var notificationTransferObject: NotificationTransferObject? = null
    /**
     * Stays null until a top recent search arrives with a value, and navigation passes whatever
     * value is current, null included.
     */
    override var offersCount: Int? = null
    /**
     * Null until onSearchCriteriaLoaded maps the loaded criteria, so listings opened earlier
     * receive null criteria.
     */
    private var searchCriteria: SCAbstractSearch? = null
    /**
     * Set only when this instance creates the child. If a restored child already sits in the
     * container, it stays null and the navigation click takes the back-press branch.
     */
    private var listFragment: SCFragment? = null
    /**
     * Set by updateRefreshFlag and cleared by the first onListingSeen that finds it true.
     */
    private var pendingListingRefresh: Boolean = false
    /**
     * Kept so onStart and onStop can restart and stop indexing for the same listing.
     */
    private var currentListing: Listing? = null

    /**
     * requireArguments throws IllegalStateException when no arguments were set, and newInstance is
     * what sets them.
     */
    private fun readArguments() = with(requireArguments()) {
        sinceDate = getLong("sinceDate", -1)
        entryPoint = Objects.requireNonNull(getParcelable<Parcelable>("entryPoint")) as SCSearchResultsScreenEntryPoint
        notificationTransferObject = getSerializable("notificationTransferObject") as NotificationTransferObject?
    }

    override val layoutResId: Int
        get() = R.layout.sc_fragment_search_results_container

    private fun setupToolbar() {
        hostActivity?.setupToolbar(binding.searchResultToolbar.toolbarContainer.toolbar, binding.searchResultToolbar.toolbarHeader)
        val supportActionBar: ActionBar? = hostActivity?.supportActionBar
        supportActionBar?.title = " "
        supportActionBar?.subtitle = " "
        binding.searchResultToolbar.toolbarContainer.toolbar.setNavigationIcon(R.drawable.ic_bottom_navigation_tab_search)
        setupNavigationClick()
    }

    private fun addListFragment() {
        // Without this check, recreation would add a second list fragment on top of the one the
        // child fragment manager restores.
        if (childFragmentManager.findFragmentById(R.id.sc_fragment_search_result_list_fragment_container) == null) {
            listFragment = jobSearchResultListFragmentProvider.createFragment(entryPoint).also {
                addChildFragment(it, R.id.sc_fragment_search_result_list_fragment_container)
            }
        }
    }

    // The next listing-seen event is skipped once when the stored code differs from the current one.
    private fun updateRefreshFlag() {
        val storedCode = previousStateCode()
        // previousStateCode must run first because it also overwrites the stored code. With stored
        // 0 (nothing saved yet) the flag is false; with stored 123 and current 456 it is true;
        // with equal codes it is false.
        pendingListingRefresh = storedCode != 0 && currentStateCode() != storedCode
    }

    private fun setupNavigationClick() {
        binding.searchResultToolbar.toolbarContainer.toolbar.setNavigationOnClickListener {
            // The search intent starts from the list child, so that child's onActivityResult
            // receives request code 58.
            if (listFragment != null) {
                val intent = searchIntentFactory.createIntent(requireScActivity())
                listFragment?.startActivityForResult(intent, 58)
            } else {
                requireScActivity().onBackPressed()
            }
        }
    }

    private fun loadTopRecentSearch() {
        getTopRecentSearchUseCase.execute(object : TopRecentSearchCallback<ResultWrapper<SearchModel>> {
            override fun onSuccess(result: ResultWrapper<SearchModel>) {
                // offersCount changes only when a value is present, so an empty result keeps the
                // previous count.
                if (result.isPresent) {
                    offersCount = result.value.offersCount
                }
            }
        }, null)
    }

    override fun openListing(sortingOption: SortingOption, listing: Listing, trackingInfo: SearchAndListingTrackingInfo?) {
        // sortingOption is forwarded only on this path, while openListingWithEntryPoint passes
        // null in its place.
        jobSearchResultNavigator.navigateToListing(
                this,
                listing.serverId,
                offersCount,
                router,
                sortingOption,
                sinceDate,
                listing,
                searchCriteria,
                trackingInfo,
                entryPoint
        )
    }

    fun sendNotificationTransfer() {
        notificationTransferObject?.let { eventTrackingRepository.trackDeepLink(it) }
    }

    override fun openListingScreen(listing: Listing, searchAndListingTrackingInfo: SearchAndListingTrackingInfo) {
        val intent = listingScreenIntentFactory.createListingIntent(listing.serverId, listing, searchAndListingTrackingInfo, entryPoint)
        // Started from the activity, so the activity's onActivityResult receives request code 1,
        // not this fragment.
        requireActivity().startActivityForResult(intent, 1)
    }

    override fun openListingWithEntryPoint(listing: Listing, searchAndListingTrackingInfo: SearchAndListingTrackingInfo?, offerEntryPoint: SCListingScreenEntryPoint) {
        val intent =
                listingScreenIntentFactory.createListingIntentForSearch(listing.serverId, offersCount, router, null, sinceDate, listing, searchCriteria, searchAndListingTrackingInfo, offerEntryPoint)

        requireActivity().startActivityForResult(intent, 1)
    }

    override fun onScrolled(position: Int, offset: Float) {}

    override val hostActivity: SCActivity?
        get() = requireScActivity()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // When the search bar config is enabled the toolbar is hidden and never set up, so its
        // navigation click is not wired either.
        if (searchBarConfig.isEnabled) {
            binding.searchResultToolbar.root.visibility = View.GONE
        } else {
            setupToolbar()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // Order matters: the arguments must be read before addListFragment uses entryPoint, and
        // updateRefreshFlag rewrites the stored code on every creation.
        readArguments()
        loadTopRecentSearch()
        updateRefreshFlag()
        addListFragment()

        // A null savedInstanceState means a fresh creation, so a recreated fragment does not track
        // the same deep link again.
        if (notificationTransferObject != null && savedInstanceState == null) {
            sendNotificationTransfer()
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = SearchResultToolbarBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        currentListing?.serverId?.let {
            appIndexingRepository.startIndexing(it, currentListing?.title)
        }
    }

    override fun onStop() {
        currentListing?.serverId?.let {
            appIndexingRepository.stopIndexing(it, currentListing?.title)
        }
        super.onStop()
    }

    override fun createListingArgs(listing: Listing): ListingModel = ListingModel(listing, null, true, null, null, null)

    override val screenState: SearchSource
        get() = SearchSource.FROM_RESULT_LIST

    override val router: SearchType
        get() = SearchType.SEARCH

    override fun updateAppIndexing(listing: Listing) {
        // Stops indexing for the previous listing before starting the new one, so one listing is
        // indexed at a time and onStop later stops the newest.
        currentListing?.serverId?.let {
            appIndexingRepository.stopIndexing(it, currentListing?.title)
        }
        appIndexingRepository.startIndexing(listing.serverId, listing.title)
        currentListing = listing
    }

    override fun onSearchCriteriaLoaded(searchCriteriaModel: SearchCriteriaModel) {
        searchCriteria = searchCriteriaMapper.map(searchCriteriaModel, preferencesRepository.authToken)
        // Reloads the top recent search so offersCount can follow the newly loaded criteria.
        loadTopRecentSearch()
    }

    // The state code names the search on screen by its id; the stored code is that of the search
    // this screen showed last, and it is replaced by the current one as it is read.
    private fun previousStateCode(): Int {
        // "0" is the default when nothing is stored, and toInt throws NumberFormatException for a
        // non-numeric stored string.
        val storedCode = preferencesRepository.getString(STATE_CODE_KEY, "0").toInt()
        preferencesRepository.putString(STATE_CODE_KEY, currentStateCode().toString())
        return storedCode
    }

    /**
     * Objects.hashCode gives 0 for a null searchId, which updateRefreshFlag cannot tell apart from
     * nothing stored. Different ids can also share a code.
     */
    private fun currentStateCode(): Int = Objects.hashCode(requireArguments().getSerializable("searchId"))

    companion object FragmentFactory {

        private const val STATE_CODE_KEY = "searchResultsStateCode"

        // Expects a Bundle with the keys written by SearchResultArgsBuilder.build, including a
        // non-null entry point.
        fun newInstance(arguments: Bundle): SearchResultParentFragment {
            val fragment = SearchResultParentFragment()
            fragment.arguments = arguments
            return fragment
        }
    }

    override fun onListingSeen(listingInfo: ListingInfo) {
        // While the flag is set, this event is not marked and the flag is cleared, so every later
        // event is marked.
        if (pendingListingRefresh.not())
            markListingAsSeenUseCase.execute(MarkListingAsSeenRequest(), MarkListingAsSeenUseCase.Params(listingInfo.listingId))
        else
            pendingListingRefresh = false
    }
}
