/*
 * Creates ObserveSearchParamsUseCase from the UserSessionStore plus analytics, error reporting and
 * an Rx helper, all looked up in the requesting scope. No flag is set, so each request builds a
 * new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.UserSessionStore;

public final class ObserveSearchParamsUseCase__Factory implements Factory<ObserveSearchParamsUseCase> {
  @Override
  public ObserveSearchParamsUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The UserSessionStore binding becomes the first constructor argument; it is found in this
    // scope or one of its ancestors.
    UserSessionStore userSessionRepository = targetScope.getInstance(UserSessionStore.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new ObserveSearchParamsUseCase(userSessionRepository, analyticsTracker, errorReporter, scRxFactory);
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // No scope is chosen here; the caller's scope is kept.
    return scope;
  }
}
