package oe

/** Provides the bottom navigation's titles; the bottom navigation items provider is handed it; no file calls a member of it. */
class NavigationTitleProvider
