/*
 * Creates UpdateSearchParamsWithSearchCriteriaUseCase with seven inputs: ListingSearchRepository,
 * UserSessionStore, RecentSearchRepository, an SCCriterionMapper and the shared analytics, error
 * and Rx helpers. All are resolved from the requesting scope and passed in that order; nothing is
 * cached, so each request builds a new use case.
 */
package com.stepstone.feature.resultlist.domain;

import com.stepstone.base.data.mapper.SCCriterionMapper;
import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.ListingSearchRepository;
import app.repository.RecentSearchRepository;
import app.repository.UserSessionStore;

public final class UpdateSearchParamsWithSearchCriteriaUseCase__Factory implements Factory<UpdateSearchParamsWithSearchCriteriaUseCase> {
  @Override
  public UpdateSearchParamsWithSearchCriteriaUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ListingSearchRepository listingSearchRepository = targetScope.getInstance(ListingSearchRepository.class);
    UserSessionStore userSessionRepository = targetScope.getInstance(UserSessionStore.class);
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(RecentSearchRepository.class);
    // SCCriterionMapper is looked up like any other binding, so whether it is shared comes from
    // its own binding, not from this factory.
    SCCriterionMapper scCriterionMapper = targetScope.getInstance(SCCriterionMapper.class);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    return new UpdateSearchParamsWithSearchCriteriaUseCase(listingSearchRepository, userSessionRepository, recentSearchRepository, scCriterionMapper, analyticsTracker, errorReporter, scRxFactory);
  }

  /**
   * False here and false for the scope flag mean Toothpick holds no instance; createInstance runs
   * on every request.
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
    return scope;
  }
}
