/*
 * Toothpick member injector that fills six fields of an existing SCRequestExecutor from the given
 * scope, each resolved by its declared class.
 */
package com.stepstone.base.network.manager;

import com.stepstone.base.network.factory.SCRequestFactory;
import com.stepstone.base.network.manager.oauth.SCBasicOAuthMigrationHandler;
import com.stepstone.base.util.AuthHeaderProvider;
import com.stepstone.base.util.factory.SCRetryPolicyFactory;
import com.stepstone.base.util.volley.SCVolleyUtil;

import toothpick.MemberInjector;
import toothpick.Scope;

import app.repository.AppConfig;

public final class SCRequestExecutor__MemberInjector implements MemberInjector<SCRequestExecutor> {
  /**
   * Assigns fields in place on the target rather than constructing it. Every lookup uses the scope
   * passed in, not a parent or root scope.
   */
  @Override public void inject(SCRequestExecutor target, Scope scope) {
    target.volleyUtil = scope.getInstance(SCVolleyUtil.class);
    target.requestFactory = scope.getInstance(SCRequestFactory.class);
    target.retryPolicyFactory = scope.getInstance(SCRetryPolicyFactory.class);
    // The field named configRepository receives the AppConfig instance.
    target.configRepository = scope.getInstance(AppConfig.class);
    target.authHeaderProvider = scope.getInstance(AuthHeaderProvider.class);
    target.basicOAuthMigrationHandler = scope.getInstance(SCBasicOAuthMigrationHandler.class);
  }
}
