/*
 * Provides SCGetUpdatedProfileUseCase to Toothpick by resolving the analytics tracker, error
 * reporter, Rx factory and user account repository from one scope and calling the constructor with
 * them in that order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.UserAccountRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUpdatedProfileUseCase__Factory implements Factory<SCGetUpdatedProfileUseCase> {
  @Override
  public SCGetUpdatedProfileUseCase createInstance(Scope scope) {
    // The scope passed in is used as is, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    // The fully qualified class literal is the same type as the imported UserAccountRepository.
    UserAccountRepository userAccountRepository = targetScope.getInstance(app.repository.UserAccountRepository.class);
    return new SCGetUpdatedProfileUseCase(analyticsTracker, errorReporter, scRxFactory, userAccountRepository);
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
   * No singleton marker is reported, so the result is not kept as one shared instance.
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
