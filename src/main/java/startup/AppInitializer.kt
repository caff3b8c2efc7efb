package startup

/** Held by SCRefreshOAuthTokensHandler. */
class AppInitializer
