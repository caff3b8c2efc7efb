/*
 * Builds ProvideValidatedQuickFiltersUseCase from two other use cases in this package, one for
 * remote and one for local quick filter types, a QuickFilterAssembler and the shared analytics,
 * error and Rx helpers. Each is resolved from the requesting scope, and since nothing is cached, a
 * new use case is made on every request.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class ProvideValidatedQuickFiltersUseCase__Factory implements Factory<ProvideValidatedQuickFiltersUseCase> {
  @Override
  public ProvideValidatedQuickFiltersUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The two nested use cases are resolved through Toothpick too, so their own bindings decide
    // whether they come out fresh or shared.
    GetRemoteQuickFilterTypesUseCase getRemoteQuickFilterTypesUseCase = targetScope.getInstance(GetRemoteQuickFilterTypesUseCase.class);
    GetLocalQuickFilterTypesUseCase getLocalQuickFilterTypesUseCase = targetScope.getInstance(GetLocalQuickFilterTypesUseCase.class);
    QuickFilterAssembler quickFilterAssembler = targetScope.getInstance(QuickFilterAssembler.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new ProvideValidatedQuickFiltersUseCase(getRemoteQuickFilterTypesUseCase, getLocalQuickFilterTypesUseCase, quickFilterAssembler, analyticsTracker, errorReporter, scRxFactory);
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
    // The caller's scope is the starting point for the six lookups above.
    return scope;
  }
}
