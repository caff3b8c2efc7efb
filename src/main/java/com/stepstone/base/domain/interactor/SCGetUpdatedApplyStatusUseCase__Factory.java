/*
 * Provides SCGetUpdatedApplyStatusUseCase to Toothpick: createInstance reads the analytics
 * tracker, error reporter, Rx factory and apply-status repository from the caller's scope and
 * passes all four to the constructor, in that order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.ApplyStatusRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUpdatedApplyStatusUseCase__Factory implements Factory<SCGetUpdatedApplyStatusUseCase> {
  @Override
  public SCGetUpdatedApplyStatusUseCase createInstance(Scope scope) {
    // getTargetScope is the identity here, so each lookup below runs against the scope handed to
    // createInstance.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    ApplyStatusRepository applyStatusRepository = targetScope.getInstance(app.repository.ApplyStatusRepository.class);
    return new SCGetUpdatedApplyStatusUseCase(analyticsTracker, errorReporter, scRxFactory, applyStatusRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  /**
   * Every annotation flag reports false, so Toothpick sees neither a scope nor a singleton marker
   * and does not reuse one instance.
   */
  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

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
