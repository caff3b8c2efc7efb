/*
 * Supplies UpdateRecentSearchShortcutUseCase, passing analytics, error reporting and Rx helpers
 * first and then ShortcutRepository and RecentSearchRepository, all looked up in the requesting
 * scope. Every flag is false, so each request makes a fresh instance.
 */
package com.stepstone.feature.resultlist.domain;

import shortcut.ShortcutRepository;

import com.stepstone.base.util.rx.SCRxFactory;

import reporting.AnalyticsTracker;
import reporting.ErrorReporter;

import toothpick.Factory;
import toothpick.Scope;

import app.repository.RecentSearchRepository;

public final class UpdateRecentSearchShortcutUseCase__Factory implements Factory<UpdateRecentSearchShortcutUseCase> {
  @Override
  public UpdateRecentSearchShortcutUseCase createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    AnalyticsTracker analyticsTracker = targetScope.getInstance(AnalyticsTracker.class);
    ErrorReporter errorReporter = targetScope.getInstance(ErrorReporter.class);
    SCRxFactory scRxFactory = targetScope.getInstance(SCRxFactory.class);
    // The two repositories come last because the constructor takes them after the helpers; the
    // lookups follow that parameter order.
    ShortcutRepository shortcutRepository = targetScope.getInstance(ShortcutRepository.class);
    RecentSearchRepository recentSearchRepository = targetScope.getInstance(RecentSearchRepository.class);
    return new UpdateRecentSearchShortcutUseCase(analyticsTracker, errorReporter, scRxFactory, shortcutRepository, recentSearchRepository);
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
    // Returning the caller's scope means both repositories must be visible from it, by a binding
    // there or in an ancestor.
    return scope;
  }
}
