/*
 * Supplies SCListenForAlertPausedEventUseCase to Toothpick by resolving the analytics tracker,
 * error reporter, Rx factory and alert-paused event source from one scope and passing them to the
 * constructor in that order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import events.AlertPausedEventSource;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListenForAlertPausedEventUseCase__Factory implements Factory<SCListenForAlertPausedEventUseCase> {
  @Override
  public SCListenForAlertPausedEventUseCase createInstance(Scope scope) {
    // The scope passed to createInstance is the lookup scope, as getTargetScope leaves it
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    // Only this last dependency differs from the alert-created factory; the first three are the
    // same trio.
    AlertPausedEventSource alertPausedEventSource = targetScope.getInstance(AlertPausedEventSource.class);
    return new SCListenForAlertPausedEventUseCase(analyticsTracker, errorReporter, scRxFactory, alertPausedEventSource);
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
   * No singleton flag is set, so no shared instance is kept.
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
