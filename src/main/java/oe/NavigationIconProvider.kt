package oe

/** Provides the bottom navigation's icons; the bottom navigation items provider is handed it; no file calls a member of it. */
class NavigationIconProvider
