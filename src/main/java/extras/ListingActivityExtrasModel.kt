package extras

import java.io.Serializable
import notification.NotificationTransferObject
import routing.SearchType
import tracking.SearchAndListingTrackingInfo

/** What the listing screens are started with, under the extra "listingActivityExtrasModel". */
data class ListingActivityExtrasModel(
    val listingServerId: String?,
    val trackingInfo: SearchAndListingTrackingInfo = SearchAndListingTrackingInfo(),
    val listingUri: String? = null,
    val searchQuery: String? = null,
    val notificationTransferObject: NotificationTransferObject? = null,
    val eventName: String? = null,
    val searchType: SearchType? = null,
) : Serializable
