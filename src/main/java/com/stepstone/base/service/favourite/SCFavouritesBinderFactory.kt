/*
 * Wraps one binding of the favourites service in an RxJava Single.
 */
package com.stepstone.base.service.favourite

import android.app.Application
import com.stepstone.base.service.SCFavouritesService
import io.reactivex.Single

/** Binds the favourites service and hands on its binder; the binding ends once the binder is handed on. */
class SCFavouritesBinderFactory(private val application: Application) {

    /**
     * Each subscription makes a new connector and a new binding; nothing is emitted until the
     * service connects.
     */
    fun getBinder(): Single<SCFavouritesService.SCFavouritesBinder> = Single.create { emitter ->
        val connector = FavouritesConnector(application)
        connector.connect { api ->
            if (api is SCFavouritesService.SCFavouritesBinder) {
                // Only the concrete binder succeeds; null, or another FavouritesApi, becomes an
                // error.
                emitter.onSuccess(api)
            } else {
                emitter.onError(IllegalStateException("The favourites service is not available"))
            }
            // Unbinds after either outcome, so the subscriber holds the binder without a live
            // binding.
            connector.disconnect()
        }
    }
}
