/*
 * Builds a ListingActivityScreenConfigurationFactory from two experiment objects, the listing
 * repository and the apply button dependency. All four are resolved in the root scope, and the
 * result is declared a root-scope singleton. One instance therefore serves every activity.
 */
package com.stepstone.feature.listingscreen.presentation.listing.screenconfiguration;

import toothpick.Factory;
import toothpick.Scope;

public final class ListingActivityScreenConfigurationFactory__Factory implements Factory<ListingActivityScreenConfigurationFactory> {
  @Override
  public ListingActivityScreenConfigurationFactory createInstance(Scope scope) {
    scope = getTargetScope(scope);
    com.stepstone.base.util.experiment.listing.CoverLetterGeneratorExperiment coverLetterGeneratorExperiment1 = scope.getInstance(com.stepstone.base.util.experiment.listing.CoverLetterGeneratorExperiment.class);
    app.repository.ListingRepository listingRepository1 = scope.getInstance(app.repository.ListingRepository.class);
    com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment reportThirdPartyContentExperiment1 = scope.getInstance(com.stepstone.base.util.experiment.listing.ReportThirdPartyContentExperiment.class);
    apply.ApplyButtonDependency applyButtonDependency1 = scope.getInstance(apply.ApplyButtonDependency.class);
    // The arguments follow the constructor's parameter order. The two experiment types are
    // distinct, so swapping them would not compile.
    return new ListingActivityScreenConfigurationFactory(coverLetterGeneratorExperiment1, listingRepository1, reportThirdPartyContentExperiment1, applyButtonDependency1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Resolution starts at the root scope, so each of the four dependencies must be bound there.
    // Bindings that exist only in an activity scope cannot satisfy these lookups.
    return scope.getRootScope();
  }

  @Override
  public boolean hasScopeAnnotation() {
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
    // Together with the scope flag, this gives one shared instance in the root scope.
    return true;
  }
}
