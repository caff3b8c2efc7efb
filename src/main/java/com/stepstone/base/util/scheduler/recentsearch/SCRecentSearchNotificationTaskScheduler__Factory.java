/*
 * Toothpick factory that builds an SCRecentSearchNotificationTaskScheduler from six dependencies
 * resolved in the requesting scope: a ListingNavigator, AppConfig, AppPreferences, a
 * TaskScheduler, an SCExecutionWindowDayTimeAdjuster and an SCDateProvider. They go to the
 * constructor in that order. With every annotation flag false and the scope left unchanged,
 * Toothpick caches nothing, so each injection builds a new scheduler.
 */
package com.stepstone.base.util.scheduler.recentsearch;

import toothpick.Factory;
import toothpick.Scope;

public final class SCRecentSearchNotificationTaskScheduler__Factory implements Factory<com.stepstone.base.util.scheduler.recentsearch.SCRecentSearchNotificationTaskScheduler> {
  @Override
  @SuppressWarnings("unchecked")
  public com.stepstone.base.util.scheduler.recentsearch.SCRecentSearchNotificationTaskScheduler createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    service.ListingNavigator listingNavigator = targetScope.getInstance(service.ListingNavigator.class);
    app.repository.AppConfig appConfig = targetScope.getInstance(app.repository.AppConfig.class);
    app.repository.AppPreferences appPreferences = targetScope.getInstance(app.repository.AppPreferences.class);
    l4.TaskScheduler taskScheduler = targetScope.getInstance(l4.TaskScheduler.class);
    com.stepstone.base.util.scheduler.common.SCExecutionWindowDayTimeAdjuster firstExecutionDateTimeAdjuster = targetScope.getInstance(com.stepstone.base.util.scheduler.common.SCExecutionWindowDayTimeAdjuster.class);
    com.stepstone.base.core.common.os.SCDateProvider dateProvider = targetScope.getInstance(com.stepstone.base.core.common.os.SCDateProvider.class);
    // Arguments are passed positionally, so adding or reordering constructor parameters needs the
    // matching change here.
    return new com.stepstone.base.util.scheduler.recentsearch.SCRecentSearchNotificationTaskScheduler(listingNavigator, appConfig, appPreferences, taskScheduler, firstExecutionDateTimeAdjuster, dateProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Lookups run against the scope the request came from, or its parents.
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
