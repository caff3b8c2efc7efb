/*
 * Provides SCGetUserInfoUseCase to Toothpick: createInstance resolves six dependencies from the
 * caller's scope, the analytics tracker, error reporter and Rx factory plus a user profile source
 * and two authentication-failure helpers, and passes them to the constructor in fetch order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.UserProfileSource;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUserInfoUseCase__Factory implements Factory<SCGetUserInfoUseCase> {
  @Override
  public SCGetUserInfoUseCase createInstance(Scope scope) {
    // getTargetScope returns the given scope, so all six lookups share it.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    UserProfileSource userProfileSource = targetScope.getInstance(UserProfileSource.class);
    // The appender comes before the interceptor in this constructor; the work experience factory
    // takes the same two types in the opposite order, so the two argument lists are not
    // interchangeable.
    AuthenticationFailureSourceAppenderSingle authenticationFailureSourceAppenderSingle = targetScope.getInstance(com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle.class);
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = targetScope.getInstance(SCAuthenticationFailureInterceptor.class);
    return new SCGetUserInfoUseCase(analyticsTracker, errorReporter, scRxFactory, userProfileSource, authenticationFailureSourceAppenderSingle, authenticationFailureInterceptor);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  /**
   * No singleton or scope flag is set, so instances are not cached.
   */
  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }
}
