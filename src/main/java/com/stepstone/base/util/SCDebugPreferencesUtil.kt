/*
 * Reads debug overrides from shared preferences. A config whose debugOverride key is null never
 * has an override.
 */
package com.stepstone.base.util

import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import ow.ExperimentConfig
import ow.FeatureConfig

/** Overrides set on debug builds, stored under each config's debugOverride key; null when none is set. */
class SCDebugPreferencesUtil(private val sharedPreferencesRepository: SCSharedPreferencesRepository) {

    /**
     * The contains check tells an unset key apart from a stored false, so a missing key gives null
     * rather than getBoolean's false default.
     */
    fun getFeatureOverride(featureConfig: FeatureConfig): Boolean? =
        featureConfig.debugOverride
            ?.takeIf { sharedPreferencesRepository.contains(it) }
            ?.let { sharedPreferencesRepository.getBoolean(it, false) }

    /**
     * A null result covers both a config without a key and a key with no stored string.
     */
    fun getFeatureValueOverride(featureConfig: ExperimentConfig): String? =
        featureConfig.debugOverride?.let { sharedPreferencesRepository.getStringOrNull(it) }
}
