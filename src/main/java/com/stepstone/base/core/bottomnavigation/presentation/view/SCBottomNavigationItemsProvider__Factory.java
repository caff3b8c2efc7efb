/*
 * Builds SCBottomNavigationItemsProvider for Toothpick from seven collaborators resolved in the
 * requesting scope. They are ApplyButtonDependency plus a navigation item factory, an items
 * source, a tab mapper and badge, icon and title providers. The factory marks nothing as scoped,
 * singleton or releasable and keeps the caller's scope as the target, so the provider's lifetime
 * is left to the injector and to whoever requests it.
 */
package com.stepstone.base.core.bottomnavigation.presentation.view;

import apply.ApplyButtonDependency;

import oe.NavigationBadgeProvider;
import oe.NavigationIconProvider;
import oe.NavigationItemFactory;
import oe.NavigationItemsSource;
import oe.NavigationTabMapper;
import oe.NavigationTitleProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class SCBottomNavigationItemsProvider__Factory implements Factory<SCBottomNavigationItemsProvider> {
  @Override
  public SCBottomNavigationItemsProvider createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // ApplyButtonDependency is also required by the auto-complete fragment view model, and each
    // factory resolves it by class from its own requesting scope.
    ApplyButtonDependency applyButtonDependency = targetScope.getInstance(ApplyButtonDependency.class);
    NavigationItemFactory navigationItemFactory = targetScope.getInstance(NavigationItemFactory.class);
    NavigationItemsSource navigationItemsSource = targetScope.getInstance(NavigationItemsSource.class);
    NavigationTabMapper navigationTabMapper = targetScope.getInstance(NavigationTabMapper.class);
    NavigationBadgeProvider navigationBadgeProvider = targetScope.getInstance(NavigationBadgeProvider.class);
    NavigationIconProvider navigationIconProvider = targetScope.getInstance(NavigationIconProvider.class);
    NavigationTitleProvider navigationTitleProvider = targetScope.getInstance(NavigationTitleProvider.class);
    // Constructor arguments are positional, so keep this call in step with the lookups above
    // whenever a navigation dependency is added or removed.
    return new SCBottomNavigationItemsProvider(applyButtonDependency, navigationItemFactory, navigationItemsSource,
        navigationTabMapper, navigationBadgeProvider, navigationIconProvider, navigationTitleProvider);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
