/*
 * Registers one instance per type for the saved-jobs stack in a Toothpick module that
 * SCApplication opens the root scope with. Each get() resolves a constructor argument by its
 * parameter type from that scope, so every type asked for must be bound here or in a module opened
 * alongside. A request for an interface type receives the implementation named in its binding.
 */
package com.stepstone.app

import android.app.Application
import app.repository.LogoutHandler
import com.stepstone.base.data.mapper.ListingMapper
import com.stepstone.base.data.repository.SCFavouritesRemoveRepositoryImpl
import com.stepstone.base.data.service.SCOfferSavingSchedulerServiceImpl
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.factory.SCFavouriteFactory
import com.stepstone.base.db.model.factory.SCListingFactory
import com.stepstone.base.service.favourite.SCFavouritesBinderFactory
import com.stepstone.base.service.favourite.db.factory.SCFavouriteDatabaseTaskFactory
import com.stepstone.base.service.favourite.factory.SCFavouritesServiceConnectorFactory
import scheduler.UiSchedulersTransformer
import services.OfferSavingScheduler
import toothpick.config.Module

/** The root scope's bindings of the saved jobs: the favourites store, service and their tasks' helpers. */
class FavouritesModule(application: Application) : Module() {
    init {
        singleton(SCDatabaseHelper::class.java) { SCDatabaseHelper(application) }
        singleton(UiSchedulersTransformer::class.java) { UiSchedulersTransformer() }
        singleton(SCFavouriteFactory::class.java) { SCFavouriteFactory() }
        singleton(SCListingFactory::class.java) { SCListingFactory() }
        singleton(SCFavouriteDatabaseTaskFactory::class.java) { SCFavouriteDatabaseTaskFactory(get(), get()) }
        singleton(SCFavouritesServiceConnectorFactory::class.java) { SCFavouritesServiceConnectorFactory() }
        singleton(SCFavouritesBinderFactory::class.java) { SCFavouritesBinderFactory(application) }
        singleton(ListingMapper::class.java) { ListingMapper(get()) }
        // The scheduler gets the application plus three arguments resolved by type.
        singleton(OfferSavingScheduler::class.java) { SCOfferSavingSchedulerServiceImpl(application, get(), get(), get()) }
        // Anything that asks the scope for a LogoutHandler receives the favourites removal
        // repository, built from two bound dependencies.
        singleton(LogoutHandler::class.java) { SCFavouritesRemoveRepositoryImpl(get(), get()) }
    }
}
