package com.stepstone.base.network.manager.oauth

/** Held by SCRequestExecutor; no request needs a migration of the session yet. */
class SCBasicOAuthMigrationHandler
