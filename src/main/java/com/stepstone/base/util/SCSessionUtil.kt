/*
 * Stores and reads the login session: username, encrypted password and legacy tokens in
 * preferences, and legacy and harmonized tokens in the token storage. The legacy hint and
 * identifier are written to both places, so clearSession removes each from both. Token storage
 * calls are suspending and are wrapped in runBlocking, which blocks the caller until each call
 * finishes. The logged-in flag drives isSmartLockEnabled and is set by saveLoginMethod.
 */
package com.stepstone.base.util

import base.BuildConfig
import com.stepstone.base.core.common.cryptography.SCSessionDataEncryptor
import com.stepstone.capability.network.api.token.TokenStorage
import di.ServiceLocator
import javax.inject.Singleton
import kotlinx.coroutines.runBlocking
import app.repository.AppPreferences
import app.repository.LoginMethodStore
import toothpick.InjectConstructor
import token.TokenData
import token.TokenType

@Singleton
@InjectConstructor
class SCSessionUtil(
        private val sessionDataEncryptor: SCSessionDataEncryptor,
        private val preferencesRepository: AppPreferences,
) : LoginMethodStore {

    /**
     * Resolved from the service locator only on first token access, not at construction.
     */
    private val tokenStorage: TokenStorage by lazy { ServiceLocator.getInstance(TokenStorage::class.java) }

    /**
     * Renaming the JVM setter avoids a signature clash with the public setLoggedIn(Boolean)
     * method.
     */
    @set:JvmName("storeLoggedIn")
    private var isLoggedIn: Boolean
        get() {
            // In non-debug builds, a non-null TEST_IS_LOGGED_IN is returned in place of the stored
            // flag, which otherwise defaults to false.
            if (!BuildConfig.DEBUG) {
                TEST_IS_LOGGED_IN?.let { return it }
            }
            return preferencesRepository.getBoolean(LOGGED_IN_KEY, false)
        }
        set(isLoggedIn) {
            preferencesRepository.putBoolean(LOGGED_IN_KEY, isLoggedIn)
        }

    private fun getTokenByType(type: TokenType): TokenData? = runBlocking { tokenStorage.getToken(type) }

    private fun saveToken(token: TokenData) {
        runBlocking { tokenStorage.saveToken(token) }
    }

    override fun saveLoginTimestamp(value: Long) {
        preferencesRepository.setLastLoginTime(value)
    }

    override fun saveLoginHint(value: String) {
        // The hint is stored encrypted in preferences, where getAccessToken reads it, and as plain
        // text in token storage with issue time 0.
        putEncryptedValue(sessionDataEncryptor.encrypt(value), ACCESS_TOKEN_KEY)
        saveToken(TokenData(
            type = TokenType.LEGACY_AUTHORIZATION,
            token = value,
            issueTimestampMs = 0
        ))
    }

    override fun saveLoginIdentifier(value: String) {
        // Mirrors saveLoginHint, using the refresh key and the LEGACY_REFRESH type.
        putEncryptedValue(sessionDataEncryptor.encrypt(value), REFRESH_TOKEN_KEY)
        saveToken(TokenData(
            type = TokenType.LEGACY_REFRESH,
            token = value,
            issueTimestampMs = 0
        ))
    }

    override fun saveLoginMethod(loginMethod: LoginMethodStore.LoginMethod) {
        setLoggedIn(true)
        // getLoginType later restores this name through valueOf.
        preferencesRepository.putString(LOGIN_TYPE, loginMethod.name)
    }

    /**
     * When the user logs out, the user data expires. As not all values are stored in the same location, all user data needs to be removed.
     */
    fun clearSession() {
        // Username and password are overwritten with empty values, not removed; the password entry
        // holds the encrypted empty string.
        saveUsername("")
        savePassword("")

        preferencesRepository.remove(ACCESS_TOKEN_KEY)
        removeTokenByType(TokenType.LEGACY_AUTHORIZATION)

        preferencesRepository.remove(REFRESH_TOKEN_KEY)
        // The token storage copy written by saveLoginIdentifier is removed as well.
        removeTokenByType(TokenType.LEGACY_REFRESH)

        removeHarmonizedAuthorizationToken()
        removeHarmonizedRefreshToken()
        clearPreferences()
    }

    override fun isSmartLockEnabled(): Boolean = isLoggedIn

    fun savePassword(value: String) {
        putEncryptedValue(sessionDataEncryptor.encrypt(value), PASSWORD_KEY)
    }

    fun saveUsername(username: String) {
        preferencesRepository.putString(USERNAME_KEY, username)
    }

    fun removeHarmonizedAuthorizationToken() {
        removeTokenByType(TokenType.HARMONIZED_AUTHORIZATION)
    }

    fun removeHarmonizedRefreshToken() {
        removeTokenByType(TokenType.HARMONIZED_REFRESH)
    }

    fun getAccessToken(): String? {
        return sessionDataEncryptor.decrypt(preferencesRepository.getStringValue(ACCESS_TOKEN_KEY))
    }

    fun getHarmonizedRefreshToken(): String? = getTokenByType(TokenType.HARMONIZED_REFRESH)?.token

    /**
     * The "expiry" is read from issueTimestampMs, which the save methods fill with
     * expirationTimeFromNowInMillis.
     */
    fun getHarmonizedRefreshExpiry(): Long? = getTokenByType(TokenType.HARMONIZED_REFRESH)?.issueTimestampMs

    fun getHarmonizedAuthorizationToken(): String? {
        return getTokenByType(TokenType.HARMONIZED_AUTHORIZATION)?.token
    }

    fun getHarmonizedAuthorizationExpiry(): Long? {
        return getTokenByType(TokenType.HARMONIZED_AUTHORIZATION)?.issueTimestampMs
    }

    fun getLoginType(): LoginMethodStore.LoginMethod {
        val loginMethodTypeValue = preferencesRepository.getString(LOGIN_TYPE, LoginMethodStore.LoginMethod.DEFAULT.name)
        // Falls back to DEFAULT when nothing is stored; a stored name that matches no constant
        // makes valueOf throw IllegalArgumentException.
        return LoginMethodStore.LoginMethod.valueOf(loginMethodTypeValue)
    }

    fun getPassword(): String? {
        return sessionDataEncryptor.decrypt(preferencesRepository.getStringValue(PASSWORD_KEY))
    }

    fun getRefreshToken(): String? {
        return sessionDataEncryptor.decrypt(preferencesRepository.getStringValue(REFRESH_TOKEN_KEY))
    }

    fun getUsername(): String? {
        return preferencesRepository.getStringValue(USERNAME_KEY)
    }

    fun saveHarmonizedAuthorizationToken(token: String, expirationTimeFromNowInMillis: Long) {
        saveToken(TokenData(
            type = TokenType.HARMONIZED_AUTHORIZATION,
            token = token,
            issueTimestampMs = expirationTimeFromNowInMillis
        ))
    }

    fun clearPreferences() {
        preferencesRepository.clearSession()
    }

    fun saveHarmonizedRefreshToken(token: String, expirationTimeFromNowInMillis: Long) {
        saveToken(TokenData(
            type = TokenType.HARMONIZED_REFRESH,
            token = token,
            issueTimestampMs = expirationTimeFromNowInMillis
        ))
    }

    private fun removeTokenByType(type: TokenType) {
        runBlocking { tokenStorage.removeToken(type) }
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        this.isLoggedIn = isLoggedIn
    }

    /**
     * The value arrives already encrypted, and this only writes it under the key.
     */
    private fun putEncryptedValue(value: String, key: String) {
        preferencesRepository.putString(key, value)
    }

    companion object {
        private var TEST_IS_LOGGED_IN: Boolean? = null
        private const val LOGGED_IN_KEY = "isLoggedIn"
        private const val LOGIN_TYPE = "loginType"
        private const val USERNAME_KEY = "username"
        private const val PASSWORD_KEY = "password"
        private const val REFRESH_TOKEN_KEY = "refreshToken"
        private const val ACCESS_TOKEN_KEY = "accessToken"
    }
}
