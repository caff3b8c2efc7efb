package com.stepstone.base.data.repository

import android.app.Application
import com.google.gson.Gson
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import feature.FeatureConfig
import javax.inject.Inject
import javax.inject.Singleton
import jobalert.AutomaticJobAlertData
import repository.SCPreferencesRepository
import resources.R

@Singleton
class SCPreferencesRepositoryImpl @Inject constructor(
    private val application: Application,
    private val sharedPreferencesRepo: SCSharedPreferencesRepository
) : SCPreferencesRepository {

    /**
     * The count is an Int stored under "appRatingSessionCount" and defaults to 0.
     */
    override fun getAppVersionCode() = getIntPreference("appRatingSessionCount", 0)

    override fun setAppVersionCode(count: Int) = setIntPreference("appRatingSessionCount", count)

    override fun getLastUpdateTimeValue(): Long = getLongPreference("nextAppRatingRequestTimestamp", 0L)

    override fun setLastUpdateTime(value: Long) {
        // A non-positive value removes the key instead of storing it, so getLastSyncTimeValue then
        // returns its 0L default.
        if (value > 0L) {
            sharedPreferencesRepo.putLong("lastTokenRefreshTimestamp", value)
        } else {
            sharedPreferencesRepo.remove("lastTokenRefreshTimestamp")
        }
    }

    override fun getLastSyncTimeValue(): Long {
        return sharedPreferencesRepo.getLong("lastTokenRefreshTimestamp", 0L)
    }

    /**
     * This shares "nextAppRatingRequestTimestamp" with getLastUpdateTimeValue.
     */
    override fun setLastSyncTime(value: Long) = setLongPreference("nextAppRatingRequestTimestamp", value)

    override fun getSessionTimeoutValue(): Long = getLongPreference("lastNotificationPermissionCallTimestamp", 0L)

    override fun setSessionTimeout(value: Long) = setLongPreference("lastNotificationPermissionCallTimestamp", value)

    override fun getLostPasswordPref(): String {
        return getString("lostPasswordPref", "")
    }

    override fun getMyProfilePref(): String {
        return getString("myProfilePref", "")
    }

    override fun getV5Environment(): String {
        return getString("v5_environment", "")
    }

    override fun getRegisterUserPref(): String {
        return getString("registerUserPref", "")
    }

    override fun getTrackingId(): String? {
        return getStringValue("trackingMyStepstoneId")
    }

    override fun getInstallId(): String? {
        return getStringValue("installId")
    }

    override fun setInstallId(installId: String) {
        putString("installId", installId)
    }

    override fun getUserStatus(): String? {
        return sharedPreferencesRepo.getStringOrNull("userStatus")
    }

    override fun setUserStatus(status: String) {
        sharedPreferencesRepo.putString("userStatus", status)
    }

    override fun getEmail(): String? {
        return getStringValue("jobAgentAlertsEmailAddress")
    }

    override fun setEmail(email: String) {
        putString("jobAgentAlertsEmailAddress", email)
    }

    override fun getUserId(): String {
        // This returns "MAGIC_LINK" when "magicLinkSource" has never been written.
        return sharedPreferencesRepo.getString("magicLinkSource", "MAGIC_LINK")
    }

    override fun shouldEnableHintForSpecialApplyButton(): Boolean =
        getBoolean("shouldEnableHintForSpecialApplyButton", true)

    override fun shouldSendFirebaseToken(): Boolean = getBoolean("shouldSendFirebaseToken", true)

    override fun setShouldCountryConfirmationMessageAppear(shouldAppear: Boolean) =
        putBoolean("shouldCountryConfirmationMessageAppear", shouldAppear)

    override fun setDiscoverTabHasContent(hasContent: Boolean) =
        putBoolean("discoverTabHasContent", hasContent)

    override fun getLastSearch(): String {
        // The default is resolved from resources on every read, so it follows the current locale's
        // string when nothing is stored.
        return getString("countryPref", application.getString(R.string.sc_settings_default_country))
    }

    override fun setLastSearch(country: String) = putString("countryPref", country)

    override fun getRegion(): String {
        return getString("firebaseToken", "")
    }

    override fun setRegion(value: String) {
        putString("firebaseToken", value)
    }

    override fun getLanguage(): String {
        return getString("languagePref", "en")
    }

    override fun setLanguage(value: String) {
        putString("languagePref", value)
    }

    override fun getString(key: String, defaultValue: String): String {
        return sharedPreferencesRepo.getString(key, defaultValue)
    }

    override fun putString(key: String, value: String) {
        sharedPreferencesRepo.putString(key, value)
    }

    override fun setCrashReportingEnabled(enabled: Boolean) {
        sharedPreferencesRepo.putBoolean("FeedbackForApplyCampaign", enabled)
    }

    override fun getStringValue(key: String): String? {
        return sharedPreferencesRepo.getStringOrNull(key)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return sharedPreferencesRepo.getBoolean(key, defaultValue)
    }

    override fun putBoolean(key: String, value: Boolean) {
        sharedPreferencesRepo.putBoolean(key, value)
    }

    override fun hasKey(key: String) = sharedPreferencesRepo.contains(key)

    override fun remove(key: String) {
        sharedPreferencesRepo.remove(key)
    }

    fun clearAll() {
        sharedPreferencesRepo.clearAll()
    }

    override fun getStringOrDefault(defaultValue: String): String {
        return getString("hostPref", defaultValue)
    }

    override fun isFirstLaunch(): Boolean = getBoolean("discoverTabContentViewed", false)

    /**
     * This sets "discoverTabContentViewed" to true, so isFirstLaunch returns true after this call.
     */
    override fun clear() = putBoolean("discoverTabContentViewed", true)

    /**
     * This defaults to true until "isFirstStart" has been written.
     */
    override fun isInitialized(): Boolean = getBoolean("isFirstStart", true)

    override fun setOnboardingCompleted(completed: Boolean) = putBoolean("isFirstStart", completed)

    /**
     * This writes the key that shouldEnableHintForSpecialApplyButton reads, whose default is true.
     */
    override fun setNotificationsEnabled(enabled: Boolean) =
        putBoolean("shouldEnableHintForSpecialApplyButton", enabled)

    /**
     * This writes the key that isPushEnabled reads, not the one isDarkModeEnabled reads.
     */
    override fun setDarkModeEnabled(enabled: Boolean) =
        putBoolean("recentSearchNotificationEnabled", enabled)

    /**
     * This reads the key that setDiscoverTabHasContent writes.
     */
    override fun isDarkModeEnabled(): Boolean = getBoolean("discoverTabHasContent", false)

    override fun isFeatureEnabled(feature: FeatureConfig): Boolean {
        // A feature without a runtimeFlag throws IllegalArgumentException. When the key was never
        // written, the flag's own defaultValue is returned.
        val runtimeFlag = feature.runtimeFlag ?: throwMissingRuntimeFlag(feature)
        return sharedPreferencesRepo.getBoolean(runtimeFlag.key, runtimeFlag.defaultValue)
    }

    override fun setFeatureEnabled(featureConfig: FeatureConfig, elevatorType: Boolean) {
        // Throws before writing anything when the feature has no runtimeFlag.
        val runtimeFlag = featureConfig.runtimeFlag ?: throwMissingRuntimeFlag(featureConfig)
        sharedPreferencesRepo.putBoolean(runtimeFlag.key, elevatorType)
    }

    override fun setFeedbackForAlertDeletedCampaign(feedbackForAlertDeletedCampaign: Boolean) {
        sharedPreferencesRepo.putBoolean("FeedbackForAlertDeletedCampaign", feedbackForAlertDeletedCampaign)
    }

    /**
     * This shares "tokenExpirationTime" with getSyncInterval and clearSession.
     */
    override fun setLastLoginTime(lastLoginTime: Long) {
        sharedPreferencesRepo.putLong("tokenExpirationTime", lastLoginTime)
    }

    override fun getSyncInterval(): Long {
        return sharedPreferencesRepo.getLong("tokenExpirationTime", 0L)
    }

    /**
     * After removal, getSyncInterval returns 0L.
     */
    override fun clearSession() {
        sharedPreferencesRepo.remove("tokenExpirationTime")
    }

    override fun getFirstLaunchTime(): Long {
        return sharedPreferencesRepo.getLong("updateSuggestionLastPromptTimestamp", 0L)
    }

    override fun setFirstLaunchTime(lastAppRatingCampaignTimestamp: Long) {
        sharedPreferencesRepo.putLong(
            "updateSuggestionLastPromptTimestamp",
            lastAppRatingCampaignTimestamp
        )
    }

    override fun isPushEnabled(): Boolean {
        return getBoolean("recentSearchNotificationEnabled", false)
    }

    /**
     * This writes the key that shouldSendFirebaseToken reads, not the one isPushEnabled reads.
     */
    override fun setPushEnabled(pushEnabled: Boolean) {
        putBoolean("shouldSendFirebaseToken", pushEnabled)
    }

    /**
     * This is true only when something non-empty is stored under "firebaseToken", the same key
     * that getRegion and setRegion use.
     */
    override fun isTrackingEnabled(): Boolean = getRegion().isNotEmpty()

    override fun setTrackingEnabled(enabled: Boolean) =
        putBoolean("locationPermissionAsked", enabled)

    override fun getUser(): AutomaticJobAlertData {
        val automaticJobAlertDataJson = getString("automaticJobAlertData", "")

        // A missing or blank entry yields a default-constructed AutomaticJobAlertData. A non-blank
        // string that is not valid JSON lets Gson's exception reach the caller.
        return if (!automaticJobAlertDataJson.isBlank()) {
            Gson().fromJson(
                automaticJobAlertDataJson,
                AutomaticJobAlertData::class.java
            )
        } else {
            AutomaticJobAlertData()
        }
    }

    override fun setCurrentUser(automaticJobAlertData: AutomaticJobAlertData) {
        // Each call creates a new Gson, and the JSON written here is what getUser parses.
        val json = Gson().toJson(automaticJobAlertData)
        putString("automaticJobAlertData", json)
    }

    private fun getIntPreference(key: String, defaultValue: Int) =
        sharedPreferencesRepo.getInt(key, defaultValue)

    private fun setIntPreference(key: String, value: Int) {
        sharedPreferencesRepo.putInt(key, value)
    }

    fun getLongPreference(key: String, defaultValue: Long) =
        sharedPreferencesRepo.getLong(key, defaultValue)

    fun setLongPreference(key: String, value: Long) {
        sharedPreferencesRepo.putLong(key, value)
    }

    /**
     * The return type is Nothing, which lets the callers use it on the right side of "?:".
     */
    private fun throwMissingRuntimeFlag(featureConfig: FeatureConfig) =
        throw IllegalArgumentException("No runtimeFlag provided for feature ${featureConfig.name}")
}
