/*
 * Injects an SCRefreshOAuthTokensRequest: first the members it inherits from
 * SCResponseJsonRequest, through that class's injector, then its own AppPreferences field.
 */
package com.stepstone.base.network.request;

import com.stepstone.base.network.generic.SCResponseJsonRequest;
import com.stepstone.base.network.generic.SCResponseJsonRequest__MemberInjector;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.repository.AppPreferences;

public final class SCRefreshOAuthTokensRequest__MemberInjector implements MemberInjector<SCRefreshOAuthTokensRequest> {
  private  MemberInjector<SCResponseJsonRequest> superMemberInjector = new SCResponseJsonRequest__MemberInjector();

  @Override public void inject(SCRefreshOAuthTokensRequest target, Scope scope) {
    // Superclass members go first, so inherited fields are set before the subclass field.
    this.superMemberInjector.inject(target, scope);
    target.preferencesRepository = scope.getInstance(AppPreferences.class);
  }
}
