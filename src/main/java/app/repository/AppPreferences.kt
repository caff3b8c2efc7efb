package app.repository

import og.AutomaticJobAlertData
import ow.FeatureConfig

/**
 * Unified interface for application preferences and settings.
 */
interface AppPreferences {

    // ==================== Authentication & Session ====================

    /**
     * Authentication token.
     */
    val authToken: String

    /**
     * Session identifier.
     */
    val sessionId: String

    /**
     * Device identifier.
     */
    val deviceId: String

    /**
     * Push notification token.
     */
    val pushToken: String

    /**
     * Checks if user is currently logged in.
     */
    fun isLoggedIn(): Boolean

    /**
     * Checks if user has completed registration.
     */
    fun isRegistered(): Boolean

    /**
     * Checks if user is verified.
     */
    fun isVerified(): Boolean

    /**
     * Sets authentication token.
     */
    fun setAuthToken(token: String)

    /**
     * Sets session identifier.
     */
    fun setSessionId(sessionId: String)

    /**
     * Sets device identifier.
     */
    fun setDeviceId(deviceId: String)

    /**
     * Sets push notification token.
     */
    fun setPushToken(token: String)

    /**
     * Sets login status.
     */
    fun setLoggedIn(loggedIn: Boolean)

    /**
     * Sets registration status.
     */
    fun setRegistered(registered: Boolean)

    /**
     * Sets verification status.
     */
    fun setVerified(verified: Boolean)

    /**
     * Clears authentication data.
     */
    fun clearAuth()

    // ==================== User Profile ====================

    /**
     * Current user information.
     */
    val user: AutomaticJobAlertData?

    /**
     * User's unique identifier.
     */
    val userId: String

    /**
     * User's email address.
     */
    val email: String

    /**
     * User's country code.
     */
    val countryCode: String

    /**
     * User's preferred locale.
     */
    val locale: String

    /**
     * Sets current user.
     */
    fun setCurrentUser(user: AutomaticJobAlertData?)

    /**
     * Sets user's email.
     */
    fun setEmail(email: String)

    /**
     * Sets user's country code.
     */
    fun setCountryCode(code: String)

    /**
     * Clears user data.
     */
    fun clearUser()

    // ==================== App Settings ====================

    /**
     * Current application language.
     */
    val language: String

    /**
     * Current country for app content.
     */
    val appCountryCode: String

    /**
     * Country selected before logout.
     */
    val previousLogoutCountryCode: String

    /**
     * App version code.
     */
    val appVersionCode: Int

    /**
     * Session timeout.
     */
    val sessionTimeoutValue: Long

    /**
     * Last synchronization timestamp.
     */
    val lastSyncTimeValue: Long

    /**
     * Last login timestamp.
     */
    val lastLoginTimeValue: Long

    /**
     * First app launch timestamp.
     */
    val firstLaunchTimeValue: Long

    /**
     * Last app update timestamp.
     */
    val lastUpdateTimeValue: Long

    /**
     * Checks if this is the first app launch.
     */
    fun isFirstLaunch(): Boolean

    /**
     * Checks if onboarding is completed.
     */
    fun isOnboardingCompleted(): Boolean

    /**
     * Checks if tracking is enabled.
     */
    fun isTrackingEnabled(): Boolean

    /**
     * Sets application language.
     */
    fun setLanguage(language: String)

    /**
     * Sets app version code.
     */
    fun setAppVersionCode(code: Int)

    /**
     * Sets session timeout.
     */
    fun setSessionTimeout(timeoutMs: Long)

    /**
     * Sets last sync time.
     */
    fun setLastSyncTime(timestamp: Long)

    /**
     * Sets last login time.
     */
    fun setLastLoginTime(timestamp: Long)

    /**
     * Sets first launch time.
     */
    fun setFirstLaunchTime(timestamp: Long)

    /**
     * Sets last update time.
     */
    fun setLastUpdateTime(timestamp: Long)

    /**
     * Marks onboarding as completed.
     */
    fun setOnboardingCompleted(completed: Boolean)

    /**
     * Enables or disables tracking.
     */
    fun setTrackingEnabled(enabled: Boolean)

    // ==================== User Preferences ====================

    /**
     * Checks if notifications are enabled.
     */
    fun isNotificationsEnabled(): Boolean

    /**
     * Sets notifications enabled/disabled.
     */
    fun setNotificationsEnabled(enabled: Boolean)

    /**
     * Sets push notifications enabled/disabled.
     */
    fun setPushEnabled(enabled: Boolean)

    /**
     * Sets location services enabled/disabled.
     */
    fun setLocationEnabled(enabled: Boolean)

    /**
     * Sets analytics tracking enabled/disabled.
     */
    fun setAnalyticsEnabled(enabled: Boolean)

    /**
     * Checks if dark mode is enabled.
     */
    fun isDarkModeEnabled(): Boolean

    // ==================== Feature Flags ====================

    /**
     * Checks if a specific feature is enabled.
     * @param featureConfig The feature to check.
     */
    fun isFeatureEnabled(featureConfig: FeatureConfig): Boolean

    /**
     * Sets feature enabled/disabled.
     */
    fun setFeatureEnabled(feature: FeatureConfig, enabled: Boolean)

    // ==================== Experiments ====================

    /**
     * Current experiment ID.
     */
    val experimentId: String

    // ==================== Generic Storage ====================

    /**
     * Gets a string value by key.
     */
    fun getString(key: String, defaultValue: String): String

    /**
     * Gets a boolean value by key.
     */
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    /**
     * Sets a string value by key.
     */
    fun putString(key: String, value: String)

    /**
     * It has no default parameter, unlike getString, and its nullable result lets a caller detect
     * a key with no value.
     */
    fun getStringValue(key: String): String?
    /**
     * Sets a boolean value by key.
     */
    fun putBoolean(key: String, value: Boolean)

    /**
     * Checks if a key exists in preferences.
     */
    fun contains(key: String): Boolean

    /**
     * Removes the value stored under a key.
     */
    fun remove(key: String)

    // ==================== Utility Methods ====================

    /**
     * Gets a string value or default.
     */
    fun getStringOrDefault(defaultValue: String): String

    /** Removes the stored session's expiry. */
    fun clearSession()

    /** Records that an apply flow began from a deep link. */
    fun setApplyStartedFromDeepLink(started: Boolean)
}
