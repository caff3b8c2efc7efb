/*
 * Creates a ListingHeaderComponentConfiguration that wraps the AppConfig found in the requesting
 * scope. All annotation flags are false and the target scope is the one passed in, so Toothpick
 * neither caches nor releases the configuration, and every lookup yields a separate object with
 * AppConfig as its only input.
 */
package com.stepstone.base.screen.listing.component.listingheader;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;

public final class ListingHeaderComponentConfiguration__Factory implements Factory<ListingHeaderComponentConfiguration> {
  @Override
  public ListingHeaderComponentConfiguration createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AppConfig param1 = targetScope.getInstance(AppConfig.class);
    return new ListingHeaderComponentConfiguration(param1);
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
