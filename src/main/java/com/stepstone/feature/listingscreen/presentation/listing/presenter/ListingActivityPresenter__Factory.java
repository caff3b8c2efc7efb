/*
 * Builds a ListingActivityPresenter for Toothpick by resolving its twenty constructor dependencies
 * and passing them to the constructor in parameter order. Before any lookup, getTargetScope moves
 * resolution to the nearest ancestor scope annotated with di.ActivityScope. The scope and
 * singleton flags both return true, so the presenter is declared a singleton bound to that
 * activity scope. Injection points inside that activity scope therefore share one presenter.
 */
package com.stepstone.feature.listingscreen.presentation.listing.presenter;

import toothpick.Factory;
import toothpick.Scope;

public final class ListingActivityPresenter__Factory implements Factory<ListingActivityPresenter> {
  @Override
  public ListingActivityPresenter createInstance(Scope scope) {
    // The scope is swapped first, so all the lookups below run in the ActivityScope ancestor and
    // not in the scope of the requester. Dependencies bound only in a child scope below it are not
    // visible here.
    scope = getTargetScope(scope);
    service.ListingNavigator listingNavigator1 = scope.getInstance(service.ListingNavigator.class);
    app.repository.ListingAnalyticsTracker listingAnalyticsTracker1 = scope.getInstance(app.repository.ListingAnalyticsTracker.class);
    listingtracking.ListingScreenEventTrackingRepository listingScreenEventTrackingRepository1 = scope.getInstance(listingtracking.ListingScreenEventTrackingRepository.class);
    // The cover letter tracking and the app-indexing tracker (app.repository.AnalyticsTracker) are
    // different types, and each fills its own constructor parameter.
    coverlettertracking.CoverLetterEventTrackingRepository coverLetterEventTrackingRepository1 = scope.getInstance(coverlettertracking.CoverLetterEventTrackingRepository.class);
    // This is the same root-scope singleton that the harmonised job ad view model receives.
    com.stepstone.feature.listingscreen.util.SCListingShareTextsProvider scListingShareTextsProvider1 = scope.getInstance(com.stepstone.feature.listingscreen.util.SCListingShareTextsProvider.class);
    // analyticsTracker1 is the app.repository.AnalyticsTracker instance and must stay in the sixth
    // argument position.
    app.repository.AnalyticsTracker analyticsTracker1 = scope.getInstance(app.repository.AnalyticsTracker.class);
    com.stepstone.base.domain.interactor.SCCheckAlertValidityUseCase scCheckAlertValidityUseCase1 = scope.getInstance(com.stepstone.base.domain.interactor.SCCheckAlertValidityUseCase.class);
    listing.DatabaseConfig databaseConfig1 = scope.getInstance(listing.DatabaseConfig.class);
    com.stepstone.base.util.SCLocaleUtil scLocaleUtil1 = scope.getInstance(com.stepstone.base.util.SCLocaleUtil.class);
    com.stepstone.base.common.initializer.SCApplicationInitializerProxy scApplicationInitializerProxy1 = scope.getInstance(com.stepstone.base.common.initializer.SCApplicationInitializerProxy.class);
    com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase markListingAsSeenUseCase1 = scope.getInstance(com.stepstone.base.domain.interactor.MarkListingAsSeenUseCase.class);
    com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase scGetUserInfoSyncUseCase1 = scope.getInstance(com.stepstone.base.domain.interactor.SCGetUserInfoSyncUseCase.class);
    com.stepstone.feature.filemanager.domain.interactor.SCGetSelectedAttachmentFilesUseCase scGetSelectedAttachmentFilesUseCase1 = scope.getInstance(com.stepstone.feature.filemanager.domain.interactor.SCGetSelectedAttachmentFilesUseCase.class);
    com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase refreshOAuthTokensIfExpiredUseCase1 = scope.getInstance(com.stepstone.base.domain.interactor.RefreshOAuthTokensIfExpiredUseCase.class);
    com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase scRefreshUserInfoUseCase1 = scope.getInstance(com.stepstone.base.domain.interactor.SCRefreshUserInfoUseCase.class);
    sync.WorkPreferencesSynchronizeUseCase workPreferencesSynchronizeUseCase1 = scope.getInstance(sync.WorkPreferencesSynchronizeUseCase.class);
    sync.SkillsSynchronisationUseCase skillsSynchronisationUseCase1 = scope.getInstance(sync.SkillsSynchronisationUseCase.class);
    com.stepstone.base.util.SCSessionUtil scSessionUtil1 = scope.getInstance(com.stepstone.base.util.SCSessionUtil.class);
    com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase getReportThirdPartyContentUrlUseCase1 = scope.getInstance(com.stepstone.jobapplication.reportadcontent.GetReportThirdPartyContentUrlUseCase.class);
    com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment reportThirdPartyContentExperiment1 = scope.getInstance(com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment.class);
    // The arguments must match the constructor's parameter order. Three pairs share prefixes or
    // roles and are easy to confuse: listingAnalyticsTracker1 with analyticsTracker1, the two
    // tracking repositories, and the two user info use cases.
    return new ListingActivityPresenter(listingNavigator1, listingAnalyticsTracker1, listingScreenEventTrackingRepository1, coverLetterEventTrackingRepository1, scListingShareTextsProvider1, analyticsTracker1, scCheckAlertValidityUseCase1, databaseConfig1, scLocaleUtil1, scApplicationInitializerProxy1, markListingAsSeenUseCase1, scGetUserInfoSyncUseCase1, scGetSelectedAttachmentFilesUseCase1, refreshOAuthTokensIfExpiredUseCase1, scRefreshUserInfoUseCase1, workPreferencesSynchronizeUseCase1, skillsSynchronisationUseCase1, scSessionUtil1, getReportThirdPartyContentUrlUseCase1, reportThirdPartyContentExperiment1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // A scope annotated with di.ActivityScope must exist above or at the requesting scope before
    // this factory is used.
    return scope.getParentScope(di.ActivityScope.class);
  }

  @Override
  public boolean hasScopeAnnotation() {
    // Returning true tells Toothpick that the class is bound to the scope chosen by
    // getTargetScope.
    return true;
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
    // Combined with the scope flag, this caches one presenter per ActivityScope scope.
    return true;
  }
}
