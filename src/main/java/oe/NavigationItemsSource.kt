package oe

/** The source of the bottom navigation's items; the bottom navigation items provider is handed it; no file calls a member of it. */
class NavigationItemsSource
