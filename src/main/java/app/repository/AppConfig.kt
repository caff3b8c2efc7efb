/*
 * Exposes read-only build and runtime configuration: API connection values, environment and
 * version, feature switches, network retry and cache settings, locale lists, domain allow and
 * block lists, and per-feature or per-experiment checks. Every member is a getter or predicate, so
 * callers can read configuration here but cannot change it.
 */
package app.repository

import ow.ExperimentConfig
import ow.FeatureConfig

/**
 * Application build configuration.
 */
interface AppConfig {
    // API Configuration
    val apiKey: String?
    val baseUrl: String
    val timeoutSeconds: Int
    
    // Environment
    val environment: String
    val buildFlavor: String
    
    // Version Info
    val versionCode: Int
    
    // Feature Flags
    fun isDebugMode(): Boolean
    fun isLoggingEnabled(): Boolean
    fun isCrashlyticsEnabled(): Boolean
    fun isAnalyticsEnabled(): Boolean
    
    // App Features
    fun isAdsEnabled(): Boolean
    fun isShareEnabled(): Boolean
    fun isRatingEnabled(): Boolean
    fun isDeepLinkEnabled(): Boolean
    fun isSearchEnabled(): Boolean
    fun isSavedSearchEnabled(): Boolean
    fun isOfflineModeEnabled(): Boolean
    fun isLocationEnabled(): Boolean
    fun isPushEnabled(): Boolean
    fun isDarkModeEnabled(): Boolean
    
    // Network Configuration
    fun getRetryDelays(): IntArray
    fun getMaxRetries(): Int
    fun isCompressionEnabled(): Boolean
    fun isCacheEnabled(): Boolean
    fun getCacheSize(): Int
    
    // Localization
    fun getSupportedLanguages(): Array<String>
    fun getSupportedCountries(): Array<String>
    
    // Tracking
    fun getTrackingIds(): Array<String>
    
    // Security
    fun isSecureMode(): Boolean
    fun getAllowedDomains(): Array<String>
    fun getBlockedDomains(): Array<String>
    
    // Feature Toggles
    fun isBetaEnabled(): Boolean
    fun isMaintenanceMode(): Boolean
    
    /**
     * Takes a FeatureConfig, while isExperimentEnabled takes an ExperimentConfig; both answer
     * synchronously with a Boolean.
     */
    fun isFeatureOn(featureConfig: FeatureConfig): Boolean
    
    // App Identity
    fun getAppName(): String

    fun isRemoteConfigEnabled(): Boolean
    
    fun isGuestAllowed(): Boolean

    fun isAutoUpdate(): Boolean

    /**
     * Looks up a settings criterion by its Int identifier rather than by a config object.
     */
    fun isSettingsCriteriaEnabled(settingsCriteriaId: Int): Boolean
    fun isExperimentEnabled(featureConfig: ExperimentConfig): Boolean
}
