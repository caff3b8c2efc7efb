package oe

/** Maps the bottom navigation's tabs; the bottom navigation items provider is handed it; no file calls a member of it. */
class NavigationTabMapper
