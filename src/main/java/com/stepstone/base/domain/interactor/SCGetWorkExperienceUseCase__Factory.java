/*
 * Builds SCGetWorkExperienceUseCase for Toothpick from six dependencies in the caller's scope:
 * analytics tracker, error reporter, Rx factory, work experience repository, then the
 * authentication-failure interceptor and the source-appender single, passed to the constructor in
 * that order.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle;
import com.stepstone.base.network.error.SCAuthenticationFailureInterceptor;
import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.WorkExperienceRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetWorkExperienceUseCase__Factory implements Factory<SCGetWorkExperienceUseCase> {
  @Override
  public SCGetWorkExperienceUseCase createInstance(Scope scope) {
    // getTargetScope makes no change to the scope, so lookups start from the one passed in.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    WorkExperienceRepository workExperienceRepository = targetScope.getInstance(app.repository.WorkExperienceRepository.class);
    // The interceptor precedes the appender in this constructor, the reverse of
    // SCGetUserInfoUseCase, so copying arguments between the two factories means swapping these
    // two.
    SCAuthenticationFailureInterceptor authenticationFailureInterceptor = targetScope.getInstance(SCAuthenticationFailureInterceptor.class);
    AuthenticationFailureSourceAppenderSingle authenticationFailureSourceAppenderSingle = targetScope.getInstance(com.stepstone.base.network.error.AuthenticationFailureSourceAppenderSingle.class);
    return new SCGetWorkExperienceUseCase(analyticsTracker, errorReporter, scRxFactory, workExperienceRepository, authenticationFailureInterceptor, authenticationFailureSourceAppenderSingle);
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
   * With every flag false, Toothpick has no singleton or releasable marker for this class and does
   * not hold one instance for reuse.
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
