package com.stepstone.base.common.entrypoint

import java.io.Serializable

/**
 * Where the listing screen was opened from. [id] names the entry point in the listing's tracking;
 * [finishAffinityOnBack] makes back leave the whole task, for entries that start it from outside.
 */
sealed class SCListingScreenEntryPoint(val id: String, val finishAffinityOnBack: Boolean = false) :
    SCScreenEntryPoint, Serializable {

    object SinglePushNotification : SCListingScreenEntryPoint("singlePushNotification", true)
    object SingleSavedJobNotification : SCListingScreenEntryPoint("singleSavedJobNotification", true)
    object SearchResults : SCListingScreenEntryPoint("searchResults")

    /** A link from outside the app; it starts the task, so back leaves it. */
    sealed class DeepLink(id: String) : SCListingScreenEntryPoint(id, true) {
        object CustomSchemeLinkDefault : DeepLink("customSchemeLinkDefault")
    }
}
