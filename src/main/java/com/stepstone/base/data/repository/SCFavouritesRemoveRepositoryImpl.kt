/*
 * Clears cached favourites on logout: it waits for a favourites service binder, then calls one of
 * two clearing methods on it with the stored auth token.
 */
package com.stepstone.base.data.repository

import com.stepstone.base.service.SCFavouritesService
import com.stepstone.base.service.favourite.SCFavouritesBinderFactory
import io.reactivex.Completable
import app.repository.AppPreferences
import app.repository.LogoutHandler
import toothpick.InjectConstructor

@InjectConstructor
class SCFavouritesRemoveRepositoryImpl(
        private val favouritesBinderFactory: SCFavouritesBinderFactory,
        private val preferencesRepository: AppPreferences
) : LogoutHandler {

    /**
     * Nothing runs until subscription; the Completable completes after the binder has been
     * notified, and the binder value itself is dropped.
     */
    override fun logout(clearDatabase: Boolean): Completable {
        return favouritesBinderFactory
                .getBinder()
                .doOnSuccess { binder -> notifyBinder(clearDatabase, binder) }
                .ignoreElement()
    }

    /**
     * clearDatabase picks which binder method runs; both get the auth token read when the binder
     * arrives, not when logout was called.
     */
    private fun notifyBinder(clearDatabase: Boolean, binder: SCFavouritesService.SCFavouritesBinder) {
        when {
            clearDatabase -> binder.clearFavouritesCache(preferencesRepository.authToken)
            else -> binder.clearUserFavouritesCache(preferencesRepository.authToken)
        }
    }
}
