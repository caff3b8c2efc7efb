/*
 * A terminal sync state: on entry it reports failure to the service at once and sets no next
 * state.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

/** The server refused the session, or there is none: the sync ends without touching the store. */
public class SCAuthenticationFailedState extends SCBaseSyncFavouritesState {

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);

        stateMachine.getService().onTaskFailed(stateMachine);
    }
}
