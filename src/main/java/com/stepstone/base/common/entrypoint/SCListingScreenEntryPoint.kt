/*
 * Lists every place that opens the listing screen as a fixed object with an id and a
 * back-navigation flag. The plain entries choose the flag themselves, while every DeepLink,
 * including the nested Apply ones, fixes it to true through the DeepLink constructor. Code can
 * therefore test for a group with is DeepLink or is DeepLink.Apply instead of comparing ids. Being
 * sealed, the hierarchy lets a when over these types be exhaustive, so an exhaustive when
 * expression stops compiling until a new entry is handled.
 */
package com.stepstone.base.common.entrypoint

import java.io.Serializable

/**
 * Where the listing screen was opened from. [id] names the entry point in the listing's tracking;
 * [finishAffinityOnBack] makes back leave the whole task, for entries that start it from outside.
 * Each entry point is a data object, so it stays itself when an intent carries it through a Parcel.
 */
sealed class SCListingScreenEntryPoint(val id: String, val finishAffinityOnBack: Boolean = false) :
    SCScreenEntryPoint, Serializable {

    /**
     * The two notification entries set the back flag themselves, while SearchResults keeps the
     * default false.
     */
    data object SinglePushNotification : SCListingScreenEntryPoint("singlePushNotification", true)
    data object SingleSavedJobNotification : SCListingScreenEntryPoint("singleSavedJobNotification", true)
    data object SearchResults : SCListingScreenEntryPoint("searchResults")

    /** A link from outside the app; it starts the task, so back leaves it. */
    sealed class DeepLink(id: String) : SCListingScreenEntryPoint(id, true) {
        /**
         * For example CustomSchemeLinkDefault has id customSchemeLinkDefault and
         * finishAffinityOnBack true, inherited from DeepLink.
         */
        data object CustomSchemeLinkDefault : DeepLink("customSchemeLinkDefault")
        data object CustomSchemeLinkSharedFromTheApp : DeepLink("customSchemeLinkSharedFromTheApp")
        data object CustomSchemeLinkSentFromTheApp : DeepLink("customSchemeLinkSentFromTheApp")
        data object CustomSchemeLinkSentToSelfFromTheApp : DeepLink("customSchemeLinkSentToSelfFromTheApp")
        data object CustomSchemeLinkWithSmartBanner : DeepLink("customSchemeLinkWithSmartBanner")
        data object CustomSchemeLinkWithSmartBannerB : DeepLink("customSchemeLinkWithSmartBannerB")
        data object CustomSchemeLinkWithSmartBannerC : DeepLink("customSchemeLinkWithSmartBannerC")
        data object CustomSchemeLinkWithCampaignId : DeepLink("customSchemeLinkWithCampaignId")
        data object CustomCriteoSchemeLinkWithCampaignId : DeepLink("customCriteoSchemeLinkWithCampaignId")
        data object CustomMetaSchemeLinkWithCampaignId : DeepLink("customMetaSchemeLinkWithCampaignId")
        data object CustomGoogleSchemeLinkWithCampaignId : DeepLink("customGoogleSchemeLinkWithCampaignId")
        data object AppIndexing : DeepLink("appIndexing")
        data object SharedListingClcLink : DeepLink("sharedListingClcLink")
        data object ExpiringListingClcLink : DeepLink("expiringListingClcLink")
        data object UnknownClcLink : DeepLink("unknownClcLink")
        data object JobAgentLink : DeepLink("jobAgentLink")
        data object ApplyConfirmation : DeepLink("applyConfirmation")
        data object GenericWebLink : DeepLink("genericWebLink")
        data object IjbeListingLink : DeepLink("ijbeListingLink")
        data object IjmHereButtonLink : DeepLink("ijmHereButtonLink")

        /** A link that starts an application. */
        sealed class Apply(id: String) : DeepLink(id) {
            // Apply entries get true for the back flag from DeepLink, and their ids follow the
            // same camel-case naming as the object names.
            data object OneClickApply : Apply("oneClickApply")
            data object CompleteApplication : Apply("completeApplication")
            data object InstantJobMatch : Apply("instantJobMatch")
            data object InspireJobsByEmail : Apply("inspireJobsByEmail")
        }
    }
}
