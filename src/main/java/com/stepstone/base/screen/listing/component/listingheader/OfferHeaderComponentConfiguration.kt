package com.stepstone.base.screen.listing.component.listingheader

import app.repository.AppConfig

/** The configuration of the Offer header component; it holds what its factory hands it. */
class OfferHeaderComponentConfiguration(private val appConfig: AppConfig)
