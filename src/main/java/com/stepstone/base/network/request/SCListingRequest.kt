package com.stepstone.base.network.request

/** Built by SCRequestFactory; nothing sends it yet. */
class SCListingRequest(requestComponentsHolder: components.RequestComponentsHolder<*, *>, listingRequestId: String)
