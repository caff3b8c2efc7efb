/*
 * Builds the root-scope singleton SCListingShareTextsProvider from the Application, app config,
 * deferred deep link utility and label provider. The listing presenter and the harmonised job ad
 * view model share this one instance.
 */
package com.stepstone.feature.listingscreen.util;

import toothpick.Factory;
import toothpick.Scope;

public final class SCListingShareTextsProvider__Factory implements Factory<SCListingShareTextsProvider> {
  @Override
  public SCListingShareTextsProvider createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The context resolved here is the Application, which lives as long as the root scope that
    // holds this singleton.
    android.app.Application application1 = scope.getInstance(android.app.Application.class);
    app.repository.AppConfig appConfig1 = scope.getInstance(app.repository.AppConfig.class);
    com.stepstone.base.util.deeplink.SCDeferredDeepLinkUtil scDeferredDeepLinkUtil1 = scope.getInstance(com.stepstone.base.util.deeplink.SCDeferredDeepLinkUtil.class);
    app.tracking.feature.LabelProvider labelProvider1 = scope.getInstance(app.tracking.feature.LabelProvider.class);
    // The four arguments are passed in constructor order.
    return new SCListingShareTextsProvider(application1, appConfig1, scDeferredDeepLinkUtil1, labelProvider1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups start at the root scope, so the dependencies must be bound there.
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
    return true;
  }
}
