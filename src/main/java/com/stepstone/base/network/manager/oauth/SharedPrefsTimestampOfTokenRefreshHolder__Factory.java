/*
 * Toothpick factory that builds a SharedPrefsTimestampOfTokenRefreshHolder from AppPreferences and
 * SCDateProvider. It marks the holder scoped and singleton in the root scope, so Toothpick keeps
 * one shared instance there.
 */
package com.stepstone.base.network.manager.oauth;

import com.stepstone.base.core.common.os.SCDateProvider;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;

public final class SharedPrefsTimestampOfTokenRefreshHolder__Factory implements Factory<SharedPrefsTimestampOfTokenRefreshHolder> {
  @Override public SharedPrefsTimestampOfTokenRefreshHolder createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppPreferences preferences = targetScope.getInstance(AppPreferences.class);
    SCDateProvider dateProvider = targetScope.getInstance(SCDateProvider.class);
    return new SharedPrefsTimestampOfTokenRefreshHolder(
        preferences, 
        dateProvider
    );
  }

  /**
   * Resolving from the root scope means the holder and its two dependencies come from the root
   * even when a child scope requests it.
   */
  @Override public Scope getTargetScope(Scope scope)  {
    return ((scope.getRootScope()));
  }

  @Override public boolean hasProvidesSingletonAnnotation()  {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation()  {
    return false;
  }

  /**
   * Together with hasSingletonAnnotation, this tells Toothpick to cache the instance in the target
   * scope.
   */
  @Override public boolean hasScopeAnnotation()  {
    return true;
  }

  @Override public boolean hasSingletonAnnotation()  {
    return true;
  }

  @Override public boolean hasReleasableAnnotation()  {
    return false;
  }
}
