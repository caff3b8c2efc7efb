/*
 * Groups what the login screen opens for; the social-buttons subtype has two entries, one from a
 * listing and one from a results banner.
 */
package com.stepstone.base.common.entrypoint

import java.io.Serializable

/** What the login screen was opened for. */
sealed class SCLoginFlowEntryPoint : SCScreenEntryPoint, Serializable {

    sealed class LoginWithSocialButtons : SCLoginFlowEntryPoint() {
        object CoverLetterGeneratorFromListing : LoginWithSocialButtons()
        object ResultsListAttractorBanner : LoginWithSocialButtons()
    }
}
