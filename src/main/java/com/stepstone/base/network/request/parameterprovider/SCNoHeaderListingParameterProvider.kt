package com.stepstone.base.network.request.parameterprovider

import apply.ApplyButtonDependency

/** The parameters of the listing requests that go out without the app's headers. */
class SCNoHeaderListingParameterProvider(private val applyButtonDependency: ApplyButtonDependency)
