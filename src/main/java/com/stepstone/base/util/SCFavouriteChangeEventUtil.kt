package com.stepstone.base.util

import android.content.IntentFilter

/** The local broadcasts that tell of saved jobs added or updated. */
class SCFavouriteChangeEventUtil {

    fun createNewSavedJobsFilter() = IntentFilter("com.stepstone.base.NEW_SAVED_JOBS_EVENT")

    fun createUpdatedSavedJobsFilter() = IntentFilter("com.stepstone.base.UPDATED_SAVED_JOBS_EVENT")
}
