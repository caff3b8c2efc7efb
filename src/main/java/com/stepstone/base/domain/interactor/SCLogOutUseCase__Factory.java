/*
 * Builds SCLogOutUseCase for Toothpick from twelve dependencies resolved in one scope: the session
 * util, user account repository, three other use cases for deleting applications, deleting the
 * attachments directory and removing favourites, the logout repository, app preferences,
 * onboarding state, listing analytics tracker, loading state listener, web view util and app
 * initializer. createInstance passes them to the constructor in exactly the order they are
 * fetched.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.core.common.os.SCWebViewUtil;
import com.stepstone.base.util.SCSessionUtil;

import startup.AppInitializer;

import session.LogoutRepository;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;
import app.repository.ListingAnalyticsTracker;
import app.repository.LoadingStateListener;
import app.repository.OnboardingState;
import app.repository.UserAccountRepository;

public final class SCLogOutUseCase__Factory implements Factory<SCLogOutUseCase> {
  @Override
  public SCLogOutUseCase createInstance(Scope scope) {
    // All twelve lookups use the caller's scope, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    // This factory takes none of the analytics tracker, error reporter or Rx factory that most
    // factories in this package resolve.
    SCSessionUtil sessionUtil = targetScope.getInstance(com.stepstone.base.util.SCSessionUtil.class);
    UserAccountRepository userAccountRepository = targetScope.getInstance(app.repository.UserAccountRepository.class);
    // The three use cases are fetched from the scope like any other dependency, so their own
    // dependencies are resolved by Toothpick, not here.
    SCDeleteAllApplicationsUseCase deleteAllApplicationsUseCase = targetScope.getInstance(SCDeleteAllApplicationsUseCase.class);
    SCDeleteAttachmentsDirectoryUseCase deleteAttachmentsDirectoryUseCase = targetScope.getInstance(SCDeleteAttachmentsDirectoryUseCase.class);
    SCRemoveFavouritesOnLogoutUseCase removeFavouritesOnLogoutUseCase = targetScope.getInstance(SCRemoveFavouritesOnLogoutUseCase.class);
    LogoutRepository logoutRepository = targetScope.getInstance(session.LogoutRepository.class);
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    OnboardingState onboardingState = targetScope.getInstance(OnboardingState.class);
    ListingAnalyticsTracker listingAnalyticsTracker = targetScope.getInstance(ListingAnalyticsTracker.class);
    LoadingStateListener loadingStateListener = targetScope.getInstance(LoadingStateListener.class);
    SCWebViewUtil webViewUtil = targetScope.getInstance(SCWebViewUtil.class);
    AppInitializer appInitializer = targetScope.getInstance(AppInitializer.class);
    return new SCLogOutUseCase(sessionUtil, userAccountRepository, deleteAllApplicationsUseCase, deleteAttachmentsDirectoryUseCase, removeFavouritesOnLogoutUseCase, logoutRepository, appPreferences, onboardingState, listingAnalyticsTracker, loadingStateListener, webViewUtil, appInitializer);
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
   * No singleton flag is set, so Toothpick keeps no shared SCLogOutUseCase instance.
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
