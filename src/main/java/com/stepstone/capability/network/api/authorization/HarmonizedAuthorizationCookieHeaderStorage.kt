/*
 * Reads each harmonised token from TokenStorage in a fixed order and joins the ones present into a
 * single Cookie header value.
 */
package com.stepstone.capability.network.api.authorization

import com.stepstone.capability.network.api.token.TokenStorage
import token.TokenType

/**
 * The harmonised session as a cookie header ("AuthCA=…; AuthCARefresh=…"), made from the harmonised
 * tokens that the token storage keeps.
 */
class HarmonizedAuthorizationCookieHeaderStorage(private val tokenStorage: TokenStorage) {

    /** Null when no harmonised token is stored. */
    suspend fun fetchHeader(): HarmonizedAuthorizationCookieHeader? {
        // Missing tokens are skipped, so with only the refresh token "r1" stored the header is
        // "AuthCARefresh=r1"; "; " appears only between two present cookies.
        val cookies = COOKIES.mapNotNull { (name, type) -> tokenStorage.getToken(type)?.let { "$name=${it.token}" } }
        return if (cookies.isEmpty()) null else HarmonizedAuthorizationCookieHeader(cookies.joinToString("; "))
    }

    private companion object {
        val COOKIES = listOf("AuthCA" to TokenType.HARMONIZED_AUTHORIZATION, "AuthCARefresh" to TokenType.HARMONIZED_REFRESH)
    }
}

/**
 * cookieHeader is nullable, though fetchHeader always fills it.
 */
data class HarmonizedAuthorizationCookieHeader(val cookieHeader: String?)
