/*
 * Builds ListingRecommendationsFunctionalityDelegateImpl for Toothpick by resolving nine
 * collaborators from the requesting scope and passing them to its constructor in order. Unlike the
 * parameter-provider factories, it works against the scope it is called with and reports no scope
 * or singleton flag, so each request yields a new delegate. The pending-application delegate it
 * needs comes from the factory in this package that also builds a fresh instance per call, so each
 * recommendation delegate gets its own copy.
 */
package com.stepstone.base.presentation;

import apply.ApplyButtonDependency;

import app.repository.ListingAnalyticsTracker;
import app.repository.UserAccountRepository;

import com.stepstone.base.core.common.data.SCResourcesRepository;
import com.stepstone.base.domain.interactor.SCFetchListingRecommendationsUseCase;
import com.stepstone.base.domain.interactor.SCGetPersistedInfoForOffersUseCase;
import com.stepstone.base.util.SCSessionUtil;

import toothpick.Factory;
import toothpick.Scope;

public final class ListingRecommendationsFunctionalityDelegateImpl__Factory implements Factory<ListingRecommendationsFunctionalityDelegateImpl> {
  @Override
  public ListingRecommendationsFunctionalityDelegateImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    SCFetchListingRecommendationsUseCase param1 = targetScope.getInstance(SCFetchListingRecommendationsUseCase.class);
    ApplyButtonDependency param2 = targetScope.getInstance(ApplyButtonDependency.class);
    SCGetPersistedInfoForOffersUseCase param3 = targetScope.getInstance(SCGetPersistedInfoForOffersUseCase.class);
    // Both delegate collaborators are requested by their concrete class rather than an interface,
    // so the scope has to be able to build those classes directly.
    SCSavingOfferOnListFunctionalityDelegateImpl param4 = targetScope.getInstance(SCSavingOfferOnListFunctionalityDelegateImpl.class);
    SCPendingApplicationListFunctionalityDelegateImpl param5 = targetScope.getInstance(SCPendingApplicationListFunctionalityDelegateImpl.class);
    ListingAnalyticsTracker param6 = targetScope.getInstance(ListingAnalyticsTracker.class);
    UserAccountRepository param7 = targetScope.getInstance(UserAccountRepository.class);
    SCResourcesRepository param8 = targetScope.getInstance(SCResourcesRepository.class);
    SCSessionUtil param9 = targetScope.getInstance(SCSessionUtil.class);
    return new ListingRecommendationsFunctionalityDelegateImpl(param1, param2, param3, param4, param5, param6, param7, param8, param9);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope rather than the root lets bindings that exist only in the
    // requesting child scope reach these collaborators.
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    // With every flag false, nothing is cached and a new delegate is built on each request.
    return false;
  }
}
