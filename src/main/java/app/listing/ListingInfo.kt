/*
 * Read-only view of one listing: text fields, links, position and search identifiers, expiry and
 * favourite flags and a timestamp, bundled with a Tracker and a Uri click callback returning
 * Boolean.
 */
package app.listing

import android.net.Uri
import tracking.Tracker

interface ListingInfo {
    val listingId: String
    val title: String
    val description: String
    val logoUrl: String
    val companyName: String
    val location: String
    val salary: String
    val postedDate: String
    val employer: String
    val url: String
    val applyUrl: String
    val position: Int
    val searchId: String
    val source: String
    val tag: String
    val category: String
    val key: String
    val isExpired: Boolean
    val isFavourite: Boolean
    val timestamp: Long

    val tracker: Tracker

    val clickHandler: (Uri) -> Boolean
}
