/*
 * Base for favourite tasks that run as state machines. It keeps the owning service and an
 * identifying key, exposes both, and uses the key's text for toString. Tasks are non-exclusive
 * unless a subclass overrides isExclusive, as the create and remove tasks do.
 */
package com.stepstone.base.service.favourite.task;

import com.stepstone.base.service.SCFavouritesService;
import com.stepstone.base.service.favourite.SCFavouriteTaskKey;

import statemachine.State;
import statetask.StateMachineTask;

public abstract class SCFavouriteTask<STATE extends State> extends StateMachineTask<STATE> {

    private final SCFavouriteTaskKey key;
    private SCFavouritesService service;

    protected SCFavouriteTask(SCFavouritesService service, SCFavouriteTaskKey key) {
        super(service);

        this.service = service;
        this.key = key;
    }

    public SCFavouriteTaskKey getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key.toString();
    }

    public SCFavouritesService getService() {
        return service;
    }

    public boolean isExclusive() {
        return false;
    }

}
