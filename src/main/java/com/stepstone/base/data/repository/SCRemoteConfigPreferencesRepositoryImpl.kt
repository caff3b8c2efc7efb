/*
 * Holds experiment values, feature switches, variants, the experiment id and the user group in one
 * in-memory map keyed by string, so nothing outlives the instance. Each getter casts the stored
 * value to the type it expects and falls back to a default when the key is absent or holds another
 * type.
 */
package com.stepstone.base.data.repository

import app.repository.ExperimentConfigStore
import ow.ExperimentConfig
import ow.ExperimentKey
import ow.FeatureConfig
import ym.RemoteConfigSource

/**
 * The remote config values, kept locally: no remote config service is reached. It answers what
 * was stored in it; a feature never stored is inactive, a variant never stored is the default one.
 */
class SCRemoteConfigPreferencesRepositoryImpl : ExperimentConfigStore, RemoteConfigSource {

    /**
     * Values of different kinds share the map: a key set to a Boolean and then read through
     * getExperimentValue yields 0.
     */
    private val values = mutableMapOf<String, Any>()

    override fun setExperimentValue(experimentKey: ExperimentKey, value: Int) {
        values[experimentKey.key] = value
    }

    /**
     * A stored 2 returns 2, and a key never set returns 0.
     */
    override fun getExperimentValue(experimentKey: ExperimentKey): Int = values[experimentKey.key] as? Int ?: 0

    override fun isFeatureActive(featureConfig: FeatureConfig): Boolean =
        values[featureConfig.remoteConfigKey.orEmpty()] as? Boolean ?: false

    override fun setFeatureActive(featureConfig: FeatureConfig, active: Boolean) {
        values[featureConfig.remoteConfigKey.orEmpty()] = active
    }

    override fun setExperimentVariant(experimentConfig: ExperimentConfig, variant: String) {
        values[experimentConfig.remoteConfigKey.orEmpty()] = variant
    }

    /**
     * A variant that was never set, or a key holding a value that is not a String, returns the
     * config's defaultValue.
     */
    override fun getExperimentVariant(experimentConfig: ExperimentConfig): String =
        values[experimentConfig.remoteConfigKey.orEmpty()] as? String ?: experimentConfig.defaultValue

    /**
     * Absent, the experiment id reads as "", and userGroup below does the same.
     */
    override val experimentId: String get() = values["experimentId"] as? String ?: ""

    override val userGroup: String get() = values["userGroup"] as? String ?: ""

    override fun setExperimentId(experimentId: String) {
        values["experimentId"] = experimentId
    }

    override fun setUserGroup(group: String) {
        values["userGroup"] = group
    }
}
