package oe

/** Provides the bottom navigation's badges; the bottom navigation items provider is handed it; no file calls a member of it. */
class NavigationBadgeProvider
