package com.stepstone.base.screen.listing.component.listingheader

import com.stepstone.base.util.ListingDateLabelProvider
import com.stepstone.base.util.SCJobApplicationStateDataProvider
import com.stepstone.base.util.SCUriUtil
import com.stepstone.base.util.volley.SCVolleyUtil

/** Configures a listing's view details; one in each activity scope, holding what its factory hands it. */
class SCListingViewDetailsConfigurator(
    private val jobApplicationStateDataProvider: SCJobApplicationStateDataProvider,
    private val uriUtil: SCUriUtil,
    private val volleyUtil: SCVolleyUtil,
    private val listingDateLabelProvider: ListingDateLabelProvider
)
