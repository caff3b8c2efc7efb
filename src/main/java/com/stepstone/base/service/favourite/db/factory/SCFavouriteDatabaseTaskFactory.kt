/*
 * Creates merge tasks that use this factory's database helper and scheduler transformer. execute
 * runs the DAO merge inside a Single and passes the Long it returns to the callback.
 */
package com.stepstone.base.service.favourite.db.factory

import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.OfferModel
import com.stepstone.base.util.task.background.BackgroundTaskCallback
import io.reactivex.Single
import scheduler.UiSchedulersTransformer

/** Creates the favourites' database work that runs off the main thread. */
class SCFavouriteDatabaseTaskFactory(
    private val databaseHelper: SCDatabaseHelper,
    private val uiSchedulersTransformer: UiSchedulersTransformer
) {

    /**
     * Nothing touches the database until execute is called on the returned task.
     */
    fun createMergeFavouritesTask(callback: BackgroundTaskCallback<Long>, favourites: List<OfferModel>, userId: String) =
        MergeFavouritesTask(callback, favourites, userId)

    /**
     * Inner, so each task shares the factory's databaseHelper and uiSchedulersTransformer.
     */
    inner class MergeFavouritesTask(
        private val callback: BackgroundTaskCallback<Long>,
        private val favourites: List<OfferModel>,
        private val userId: String
    ) {
        /** Merges on the I/O scheduler and tells [callback] how many favourites it stored. */
        fun execute() {
            // fromCallable defers the merge to subscription, and each execute call subscribes
            // again, so calling it twice merges twice; the DAO's count goes to onTaskCompleted
            // unchanged.
            Single.fromCallable { databaseHelper.offerDao().mergeFavourites(favourites, userId) }
                .compose(uiSchedulersTransformer.getSingleTransformer())
                .subscribe(callback::onTaskCompleted)
        }
    }
}
