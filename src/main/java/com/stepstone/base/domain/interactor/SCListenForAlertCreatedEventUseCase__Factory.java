/*
 * Builds SCListenForAlertCreatedEventUseCase for Toothpick: the analytics tracker, error reporter
 * and Rx factory are fetched first, then the alert-created event source, all from the caller's
 * scope, and passed to the constructor in that order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import events.AlertCreatedEventSource;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListenForAlertCreatedEventUseCase__Factory implements Factory<SCListenForAlertCreatedEventUseCase> {
  @Override
  public SCListenForAlertCreatedEventUseCase createInstance(Scope scope) {
    // Since getTargetScope returns its argument, no other scope is picked for these lookups.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    AlertCreatedEventSource alertCreatedEventSource = targetScope.getInstance(AlertCreatedEventSource.class);
    return new SCListenForAlertCreatedEventUseCase(analyticsTracker, errorReporter, scRxFactory, alertCreatedEventSource);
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
   * All five flags are false, so Toothpick treats the class as unscoped and keeps no single shared
   * instance.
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
