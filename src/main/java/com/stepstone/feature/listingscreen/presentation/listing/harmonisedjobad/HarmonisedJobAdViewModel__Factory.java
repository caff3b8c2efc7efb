/*
 * Builds a HarmonisedJobAdViewModel for Toothpick by fetching each of its thirteen constructor
 * dependencies from a scope and passing them to the constructor in parameter order. getTargetScope
 * hands back the scope it was given, so every lookup runs in whatever scope the caller used. Every
 * annotation flag returns false, so the factory declares neither a scope nor singleton behaviour
 * for the view model.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad;

import toothpick.Factory;
import toothpick.Scope;

public final class HarmonisedJobAdViewModel__Factory implements Factory<HarmonisedJobAdViewModel> {
  @Override
  public HarmonisedJobAdViewModel createInstance(Scope scope) {
    // The target scope is the caller's own scope, so dependencies bound in that scope or any of
    // its ancestors can satisfy these lookups.
    scope = getTargetScope(scope);
    com.stepstone.base.core.singlelisting.domain.interactor.FetchListingUseCase fetchListingUseCase23 = scope.getInstance(com.stepstone.base.core.singlelisting.domain.interactor.FetchListingUseCase.class);
    com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase scGetUserInfoSyncUseCase23 = scope.getInstance(com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase.class);
    com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase refreshOAuthTokensIfExpiredUseCase23 = scope.getInstance(com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase.class);
    com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase scRefreshUserInfoUseCase23 = scope.getInstance(com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase.class);
    com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase markListingAsSeenUseCase23 = scope.getInstance(com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase.class);
    sync.SkillsSynchronisationUseCase skillsSynchronisationUseCase23 = scope.getInstance(sync.SkillsSynchronisationUseCase.class);
    sync.WorkPreferencesSynchronizeUseCase workPreferencesSynchronizeUseCase23 = scope.getInstance(sync.WorkPreferencesSynchronizeUseCase.class);
    // The share texts provider is declared a root-scope singleton by its own factory, so this view
    // model gets the same instance that the listing presenter receives.
    com.stepstone.feature.listingscreen.util.SCListingShareTextsProvider scListingShareTextsProvider23 = scope.getInstance(com.stepstone.feature.listingscreen.util.SCListingShareTextsProvider.class);
    com.stepstone.base.util.experiment.listing.CoverLetterGeneratorExperiment coverLetterGeneratorExperiment23 = scope.getInstance(com.stepstone.base.util.experiment.listing.CoverLetterGeneratorExperiment.class);
    app.repository.ListingRepository listingRepository23 = scope.getInstance(app.repository.ListingRepository.class);
    listingtracking.ListingScreenEventTrackingRepository listingScreenEventTrackingRepository23 = scope.getInstance(listingtracking.ListingScreenEventTrackingRepository.class);
    coverlettertracking.CoverLetterEventTrackingRepository coverLetterEventTrackingRepository23 = scope.getInstance(coverlettertracking.CoverLetterEventTrackingRepository.class);
    app.repository.LoginMethodStore loginMethodStore23 = scope.getInstance(app.repository.LoginMethodStore.class);
    // The arguments must follow the constructor's parameter order, and each value is used exactly
    // once.
    return new HarmonisedJobAdViewModel(fetchListingUseCase23, scGetUserInfoSyncUseCase23, refreshOAuthTokensIfExpiredUseCase23, scRefreshUserInfoUseCase23, markListingAsSeenUseCase23, skillsSynchronisationUseCase23, workPreferencesSynchronizeUseCase23, scListingShareTextsProvider23, coverLetterGeneratorExperiment23, listingRepository23, listingScreenEventTrackingRepository23, coverLetterEventTrackingRepository23, loginMethodStore23);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Because no scope annotation is declared, the factory does not climb to a parent scope;
    // unlike the presenter factory, it resolves wherever it is asked.
    return scope;
  }

  @Override
  public boolean hasScopeAnnotation() {
    // A false here, together with the false singleton flags below, means Toothpick is given no
    // scope to tie an instance to.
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
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
