/*
 * The contract between a listing fragment and the screen hosting it.
 */
package host

import com.stepstone.base.common.activity.SCActivity
import model.Listing
import model.ListingInfo
import model.ListingModel
import routing.SearchType
import screen.SearchSource

/** The screen that shows a listing fragment: the fragment reports to it what it loads and shows. */
interface ListingScreenHost {
    /**
     * Gives the fragment its hosting activity.
     */
    fun getScreenActivity(): SCActivity
    fun createListingModel(listing: Listing): ListingModel
    fun onListingChanged(listing: Listing)
    /**
     * The fragment reports each scroll with the listing's index and a float ratio.
     */
    fun onListingScrolled(index: Int, ratio: Float)
    fun showListingInfo(info: ListingInfo)
    fun getSearchType(): SearchType?
    fun getSearchSource(): SearchSource
    /**
     * The return type is untyped, so callers must know what the host gives back.
     */
    fun getEventName(): Any?
}
