/*
 * Each intent and the filter that receives it share one action string, so senders and receivers
 * stay matched only when both come from this class. The extra keys are fixed here.
 */
package com.stepstone.base.util

import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/** The local broadcasts that tell of saved jobs added, updated or merged from the server. */
class SCFavouriteChangeEventUtil {

    fun createNewSavedJobsFilter() = IntentFilter(NEW_SAVED_JOBS_EVENT)

    fun createUpdatedSavedJobsFilter() = IntentFilter(UPDATED_SAVED_JOBS_EVENT)

    /**
     * The ids go in as a String array rather than a list, so they have to be read back with
     * getStringArrayExtra.
     */
    fun createNewSavedJobsIntent(listingsServerIds: List<String>): Intent =
        Intent(NEW_SAVED_JOBS_EVENT).putExtra("listingsServerIds", listingsServerIds.toTypedArray())

    fun createUpdatedSavedJobIntent(listingId: String, listingServerId: String): Intent =
        Intent(UPDATED_SAVED_JOBS_EVENT).putExtra("listingId", listingId).putExtra("listingServerId", listingServerId)

    /**
     * setPackage limits delivery to this app's own components; this class makes no filter for this
     * action.
     */
    fun createFavouritesChangedIntent(context: Context): Intent =
        Intent(FAVOURITES_CHANGED_EVENT).setPackage(context.packageName)

    private companion object {
        const val NEW_SAVED_JOBS_EVENT = "com.stepstone.base.NEW_SAVED_JOBS_EVENT"
        const val UPDATED_SAVED_JOBS_EVENT = "com.stepstone.base.UPDATED_SAVED_JOBS_EVENT"
        const val FAVOURITES_CHANGED_EVENT = "com.stepstone.base.FAVOURITES_CHANGED_EVENT"
    }
}
