/*
 * Creates a ListingScreenConfiguration for a given activity. It passes that activity as the first
 * two arguments and whether the cover letter experiment is enabled as the third.
 */
package com.stepstone.feature.listingscreen.presentation.listing.screenconfiguration

import app.repository.ListingRepository
import apply.ApplyButtonDependency
import com.stepstone.base.util.experiment.listing.CoverLetterGeneratorExperiment
import com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import screenconfig.ListingScreenConfiguration

/** Makes the toolbar configuration of a [ListingActivity]: the cover letter item only while the generator is offered. */
class ListingActivityScreenConfigurationFactory(
    private val coverLetterGeneratorExperiment: CoverLetterGeneratorExperiment,
    listingRepository: ListingRepository,
    reportThirdPartyContentExperiment: ReportThirdPartyContentExperiment,
    applyButtonDependency: ApplyButtonDependency,
) {
    /**
     * The experiment is asked on every call rather than once, so each configuration takes the
     * experiment's state at the moment it is created.
     */
    fun create(activity: ListingActivity) =
        ListingScreenConfiguration(activity, activity, coverLetterGeneratorExperiment.isCoverLetterEnabled())
}
