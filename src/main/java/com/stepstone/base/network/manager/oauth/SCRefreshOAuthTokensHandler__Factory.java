/*
 * Toothpick factory that builds an SCRefreshOAuthTokensHandler by constructor injection, resolving
 * its executor provider, refresh token executor and app initializer from the requesting scope. All
 * five annotation flags return false, so the factory marks the handler neither scoped, singleton
 * nor releasable.
 */
package com.stepstone.base.network.manager.oauth;

import com.stepstone.base.network.manager.SCRequestExecutorProvider;

import startup.AppInitializer;

import toothpick.Factory;
import toothpick.Scope;

public final class SCRefreshOAuthTokensHandler__Factory implements Factory<SCRefreshOAuthTokensHandler> {
  @Override public SCRefreshOAuthTokensHandler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCRequestExecutorProvider requestExecutorProvider = targetScope.getInstance(SCRequestExecutorProvider.class);
    SCRefreshTokenExecutor refreshTokenExecutor = targetScope.getInstance(SCRefreshTokenExecutor.class);
    AppInitializer appInitializer = targetScope.getInstance(AppInitializer.class);
    // The handler class is generic, and the diamond infers its type argument from the method's
    // return type.
    return new SCRefreshOAuthTokensHandler<>(
        requestExecutorProvider, 
        refreshTokenExecutor, 
        appInitializer
    );
  }

  /**
   * Returns the caller's scope unchanged, so dependencies come from whichever scope asked, not the
   * root.
   */
  @Override public Scope getTargetScope(Scope scope)  {
    return scope;
  }

  @Override public boolean hasProvidesSingletonAnnotation()  {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation()  {
    return false;
  }

  @Override public boolean hasScopeAnnotation()  {
    return false;
  }

  @Override public boolean hasSingletonAnnotation()  {
    return false;
  }

  @Override public boolean hasReleasableAnnotation()  {
    return false;
  }
}
