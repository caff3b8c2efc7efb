/*
 * Common base for the logout flow's states, each typed to the logout task.
 */
package com.stepstone.base.service.favourite.state.logout;

import com.stepstone.base.service.favourite.task.SCLogoutFavouritesTask;

import statemachine.BaseState;

public class SCBaseLogoutFavouritesState extends BaseState<SCLogoutFavouritesTask> {
}
