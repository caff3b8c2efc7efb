/*
 * Decides whether features are on, and which experiment value applies, by combining a test list,
 * debug overrides, remote thresholds, remote config, user preferences and built-in defaults. Each
 * lookup reads the injected stores again, so results follow their current state. The composite
 * checks further down are built on isFeatureEnabled.
 */
package com.stepstone.base.data.service

import androidx.annotation.VisibleForTesting
import com.stepstone.base.util.SCDebugPreferencesUtil
import feature.FeatureFlags
import javax.inject.Inject
import javax.inject.Singleton
import app.repository.AppConfig
import app.repository.AppPreferences
import app.repository.ExperimentConfigStore
import apply.ApplyButtonDependency
import java.util.Locale
import ow.ExperimentConfig
import ow.FeatureConfig

@Singleton
class SCFeatureResolverImpl @Inject constructor(
    private val configRepository: AppConfig,
    private val remoteConfigPreferencesRepository: ExperimentConfigStore,
    private val preferencesRepository: AppPreferences,
    private val debugPreferencesUtil: SCDebugPreferencesUtil
) : ApplyButtonDependency {

    companion object {
        /** Features treated as enabled regardless of configuration, unless [FeatureFlags.forceEnabled] is set. */
        @VisibleForTesting
        var FEATURE_CONFIGS_FOR_TESTS: List<FeatureConfig> = emptyList()
    }

    /**
     * True once a non-empty user group is stored.
     */
    override fun hasRemoteConfigValue(): Boolean {
        return remoteConfigPreferencesRepository.userGroup.isNotEmpty()
    }

    /**
     * Unless forceEnabled is set, the test list decides first and then any non-null debug
     * override. If neither returns, every source the feature configures must agree, an
     * unconfigured source counts as true, and defaultEnabled must also be true. Example: a
     * threshold that is set but off gives false whatever the other sources say.
     */
    override fun isFeatureEnabled(featureConfig: FeatureConfig): Boolean {
        if (!FeatureFlags.forceEnabled) {
            if (featureConfig in FEATURE_CONFIGS_FOR_TESTS) {
                return true
            }

            val debugConfig = featureConfig.debugOverride?.run { debugPreferencesUtil.getFeatureOverride(featureConfig) }

            debugConfig?.run { return this }
        }

        val passed = (featureConfig.threshold?.let { configRepository.isFeatureOn(featureConfig) } ?: true)
        val remoteConfig = (featureConfig.remoteConfigKey?.let { remoteConfigPreferencesRepository.isFeatureActive(featureConfig) } ?: true)
        val preference = featureConfig.preferenceKey?.let { preferencesRepository.isFeatureEnabled(featureConfig) } ?: true
        val default = featureConfig.defaultEnabled

        return passed && remoteConfig && preference && default
    }

    override fun isEnglishOrGerman(): Boolean {
        val language = preferencesRepository.language

        // True only when the stored language equals "en" or "de" exactly.
        return (language == Locale.ENGLISH.language || language == Locale.GERMAN.language)
    }

    override fun shouldShowUserRecommendations(): Boolean {
        // All three conditions must hold, including dark mode being on.
        return (isFeatureEnabled(FeatureConfig.SHOW_USER_RECOMMENDATIONS)
                && !preferencesRepository.isFirstLaunch()
                && preferencesRepository.isDarkModeEnabled())
    }

    /**
     * Either login provider being enabled is enough.
     */
    override fun isSocialLoginEnabled(): Boolean = isFeatureEnabled(FeatureConfig.FACEBOOK_LOGIN) || isFeatureEnabled(FeatureConfig.GOOGLE_LOGIN)

    override fun isWorkPreferencesSectionEnabled() = isFeatureEnabled(FeatureConfig.SHOW_WORK_PREFERENCES_SECTION)

    /**
     * Failing the threshold always yields defaultValue. A debug value equal to the default counts
     * as no override, and then the remote variant wins, falling back to defaultValue; forceEnabled
     * ignores debug values altogether. Example: default "A", debug "B", remote "C", threshold
     * passed and not forced gives "B".
     */
    override fun getFeatureValue(featureConfig: ExperimentConfig): String? {
        val passed = featureConfig.threshold?.let { configRepository.isExperimentEnabled(featureConfig) } ?: true
        val debugConfig = featureConfig.debugOverride?.let { debugPreferencesUtil.getFeatureValueOverride(featureConfig) }
        val defaultValue = debugConfig ?: featureConfig.defaultValue
        val remoteConfig = featureConfig.remoteConfigKey?.let { remoteConfigPreferencesRepository.getExperimentVariant(featureConfig) }
        val defaultRemoteValue = remoteConfig ?: featureConfig.defaultValue

        return when {
            !passed -> featureConfig.defaultValue
            FeatureFlags.forceEnabled || defaultValue == featureConfig.defaultValue -> defaultRemoteValue
            else -> defaultValue
        }
    }

    override fun isSpecialApplyButtonEnabled(specialApplyButtonSupported: Boolean): Boolean = specialApplyButtonSupported && preferencesRepository.isLoggedIn()
}
