/*
 * Builds an AttractorOffersRemoteRepository for Toothpick by pulling its three collaborators from
 * the injection scope and passing them to the constructor. Every flag below reports false, so the
 * type is unscoped: each request through this factory yields a fresh instance, and Toothpick keeps
 * no reference to it.
 */
package com.stepstone.feature.resultlist.data;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppPreferences;
import app.repository.SimilarListingsRepository;
import app.repository.UserAccountRepository;

public final class AttractorOffersRemoteRepository__Factory implements Factory<AttractorOffersRemoteRepository> {
  @Override
  public AttractorOffersRemoteRepository createInstance(Scope scope) {
    // getTargetScope hands back the requesting scope unchanged, so SimilarListingsRepository,
    // UserAccountRepository and AppPreferences are looked up there first, then in its ancestors.
    Scope targetScope = getTargetScope(scope);
    SimilarListingsRepository similarListingsRepository = targetScope.getInstance(SimilarListingsRepository.class);
    UserAccountRepository userAccountRepository = targetScope.getInstance(UserAccountRepository.class);
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    return new AttractorOffersRemoteRepository(similarListingsRepository, userAccountRepository, appPreferences);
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
