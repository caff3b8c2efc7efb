/*
 * Shows one listing inside a host activity. When the view is created the fragment starts loading
 * the listing, and while the user scrolls it reports the scroll position to the host. Once the
 * listing arrives it fills the title, company and description views, publishes the listing through
 * an observable field, and may track that the screen was opened. All inputs come from the
 * arguments bundle that newInstance builds. Injection happens in onAttach, so the injected use
 * case and tracker are ready before onViewCreated uses them.
 */
package com.stepstone.base.core.singlelisting.presentation.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import app.repository.ListingAnalyticsTracker
import com.stepstone.base.R
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.core.singlelisting.domain.interactor.FetchListingUseCase
import di.ServiceLocator
import host.ListingScreenHost
import model.Listing
import observable.ObservableValue
import reactive.ResultObserver
import toothpick.ktp.delegate.inject
import tracking.SearchAndListingTrackingInfo

/**
 * The listing's content in its screen: loads the listing through [FetchListingUseCase], shows its
 * title, company and description, and reports it to its [ListingScreenHost].
 */
class ListingFragment : SCFragment() {

    /**
     * These delegates resolve only after ServiceLocator.inject runs in onAttach, so they must not
     * be read earlier.
     */
    private val fetchListingUseCase: FetchListingUseCase by inject()
    private val eventTrackingRepository: ListingAnalyticsTracker by inject()
    /**
     * Empty until showListing stores a loaded listing, so observers see nothing before a
     * successful load.
     */
    private val listing = ObservableValue<Listing>()

    /**
     * Read on each access. It throws if the fragment is not attached, or if the activity does not
     * implement ListingScreenHost.
     */
    private val host get() = requireActivity() as ListingScreenHost

    fun getListingField(): ObservableValue<Listing> = listing

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The scope is the activity, so the fragment gets the objects bound for that screen.
        ServiceLocator.inject(this, requireActivity())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_listing, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<ScrollView>(R.id.listing_scroll).setOnScrollChangeListener { scroll, _, scrollY, _, _ ->
            val range = (scroll as ScrollView).getChildAt(0).height - scroll.height
            // When the content fits the view the range is 0 or less, so 0 is reported instead of
            // dividing by zero.
            host.onListingScrolled(0, if (range > 0) scrollY.toFloat() / range else 0f)
        }
        loadListing()
    }

    private fun loadListing() {
        val activity = host.getScreenActivity()
        // The progress shown here is hidden on both the success and the error path.
        activity.showMainProgress()
        // A missing listing id argument is passed on as an empty string.
        fetchListingUseCase.execute(object : ResultObserver<Listing>() {
            override fun onSuccess(t: Listing) {
                activity.hideMainProgress()
                showListing(t)
            }

            override fun onError(e: Throwable) {
                // The base observer's error handling runs first, then the progress is hidden and
                // the error text is shown.
                super.onError(e)
                activity.hideMainProgress()
                // If the view is already destroyed, the safe calls skip the update.
                view?.findViewById<TextView>(R.id.listing_title)?.setText(R.string.listing_load_error)
            }
        }, requireArguments().getString(ARG_LISTING_ID).orEmpty())
    }

    private fun showListing(loaded: Listing) {
        // The host builds the display model, and the views are filled from that model's listing
        // rather than from the raw result.
        val model = host.createListingModel(loaded)
        view?.apply {
            findViewById<TextView>(R.id.listing_title).text = model.listing.title
            findViewById<TextView>(R.id.listing_company).text = model.listing.companyName
            findViewById<TextView>(R.id.listing_description).text = model.listing.description
        }
        // The listing is published only after the views are filled.
        listing.set(loaded)
        @Suppress("DEPRECATION")
        val entryPoint = requireArguments().getSerializable(ARG_ENTRY_POINT) as? SCListingScreenEntryPoint
        @Suppress("DEPRECATION")
        val trackingInfo = requireArguments().getSerializable(ARG_TRACKING_INFO) as? SearchAndListingTrackingInfo
        // Tracked once per screen: not again when the screen is recreated.
        if (entryPoint != null && trackingInfo != null && requireArguments().getBoolean(ARG_FIRST_CREATE)) {
            eventTrackingRepository.trackListingScreenOpened(loaded, trackingInfo, entryPoint)
        }
        // The host is told last, after the views and the observable field both hold the new
        // listing.
        host.onListingChanged(loaded)
    }

    override fun onDestroy() {
        // Disposing here stops a pending load from calling back after the fragment is gone.
        fetchListingUseCase.dispose()
        super.onDestroy()
    }

    companion object {
        private const val ARG_LISTING_ID = "listingServerId"
        private const val ARG_ENTRY_POINT = "entryPoint"
        private const val ARG_FIRST_CREATE = "firstCreate"
        private const val ARG_TRACKING_INFO = "trackingInfo"

        /**
         * The entry point may be null; showListing then skips tracking.
         */
        fun newInstance(
            listingServerId: String,
            entryPoint: SCListingScreenEntryPoint?,
            firstCreate: Boolean,
            trackingInfo: SearchAndListingTrackingInfo,
        ) = ListingFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_LISTING_ID, listingServerId)
                putSerializable(ARG_ENTRY_POINT, entryPoint)
                putBoolean(ARG_FIRST_CREATE, firstCreate)
                putSerializable(ARG_TRACKING_INFO, trackingInfo)
            }
        }
    }
}
