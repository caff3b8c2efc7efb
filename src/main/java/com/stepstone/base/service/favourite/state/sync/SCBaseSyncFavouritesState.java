/*
 * Shared base type for the favourites-sync states, binding BaseState to SCSyncFavouritesTask.
 */
package com.stepstone.base.service.favourite.state.sync;

import statemachine.BaseState;

import com.stepstone.base.service.favourite.task.SCSyncFavouritesTask;

public class SCBaseSyncFavouritesState extends BaseState<SCSyncFavouritesTask> {
}
