/*
 * Creates GetDeviceAxisOrientationUseCase from an error reporter, an Rx helper, an analytics
 * tracker and DeviceOrientationRepository, all resolved from the requesting scope. With every flag
 * false, each request yields a new use case and nothing is held by the scope.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;
import com.stepstone.feature.resultlist.data.DeviceOrientationRepository;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class GetDeviceAxisOrientationUseCase__Factory implements Factory<GetDeviceAxisOrientationUseCase> {
  @Override
  public GetDeviceAxisOrientationUseCase createInstance(Scope scope) {
    // Each getInstance call checks this scope first, then its ancestors, so a child scope's
    // binding of any of these types wins over a parent's.
    Scope targetScope = getTargetScope(scope);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    DeviceOrientationRepository deviceOrientationRepository = targetScope.getInstance(DeviceOrientationRepository.class);
    // Arguments follow this constructor's parameter order, with the error reporter first and the
    // repository last.
    return new GetDeviceAxisOrientationUseCase(errorReporter, scRxFactory, analyticsTracker, deviceOrientationRepository);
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
    return scope;
  }
}
