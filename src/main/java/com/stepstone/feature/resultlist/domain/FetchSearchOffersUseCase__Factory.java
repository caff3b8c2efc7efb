/*
 * Assembles FetchSearchOffersUseCase from four result-list interactors plus analytics, error
 * reporting and an Rx helper, each resolved from the caller's scope. The instance is unscoped: no
 * caching flag is set, so every injection point gets its own use case, while whether the
 * dependencies themselves are shared depends on their own bindings.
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

public final class FetchSearchOffersUseCase__Factory implements Factory<FetchSearchOffersUseCase> {
  @Override
  public FetchSearchOffersUseCase createInstance(Scope scope) {
    // Resolution starts at the scope passed in; anything not bound there is looked up in its
    // ancestors.
    Scope targetScope = getTargetScope(scope);
    GetSearchOffersInteractor getSearchOffersInteractor = targetScope.getInstance(GetSearchOffersInteractor.class);
    ComposeSearchOffersInteractor composeSearchOffersInteractor = targetScope.getInstance(ComposeSearchOffersInteractor.class);
    FetchAttractorInteractor fetchAttractorInteractor = targetScope.getInstance(FetchAttractorInteractor.class);
    ComposeResultListFirstPageInteractor composeResultListFirstPageInteractor = targetScope.getInstance(ComposeResultListFirstPageInteractor.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    // The seven lookups feed the constructor in its parameter order; the same dependency list
    // builds ReloadAttractorUseCase in this package.
    return new FetchSearchOffersUseCase(getSearchOffersInteractor, composeSearchOffersInteractor, fetchAttractorInteractor, composeResultListFirstPageInteractor, analyticsTracker, errorReporter, scRxFactory);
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
    // Returning the caller's scope means no parent scope is chosen, which fits an instance that is
    // never cached.
    return scope;
  }
}
