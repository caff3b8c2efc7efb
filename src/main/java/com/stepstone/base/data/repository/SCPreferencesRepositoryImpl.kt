/*
 * Stores app settings as single values under fixed string keys, each read or written through
 * sharedPreferencesRepo with a default chosen at the call. Getters and setters pair on a key, and
 * some keys are shared by members with different names, so a write through one changes what
 * another returns. Feature switches are looked up through the runtimeFlag of a FeatureConfig, and
 * the job alert data is kept as Gson JSON text. clearAuth, clearUser and clearSession remove fixed
 * groups of keys, after which the readers fall back to their defaults.
 */
package com.stepstone.base.data.repository

import android.app.Application
import app.repository.AppPreferences
import com.google.gson.Gson
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import javax.inject.Inject
import javax.inject.Singleton
import og.AutomaticJobAlertData
import ow.FeatureConfig
import resources.R

/**
 * Each member is a thin read or write of one key; application is used only to resolve the default
 * country string.
 */
@Singleton
class SCPreferencesRepositoryImpl @Inject constructor(
    private val application: Application,
    private val sharedPreferencesRepo: SCSharedPreferencesRepository
) : AppPreferences {

    /**
     * Reads the Int under "appRatingSessionCount", 0 when absent; setAppVersionCode writes the
     * same key.
     */
    override val appVersionCode get() = getIntPreference("appRatingSessionCount", 0)

    override fun setAppVersionCode(count: Int) = setIntPreference("appRatingSessionCount", count)

    /**
     * After setLastUpdateTime is given 0 or a negative value the key is gone, so this returns 0L.
     */
    override val lastUpdateTimeValue: Long get() = getLongPreference("nextAppRatingRequestTimestamp", 0L)

    override fun setLastUpdateTime(value: Long) {
        // A non-positive value removes the key instead of storing it, so lastUpdateTimeValue then
        // returns its 0L default.
        if (value > 0L) {
            sharedPreferencesRepo.putLong("nextAppRatingRequestTimestamp", value)
        } else {
            sharedPreferencesRepo.remove("nextAppRatingRequestTimestamp")
        }
    }

    /**
     * setLastSyncTime stores any value as given, including 0 or negatives, unlike
     * setLastUpdateTime, so a stored 0 and a missing key both read as 0L here.
     */
    override val lastSyncTimeValue: Long
        get() {
            return sharedPreferencesRepo.getLong("lastTokenRefreshTimestamp", 0L)
        }

    override fun setLastSyncTime(value: Long) = setLongPreference("lastTokenRefreshTimestamp", value)

    override val sessionTimeoutValue: Long get() = getLongPreference("lastNotificationPermissionCallTimestamp", 0L)

    override fun setSessionTimeout(value: Long) = setLongPreference("lastNotificationPermissionCallTimestamp", value)

    /**
     * These four getters fall back to "", so a caller cannot tell an unset key from one stored as
     * an empty string.
     */
    fun getLostPasswordPref(): String {
        return getString("lostPasswordPref", "")
    }

    fun getMyProfilePref(): String {
        return getString("myProfilePref", "")
    }

    fun getV5Environment(): String {
        return getString("v5_environment", "")
    }

    fun getRegisterUserPref(): String {
        return getString("registerUserPref", "")
    }

    /**
     * Unlike the getters above, getTrackingId and getInstallId return null when the key is
     * missing.
     */
    fun getTrackingId(): String? {
        return getStringValue("trackingMyStepstoneId")
    }

    fun getInstallId(): String? {
        return getStringValue("installId")
    }

    fun setInstallId(installId: String) {
        putString("installId", installId)
    }

    /**
     * Goes straight to sharedPreferencesRepo, calling the same method getStringValue would.
     */
    fun getUserStatus(): String? {
        return sharedPreferencesRepo.getStringOrNull("userStatus")
    }

    fun setUserStatus(status: String) {
        sharedPreferencesRepo.putString("userStatus", status)
    }

    /**
     * orEmpty turns a missing key into "", so email is never null even though getStringValue can
     * be.
     */
    override val email: String
        get() {
            return getStringValue("jobAgentAlertsEmailAddress").orEmpty()
        }

    override fun setEmail(email: String) {
        putString("jobAgentAlertsEmailAddress", email)
    }

    /**
     * Returns "MAGIC_LINK" when nothing is stored under "magicLinkSource".
     */
    fun getMagicLinkSource(): String {
        return sharedPreferencesRepo.getString("magicLinkSource", "MAGIC_LINK")
    }

    /**
     * This key also backs isNotificationsEnabled and setNotificationsEnabled, so a write through
     * either changes both; while it is absent, both read true.
     */
    fun shouldEnableHintForSpecialApplyButton(): Boolean =
        getBoolean("shouldEnableHintForSpecialApplyButton", true)

    fun shouldSendFirebaseToken(): Boolean = getBoolean("shouldSendFirebaseToken", true)

    fun setShouldCountryConfirmationMessageAppear(shouldAppear: Boolean) =
        putBoolean("shouldCountryConfirmationMessageAppear", shouldAppear)

    fun setDiscoverTabHasContent(hasContent: Boolean) =
        putBoolean("discoverTabHasContent", hasContent)

    /**
     * The default is resolved from a string resource through application on every read, so it
     * follows the current resource configuration.
     */
    fun getCountryPref(): String {
        return getString("countryPref", application.getString(R.string.sc_settings_default_country))
    }

    fun setCountryPref(country: String) = putString("countryPref", country)

    fun getFirebaseToken(): String {
        return getString("firebaseToken", "")
    }

    fun setFirebaseToken(token: String) {
        putString("firebaseToken", token)
    }

    override val language: String
        get() {
            // Falls back to "en" when no language has been stored.
            return getString("languagePref", "en")
        }

    override fun setLanguage(value: String) {
        putString("languagePref", value)
    }

    /**
     * Most string getters and setters here route through getString and putString, and as overrides
     * they also let AppPreferences callers use any key.
     */
    override fun getString(key: String, defaultValue: String): String {
        return sharedPreferencesRepo.getString(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        sharedPreferencesRepo.putString(key, value)
    }

    fun setFeedbackForApplyCampaign(feedbackForApplyCampaign: Boolean) {
        sharedPreferencesRepo.putBoolean("FeedbackForApplyCampaign", feedbackForApplyCampaign)
    }

    /**
     * Returns null rather than a default when the key is absent.
     */
    override fun getStringValue(key: String): String? {
        return sharedPreferencesRepo.getStringOrNull(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferencesRepo.getBoolean(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferencesRepo.putBoolean(key, value)
    }

    override fun contains(key: String) = sharedPreferencesRepo.contains(key)

    override fun remove(key: String) {
        sharedPreferencesRepo.remove(key)
    }

    /**
     * Delegates to the store's clearAll, whereas clearAuth, clearUser and clearSession remove only
     * their listed keys.
     */
    fun clearAll() {
        sharedPreferencesRepo.clearAll()
    }

    /**
     * Always reads "hostPref", whatever the caller intends; defaultValue is returned only when
     * that key is absent.
     */
    override fun getStringOrDefault(defaultValue: String): String {
        return getString("hostPref", defaultValue)
    }

    /**
     * Stays false until markDiscoverTabContentViewed stores true under the same key.
     */
    override fun isFirstLaunch(): Boolean = getBoolean("discoverTabContentViewed", false)

    fun markDiscoverTabContentViewed() = putBoolean("discoverTabContentViewed", true)

    /**
     * isFirstStart and isOnboardingCompleted read the same key with opposite defaults: before any
     * setOnboardingCompleted call they return true and false, and after
     * setOnboardingCompleted(true) both return true.
     */
    fun isFirstStart(): Boolean = getBoolean("isFirstStart", true)

    override fun isOnboardingCompleted(): Boolean = getBoolean("isFirstStart", false)

    override fun setOnboardingCompleted(completed: Boolean) = putBoolean("isFirstStart", completed)

    override fun setNotificationsEnabled(enabled: Boolean) =
        putBoolean("shouldEnableHintForSpecialApplyButton", enabled)

    override fun isNotificationsEnabled(): Boolean = getBoolean("shouldEnableHintForSpecialApplyButton", true)

    /**
     * This writes the key that isDarkModeEnabled and setDiscoverTabHasContent use.
     */
    fun setDarkModeEnabled(enabled: Boolean) =
        putBoolean("discoverTabHasContent", enabled)

    override fun isDarkModeEnabled(): Boolean = getBoolean("discoverTabHasContent", false)

    /**
     * An unset flag reads as runtimeFlag.defaultValue; a null runtimeFlag makes this and
     * setFeatureEnabled throw IllegalArgumentException before the store is touched.
     */
    override fun isFeatureEnabled(feature: FeatureConfig): Boolean {
        val runtimeFlag = feature.runtimeFlag ?: throwMissingRuntimeFlag(feature)
        return sharedPreferencesRepo.getBoolean(runtimeFlag.key, runtimeFlag.defaultValue)
    }

    override fun setFeatureEnabled(featureConfig: FeatureConfig, enabled: Boolean) {
        val runtimeFlag = featureConfig.runtimeFlag ?: throwMissingRuntimeFlag(featureConfig)
        sharedPreferencesRepo.putBoolean(runtimeFlag.key, enabled)
    }

    fun setFeedbackForAlertDeletedCampaign(feedbackForAlertDeletedCampaign: Boolean) {
        sharedPreferencesRepo.putBoolean("FeedbackForAlertDeletedCampaign", feedbackForAlertDeletedCampaign)
    }

    /**
     * This shares "tokenExpirationTime" with lastLoginTimeValue, getSyncInterval and clearSession.
     */
    override fun setLastLoginTime(lastLoginTime: Long) {
        sharedPreferencesRepo.putLong("tokenExpirationTime", lastLoginTime)
    }

    /**
     * Returns 0L until setLastLoginTime has run and again after clearSession removes the key.
     */
    override val lastLoginTimeValue: Long
        get() = sharedPreferencesRepo.getLong("tokenExpirationTime", 0L)

    fun getSyncInterval(): Long {
        return sharedPreferencesRepo.getLong("tokenExpirationTime", 0L)
    }

    override fun clearSession() {
        sharedPreferencesRepo.remove("tokenExpirationTime")
    }

    /**
     * Pairs with setFirstLaunchTime on "updateSuggestionLastPromptTimestamp", 0L when unset.
     */
    override val firstLaunchTimeValue: Long
        get() {
            return sharedPreferencesRepo.getLong("updateSuggestionLastPromptTimestamp", 0L)
        }

    override fun setFirstLaunchTime(timestamp: Long) {
        sharedPreferencesRepo.putLong(
            "updateSuggestionLastPromptTimestamp",
            timestamp
        )
    }

    /**
     * isPushEnabled and setPushEnabled use "recentSearchNotificationEnabled", defaulting to false.
     */
    fun isPushEnabled(): Boolean {
        return getBoolean("recentSearchNotificationEnabled", false)
    }

    override fun setPushEnabled(pushEnabled: Boolean) {
        putBoolean("recentSearchNotificationEnabled", pushEnabled)
    }

    /**
     * The tracking flag lives under "locationPermissionAsked" and defaults to false.
     */
    override fun isTrackingEnabled(): Boolean = getBoolean("locationPermissionAsked", false)

    override fun setTrackingEnabled(enabled: Boolean) =
        putBoolean("locationPermissionAsked", enabled)

    override val user: AutomaticJobAlertData?
        get() {
            // A blank or missing value yields a new AutomaticJobAlertData instead of null; text
            // Gson cannot parse makes fromJson throw out of this getter.
            val automaticJobAlertDataJson = getString("automaticJobAlertData", "")

            return if (!automaticJobAlertDataJson.isBlank()) {
                Gson().fromJson(
                    automaticJobAlertDataJson,
                    AutomaticJobAlertData::class.java
                )
            } else {
                AutomaticJobAlertData()
            }
        }

    override fun setCurrentUser(automaticJobAlertData: AutomaticJobAlertData?) {
        // Each call creates a new Gson, and the JSON written here is what user parses.
        val json = Gson().toJson(automaticJobAlertData)
        // Passing null stores the text "null", which is not blank, so user then parses it back to
        // null instead of building a new AutomaticJobAlertData.
        putString("automaticJobAlertData", json)
    }

    /**
     * authToken, sessionId, deviceId and pushToken read "" when unset; clearAuth removes only the
     * first two, so deviceId and pushToken stay.
     */
    override val authToken: String
        get() = getString("authToken", "")

    override fun setAuthToken(token: String) = putString("authToken", token)

    override val sessionId: String
        get() = getString("sessionId", "")

    override fun setSessionId(sessionId: String) = putString("sessionId", sessionId)

    override val deviceId: String
        get() = getString("deviceId", "")

    override fun setDeviceId(deviceId: String) = putString("deviceId", deviceId)

    override val pushToken: String
        get() = getString("pushToken", "")

    override fun setPushToken(token: String) = putString("pushToken", token)

    /**
     * isLoggedIn, isRegistered and isVerified default to false; of these, only isLoggedIn is
     * removed by clearAuth.
     */
    override fun isLoggedIn(): Boolean = getBoolean("isLoggedIn", false)

    override fun setLoggedIn(loggedIn: Boolean) = putBoolean("isLoggedIn", loggedIn)

    override fun isRegistered(): Boolean = getBoolean("isRegistered", false)

    override fun setRegistered(registered: Boolean) = putBoolean("isRegistered", registered)

    override fun isVerified(): Boolean = getBoolean("isVerified", false)

    override fun setVerified(verified: Boolean) = putBoolean("isVerified", verified)

    /**
     * Afterwards authToken and sessionId read "" and isLoggedIn reads false through their
     * defaults.
     */
    override fun clearAuth() {
        remove("authToken")
        remove("sessionId")
        remove("isLoggedIn")
    }

    override val userId: String
        get() = getString("userId", "")

    override val countryCode: String
        get() = getString("countryCode", "")

    override fun setCountryCode(code: String) = putString("countryCode", code)

    override val locale: String
        get() = getString("locale", "")

    /**
     * Afterwards user returns an empty AutomaticJobAlertData and email, userId, countryCode and
     * locale read ""; "countryPref" and the auth keys are untouched.
     */
    override fun clearUser() {
        remove("automaticJobAlertData")
        remove("userId")
        remove("jobAgentAlertsEmailAddress")
        remove("countryCode")
        remove("locale")
    }

    override val appCountryCode: String
        get() = getString("appCountryCode", "")

    override val previousLogoutCountryCode: String
        get() = getString("previousLogoutCountryCode", "")

    override fun setLocationEnabled(enabled: Boolean) = putBoolean("locationEnabled", enabled)

    override fun setAnalyticsEnabled(enabled: Boolean) = putBoolean("analyticsEnabled", enabled)

    override val experimentId: String
        get() = getString("experimentId", "")

    /**
     * Used only by the appVersionCode pair.
     */
    private fun getIntPreference(key: String, defaultValue: Int) =
        sharedPreferencesRepo.getInt(key, defaultValue)

    private fun setIntPreference(key: String, value: Int) {
        sharedPreferencesRepo.putInt(key, value)
    }

    /**
     * Unlike setLastUpdateTime, setLongPreference stores zero and negative values as given instead
     * of removing the key.
     */
    fun getLongPreference(key: String, defaultValue: Long) =
        sharedPreferencesRepo.getLong(key, defaultValue)

    fun setLongPreference(key: String, value: Long) {
        sharedPreferencesRepo.putLong(key, value)
    }

    override fun setApplyStartedFromDeepLink(started: Boolean) = putBoolean("applyStartedFromDeepLink", started)

    /**
     * Returning Nothing lets the elvis expressions in isFeatureEnabled and setFeatureEnabled treat
     * runtimeFlag as non-null after the call; the message names the feature by its name.
     */
    private fun throwMissingRuntimeFlag(featureConfig: FeatureConfig): Nothing =
        throw IllegalArgumentException("No runtimeFlag provided for feature ${featureConfig.name}")
}
