/*
 * Builds SCListenForLoginEventUseCase for Toothpick, fetching the analytics tracker, error
 * reporter, Rx factory and login event source from the caller's scope and passing them to the
 * constructor in that order.
 */
package com.stepstone.base.domain.interactor;

import events.LoginEventSource;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListenForLoginEventUseCase__Factory implements Factory<SCListenForLoginEventUseCase> {
  @Override
  public SCListenForLoginEventUseCase createInstance(Scope scope) {
    // getTargetScope returns the argument, so all lookups use the caller's scope.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    LoginEventSource loginEventSource = targetScope.getInstance(LoginEventSource.class);
    return new SCListenForLoginEventUseCase(analyticsTracker, errorReporter, scRxFactory, loginEventSource);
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
   * Every annotation flag is false: the class is unscoped, unreleasable and not a singleton, so
   * Toothpick keeps no shared instance.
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
