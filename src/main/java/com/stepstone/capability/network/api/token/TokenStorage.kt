/*
 * All operations suspend and are keyed by TokenType; in the implementation, a null from getToken
 * means nothing is stored.
 */
package com.stepstone.capability.network.api.token

import token.TokenData
import token.TokenType

/** Keeps the session's tokens, one a type. */
interface TokenStorage {
    suspend fun getToken(type: TokenType): TokenData?

    suspend fun saveToken(token: TokenData)

    suspend fun removeToken(type: TokenType)
}
