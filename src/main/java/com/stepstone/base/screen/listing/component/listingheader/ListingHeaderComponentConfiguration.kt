package com.stepstone.base.screen.listing.component.listingheader

import app.repository.AppConfig

/** The configuration of the Listing header component; it holds what its factory hands it. */
class ListingHeaderComponentConfiguration(private val appConfig: AppConfig)
