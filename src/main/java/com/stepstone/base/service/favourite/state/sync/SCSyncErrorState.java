/*
 * Reports a failed sync. On entry it injects its objects factory, broadcasts the same synced-event
 * action that SCSyncSuccessfulState sends, and then calls onTaskFailed on the service with this
 * state machine. A listener cannot tell failure from success by the broadcast action alone.
 */
package com.stepstone.base.service.favourite.state.sync;

import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory;
import com.stepstone.base.service.SCFavouritesService;
import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

import di.ServiceLocator;

import javax.inject.Inject;

public class SCSyncErrorState extends SCBaseSyncFavouritesState {

    @Inject
    SCAndroidObjectsFactory androidObjectsFactory;

    @Override
    public void onEnter(SCSyncFavouritesTask task) {
        super.onEnter(task);
        ServiceLocator.inject(this);

        SCFavouritesService service = stateMachine.getService();
        service.getLocalBroadcastManager().sendBroadcast(androidObjectsFactory.createIntent("com.stepstone.base.FAVOURITES_SYNCED_EVENT"));
        service.onTaskFailed(stateMachine);
    }
}
