/*
 * Assembles an ApplyButtonConfig from the Application, a resources repository, the apply-button
 * dependency, two listing experiments and an ApplyButtonPropertiesCreator. Every dependency is
 * resolved from the scope passed in, and because no scope or singleton flag is set, each call
 * returns a newly built config.
 */
package com.stepstone.base.screen.listing.component.applynow.config;

import apply.ApplyButtonDependency;

import android.app.Application;

import com.stepstone.base.core.common.data.SCResourcesRepository;
import com.stepstone.base.util.experiment.listing.ExternalApplicationCtaExperiment;
import com.stepstone.base.util.experiment.listing.ListingInterestedExperiment;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplyButtonConfig__Factory implements Factory<ApplyButtonConfig> {
  @Override
  public ApplyButtonConfig createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Application must be bound in the caller's scope or in one of its ancestors.
    Application param1 = targetScope.getInstance(Application.class);
    SCResourcesRepository param2 = targetScope.getInstance(SCResourcesRepository.class);
    ApplyButtonDependency param3 = targetScope.getInstance(ApplyButtonDependency.class);
    ListingInterestedExperiment param4 = targetScope.getInstance(ListingInterestedExperiment.class);
    // ApplyButtonPropertiesCreator is also fetched through Toothpick, so its own binding decides
    // whether it is shared or new.
    ApplyButtonPropertiesCreator param5 = targetScope.getInstance(ApplyButtonPropertiesCreator.class);
    ExternalApplicationCtaExperiment param6 = targetScope.getInstance(ExternalApplicationCtaExperiment.class);
    return new ApplyButtonConfig(param1, param2, param3, param4, param5, param6);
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
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
