/*
 * Assembles ReloadAttractorUseCase from the same four interactors and three helpers that
 * FetchSearchOffersUseCase takes, each looked up in the requesting scope. Because no caching flag
 * is set, Toothpick calls createInstance for every request, so two injection points receive two
 * separate use cases even though they share the interactor types.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.util.rx.SCRxFactory;
import com.stepstone.feature.resultlist.domain.interactor.ComposeResultListFirstPageInteractor;
import com.stepstone.feature.resultlist.domain.interactor.ComposeSearchOffersInteractor;
import com.stepstone.feature.resultlist.domain.interactor.FetchAttractorInteractor;
import com.stepstone.feature.resultlist.domain.interactor.GetSearchOffersInteractor;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class ReloadAttractorUseCase__Factory implements Factory<ReloadAttractorUseCase> {
  @Override
  public ReloadAttractorUseCase createInstance(Scope scope) {
    // The lookups run in the constructor's parameter order; any interactor whose own binding is
    // unscoped comes out as a new object for this use case alone.
    Scope targetScope = getTargetScope(scope);
    GetSearchOffersInteractor getSearchOffersInteractor = targetScope.getInstance(GetSearchOffersInteractor.class);
    ComposeSearchOffersInteractor composeSearchOffersInteractor = targetScope.getInstance(ComposeSearchOffersInteractor.class);
    FetchAttractorInteractor fetchAttractorInteractor = targetScope.getInstance(FetchAttractorInteractor.class);
    ComposeResultListFirstPageInteractor composeResultListFirstPageInteractor = targetScope.getInstance(ComposeResultListFirstPageInteractor.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new ReloadAttractorUseCase(getSearchOffersInteractor, composeSearchOffersInteractor, fetchAttractorInteractor, composeResultListFirstPageInteractor, analyticsTracker, errorReporter, scRxFactory);
  }

  /**
   * All five flags return false: not a singleton, not releasable and with no scope annotation, so
   * Toothpick keeps no reference to the built object.
   */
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
    // Keeps resolution in the requesting scope.
    return scope;
  }
}
