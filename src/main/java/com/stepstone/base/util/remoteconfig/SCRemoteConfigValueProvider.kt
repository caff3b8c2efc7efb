package com.stepstone.base.util.remoteconfig

/** Provides the remote config values to [SCRemoteConfigUtil]. */
class SCRemoteConfigValueProvider
