package com.stepstone.base.core.bottomnavigation.presentation.view

import apply.ApplyButtonDependency
import oe.NavigationBadgeProvider
import oe.NavigationIconProvider
import oe.NavigationItemFactory
import oe.NavigationItemsSource
import oe.NavigationTabMapper
import oe.NavigationTitleProvider

/** Provides the bottom navigation's items; it holds what its factory hands it. */
class SCBottomNavigationItemsProvider(
    private val applyButtonDependency: ApplyButtonDependency,
    private val navigationItemFactory: NavigationItemFactory,
    private val navigationItemsSource: NavigationItemsSource,
    private val navigationTabMapper: NavigationTabMapper,
    private val navigationBadgeProvider: NavigationBadgeProvider,
    private val navigationIconProvider: NavigationIconProvider,
    private val navigationTitleProvider: NavigationTitleProvider
)
