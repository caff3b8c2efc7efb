/*
 * Builds SCGetUpdatedJobsIdsUseCase for Toothpick from six dependencies looked up in one scope:
 * the analytics tracker, error reporter and Rx factory, then the listings cache, attachment draft
 * and listing collection stores. createInstance passes them to the constructor in the same order
 * they are fetched.
 */
package com.stepstone.base.domain.interactor;

import com.stepstone.base.util.rx.SCRxFactory;

import app.repository.AttachmentDraftStore;
import app.repository.ListingCollectionStore;
import app.repository.ListingsCacheStore;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

public final class SCGetUpdatedJobsIdsUseCase__Factory implements Factory<SCGetUpdatedJobsIdsUseCase> {
  @Override
  public SCGetUpdatedJobsIdsUseCase createInstance(Scope scope) {
    // The scope is used as given, because getTargetScope returns its argument unchanged.
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    // The three stores fill the constructor's last three parameters, after the tracker, reporter
    // and Rx factory.
    ListingsCacheStore listingsCacheStore = targetScope.getInstance(ListingsCacheStore.class);
    AttachmentDraftStore attachmentDraftStore = targetScope.getInstance(AttachmentDraftStore.class);
    ListingCollectionStore listingCollectionStore = targetScope.getInstance(ListingCollectionStore.class);
    return new SCGetUpdatedJobsIdsUseCase(analyticsTracker, errorReporter, scRxFactory, listingsCacheStore, attachmentDraftStore, listingCollectionStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so no scope, releasable or singleton handling applies and Toothpick
   * keeps no shared instance.
   */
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
