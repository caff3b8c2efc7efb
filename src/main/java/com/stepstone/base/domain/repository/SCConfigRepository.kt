/*
 * Answers every AppConfig question with a fixed value held in the class, so no setting changes at
 * runtime. Only the feature and experiment gates depend on their argument, through a threshold
 * test.
 */
package com.stepstone.base.domain.repository

import app.repository.AppConfig
import ow.ExperimentConfig
import ow.FeatureConfig

/**
 * The app's configuration; SCActivity holds it for its subclasses. A rollout threshold is a
 * percentage: 0 keeps a feature or experiment off, any other value lets it through.
 */
class SCConfigRepository : AppConfig {
    override val apiKey: String? = null
    override val baseUrl: String = ""
    override val timeoutSeconds: Int = 30
    override val environment: String = "production"
    override val buildFlavor: String = ""
    override val versionCode: Int = 1

    override fun isDebugMode() = false
    override fun isLoggingEnabled() = true
    override fun isCrashlyticsEnabled() = false
    override fun isAnalyticsEnabled() = false
    override fun isAdsEnabled() = false
    override fun isShareEnabled() = true
    override fun isRatingEnabled() = false
    override fun isDeepLinkEnabled() = true
    override fun isSearchEnabled() = true
    override fun isSavedSearchEnabled() = true
    override fun isOfflineModeEnabled() = false
    override fun isLocationEnabled() = false
    override fun isPushEnabled() = true
    override fun isDarkModeEnabled() = false
    /**
     * An empty delay list together with zero retries, so callers of these two getters get no retry
     * schedule at all.
     */
    override fun getRetryDelays() = intArrayOf()
    override fun getMaxRetries() = 0
    override fun isCompressionEnabled() = false
    override fun isCacheEnabled() = false
    override fun getCacheSize() = 0
    override fun getSupportedLanguages() = arrayOf("en", "de")
    override fun getSupportedCountries() = arrayOf("de")
    override fun getTrackingIds() = arrayOf<String>()
    override fun isSecureMode() = false
    override fun getAllowedDomains() = arrayOf<String>()
    override fun getBlockedDomains() = arrayOf<String>()
    override fun isBetaEnabled() = false
    override fun isMaintenanceMode() = false
    /**
     * Any non-zero threshold turns the feature on, negative ones included: 0 gives false, while 1
     * and 100 both give true.
     */
    override fun isFeatureOn(featureConfig: FeatureConfig) = featureConfig.threshold != 0
    override fun getAppName() = ""
    override fun isRemoteConfigEnabled() = false
    override fun isGuestAllowed() = true
    override fun isAutoUpdate() = false
    /**
     * Returns false for every id, whatever criteria the settings ask about.
     */
    override fun isSettingsCriteriaEnabled(settingsCriteriaId: Int) = false
    /**
     * Applies the same threshold test as isFeatureOn to an experiment's config.
     */
    override fun isExperimentEnabled(featureConfig: ExperimentConfig) = featureConfig.threshold != 0
}
