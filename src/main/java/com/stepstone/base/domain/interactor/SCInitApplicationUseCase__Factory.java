/*
 * Supplies SCInitApplicationUseCase to Toothpick by fetching the app-init event source, analytics
 * tracker, error reporter and Rx factory from one scope and passing them to the constructor, event
 * source first.
 */
package com.stepstone.base.domain.interactor;

import events.AppInitEventSource;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCInitApplicationUseCase__Factory implements Factory<SCInitApplicationUseCase> {
  @Override
  public SCInitApplicationUseCase createInstance(Scope scope) {
    // The caller's scope is used directly because getTargetScope returns it.
    Scope targetScope = getTargetScope(scope);
    AppInitEventSource appInitEventSource = targetScope.getInstance(AppInitEventSource.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new SCInitApplicationUseCase(appInitEventSource, analyticsTracker, errorReporter, scRxFactory);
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
   * These false flags mean no singleton or scope annotation, so Toothpick does not keep one shared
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
