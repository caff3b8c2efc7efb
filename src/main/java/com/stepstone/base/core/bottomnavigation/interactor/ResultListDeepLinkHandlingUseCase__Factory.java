/*
 * Produces ResultListDeepLinkHandlingUseCase for Toothpick by resolving eleven collaborators from
 * the requesting scope and passing them to the constructor. They are analytics and error
 * reporting, an Rx factory, locale utilities, the database config and helper, app preferences and
 * config, listing analytics, the recent search repository and a tracker manager. No scope or
 * singleton flag is set, so this factory does not tie the use case to any scope.
 */
package com.stepstone.base.core.bottomnavigation.interactor;

import listing.DatabaseConfig;

import com.stepstone.base.db.SCDatabaseHelper;
import com.stepstone.base.util.SCLocaleUtil;
import com.stepstone.base.util.analytics.SCTrackerManager;
import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.AppConfig;
import app.repository.AppPreferences;
import app.repository.ListingAnalyticsTracker;
import app.repository.RecentSearchRepository;

public final class ResultListDeepLinkHandlingUseCase__Factory implements Factory<ResultListDeepLinkHandlingUseCase> {
  @Override
  public ResultListDeepLinkHandlingUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // AnalyticsTracker, ErrorReporter and SCRxFactory lead the argument list, the same leading
    // trio the recent-search update use case in this package takes.
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory rxFactory = targetScope.getInstance(SCRxFactory.class);
    SCLocaleUtil localeUtil = targetScope.getInstance(SCLocaleUtil.class);
    DatabaseConfig databaseConfig = targetScope.getInstance(DatabaseConfig.class);
    SCDatabaseHelper databaseHelper = targetScope.getInstance(SCDatabaseHelper.class);
    AppPreferences appPreferences = targetScope.getInstance(AppPreferences.class);
    AppConfig appConfig = targetScope.getInstance(AppConfig.class);
    ListingAnalyticsTracker listingAnalyticsTracker = targetScope.getInstance(ListingAnalyticsTracker.class);
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(RecentSearchRepository.class);
    SCTrackerManager trackerManager = targetScope.getInstance(SCTrackerManager.class);
    // Arguments are positional, so a new or reordered dependency needs matching changes to the
    // lookups above and to this call.
    return new ResultListDeepLinkHandlingUseCase(analyticsTracker, errorReporter, rxFactory, localeUtil, databaseConfig,
        databaseHelper, appPreferences, appConfig, listingAnalyticsTracker, recentSearchRepository, trackerManager);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // The caller's scope is the target, so the database, preference and repository bindings must
    // all be reachable from where the use case is requested.
    return scope;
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

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
