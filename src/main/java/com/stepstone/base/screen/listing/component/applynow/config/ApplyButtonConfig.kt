package com.stepstone.base.screen.listing.component.applynow.config

import android.app.Application
import apply.ApplyButtonDependency
import com.stepstone.base.core.common.data.SCResourcesRepository
import com.stepstone.base.util.experiment.listing.ExternalApplicationCtaExperiment
import com.stepstone.base.util.experiment.listing.ListingInterestedExperiment

/** The apply button's configuration; it holds what its factory hands it. */
class ApplyButtonConfig(
    private val application: Application,
    private val resourcesRepository: SCResourcesRepository,
    private val applyButtonDependency: ApplyButtonDependency,
    private val listingInterestedExperiment: ListingInterestedExperiment,
    private val applyButtonPropertiesCreator: ApplyButtonPropertiesCreator,
    private val externalApplicationCtaExperiment: ExternalApplicationCtaExperiment
)
