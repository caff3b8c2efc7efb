package com.stepstone.base.util.remoteconfig

import app.repository.ExperimentConfigStore
import com.stepstone.base.util.SCDebugPreferencesUtil
import ym.RemoteConfigSource

/** The remote config of the app: the experiment store and the config with its source and value provider. */
class SCRemoteConfigUtil(
    private val experimentConfigStore: ExperimentConfigStore,
    private val remoteConfigSource: RemoteConfigSource,
    private val remoteConfigFactory: SCRemoteConfigFactory,
    private val remoteConfigValueProvider: SCRemoteConfigValueProvider,
    private val debugPreferencesUtil: SCDebugPreferencesUtil
)
