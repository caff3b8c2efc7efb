/*
 * Supplies an SCListingViewDetailsConfigurator built from the job-application state provider, URI
 * helper, Volley helper and listing date label provider. Lookups run against the nearest
 * ActivityScope scope, and the scope and singleton flags make Toothpick keep one configurator per
 * activity scope, shared by every component that injects it within that activity.
 */
package com.stepstone.base.screen.listing.component.listingheader;

import com.stepstone.base.util.ListingDateLabelProvider;
import com.stepstone.base.util.SCJobApplicationStateDataProvider;
import com.stepstone.base.util.SCUriUtil;
import com.stepstone.base.util.volley.SCVolleyUtil;

import di.ActivityScope;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListingViewDetailsConfigurator__Factory implements Factory<SCListingViewDetailsConfigurator> {
  @Override
  public SCListingViewDetailsConfigurator createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Dependencies are taken from the activity scope, not the caller's scope, so a binding added
    // only in a narrower child scope would not be found.
    SCJobApplicationStateDataProvider param1 = targetScope.getInstance(SCJobApplicationStateDataProvider.class);
    SCUriUtil param2 = targetScope.getInstance(SCUriUtil.class);
    SCVolleyUtil param3 = targetScope.getInstance(SCVolleyUtil.class);
    ListingDateLabelProvider param4 = targetScope.getInstance(ListingDateLabelProvider.class);
    return new SCListingViewDetailsConfigurator(param1, param2, param3, param4);
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return true;
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    return scope.getParentScope(ActivityScope.class);
  }
}
