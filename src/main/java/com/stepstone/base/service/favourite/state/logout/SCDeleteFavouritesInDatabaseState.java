/*
 * The logout flow's only database step: on entry it injects its helper, deletes the favourites for
 * the task's user id and reports success to the service, all on the calling thread.
 */
package com.stepstone.base.service.favourite.state.logout;

import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.service.favourite.task.SCLogoutFavouritesTask;

import di.ServiceLocator;

import javax.inject.Inject;

/** Deletes the favourites of the user who logs out, or all of them when the task names no user (null). */
public class SCDeleteFavouritesInDatabaseState extends SCBaseLogoutFavouritesState {

    @Inject
    SCDatabaseHelper databaseHelper;

    @Override
    public void onEnter(SCLogoutFavouritesTask task) {
        super.onEnter(task);
        // Injection must come before the DAO call, because the field stays null until it runs.
        ServiceLocator.inject(this);

        databaseHelper.offerDao().deleteFavourites(task.getUserId());
        task.getService().onTaskSucceeded(task);
    }
}
