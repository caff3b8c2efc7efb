/*
 * Gives out a fresh FavouritesConnector on each call; the connectors share nothing.
 */
package com.stepstone.base.service.favourite.factory

import android.app.Application
import com.stepstone.base.service.favourite.FavouritesConnector

/** A new connector to the favourites service for each save or removal. */
class SCFavouritesServiceConnectorFactory {
    /**
     * Each connector keeps its own connection, so one caller's disconnect leaves the others bound.
     */
    fun create(application: Application) = FavouritesConnector(application)
}
