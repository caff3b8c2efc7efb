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
        object CustomSchemeLinkSharedFromTheApp : DeepLink("customSchemeLinkSharedFromTheApp")
        object CustomSchemeLinkSentFromTheApp : DeepLink("customSchemeLinkSentFromTheApp")
        object CustomSchemeLinkSentToSelfFromTheApp : DeepLink("customSchemeLinkSentToSelfFromTheApp")
        object CustomSchemeLinkWithSmartBanner : DeepLink("customSchemeLinkWithSmartBanner")
        object CustomSchemeLinkWithSmartBannerB : DeepLink("customSchemeLinkWithSmartBannerB")
        object CustomSchemeLinkWithSmartBannerC : DeepLink("customSchemeLinkWithSmartBannerC")
        object CustomSchemeLinkWithCampaignId : DeepLink("customSchemeLinkWithCampaignId")
        object CustomCriteoSchemeLinkWithCampaignId : DeepLink("customCriteoSchemeLinkWithCampaignId")
        object CustomMetaSchemeLinkWithCampaignId : DeepLink("customMetaSchemeLinkWithCampaignId")
        object CustomGoogleSchemeLinkWithCampaignId : DeepLink("customGoogleSchemeLinkWithCampaignId")
        object AppIndexing : DeepLink("appIndexing")
        object SharedListingClcLink : DeepLink("sharedListingClcLink")
        object ExpiringListingClcLink : DeepLink("expiringListingClcLink")
        object UnknownClcLink : DeepLink("unknownClcLink")
        object JobAgentLink : DeepLink("jobAgentLink")
        object ApplyConfirmation : DeepLink("applyConfirmation")
        object GenericWebLink : DeepLink("genericWebLink")
        object IjbeListingLink : DeepLink("ijbeListingLink")
        object IjmHereButtonLink : DeepLink("ijmHereButtonLink")

        /** A link that starts an application. */
        sealed class Apply(id: String) : DeepLink(id) {
            object OneClickApply : Apply("oneClickApply")
            object CompleteApplication : Apply("completeApplication")
            object InstantJobMatch : Apply("instantJobMatch")
            object InspireJobsByEmail : Apply("inspireJobsByEmail")
        }
    }
}
