/*
 * Common base for the remove flow's states, each typed to the remove task.
 */
package com.stepstone.base.service.favourite.state.remove;

import com.stepstone.base.service.favourite.task.SCRemoveFavouriteTask;

import statemachine.BaseState;

public class SCBaseRemoveFavouriteState extends BaseState<SCRemoveFavouriteTask> {
}
