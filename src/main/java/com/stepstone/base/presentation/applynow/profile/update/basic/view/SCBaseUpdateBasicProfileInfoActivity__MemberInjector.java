/*
 * Fills the presenter and softKeyboardUtil fields of an existing
 * SCBaseUpdateBasicProfileInfoActivity from the given scope. Both fields stay unset until
 * injection runs, so they can't be used before it.
 */
package com.stepstone.base.presentation.applynow.profile.update.basic.view;

import com.stepstone.base.core.common.os.SCSoftKeyboardUtil;

import profile.ProfilePresenter;

import toothpick.MemberInjector;
import toothpick.Scope;

public final class SCBaseUpdateBasicProfileInfoActivity__MemberInjector implements MemberInjector<SCBaseUpdateBasicProfileInfoActivity> {
  @Override
  public void inject(SCBaseUpdateBasicProfileInfoActivity target, Scope scope) {
    target.presenter = scope.getInstance(ProfilePresenter.class);
    target.softKeyboardUtil = scope.getInstance(SCSoftKeyboardUtil.class);
  }
}
