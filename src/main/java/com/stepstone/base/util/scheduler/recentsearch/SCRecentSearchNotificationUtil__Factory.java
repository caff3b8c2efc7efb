/*
 * Toothpick factory that builds an SCRecentSearchNotificationUtil from the Application, a
 * ListingNavigator, a NotificationFactory, a NotificationChannelProvider and a LabelProvider, all
 * resolved in the requesting scope and passed to the constructor in that order. No annotation flag
 * is set, so each request yields a new instance.
 */
package com.stepstone.base.util.scheduler.recentsearch;

import toothpick.Factory;
import toothpick.Scope;

public final class SCRecentSearchNotificationUtil__Factory implements Factory<com.stepstone.base.util.scheduler.recentsearch.SCRecentSearchNotificationUtil> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.scheduler.recentsearch.SCRecentSearchNotificationUtil createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    android.app.Application app = targetScope.getInstance(android.app.Application.class);
    service.ListingNavigator listingNavigator = targetScope.getInstance(service.ListingNavigator.class);
    ff.NotificationFactory notificationFactory = targetScope.getInstance(ff.NotificationFactory.class);
    ff.NotificationChannelProvider notificationChannelProvider = targetScope.getInstance(ff.NotificationChannelProvider.class);
    // The qualifier app still names the package, not the local Application variable, because Java
    // resolves names in type and class-literal positions without considering variables.
    app.tracking.feature.LabelProvider labelProvider = targetScope.getInstance(app.tracking.feature.LabelProvider.class);
    return new com.stepstone.base.util.scheduler.recentsearch.SCRecentSearchNotificationUtil(app, listingNavigator, notificationFactory, notificationChannelProvider, labelProvider);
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
  public boolean hasScopeAnnotation() {
    return false;
  }
}
