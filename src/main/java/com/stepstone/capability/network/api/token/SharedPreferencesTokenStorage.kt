/*
 * Stores each token under its type's name and its issue time under that name plus ".timestamp".
 * Each type therefore holds at most one token, and saving overwrites the last one.
 */
package com.stepstone.capability.network.api.token

import android.app.Application
import android.content.Context
import token.TokenData
import token.TokenType

/** Keeps the tokens in the app's private preferences file "tokens". */
class SharedPreferencesTokenStorage(application: Application) : TokenStorage {

    private val preferences = application.getSharedPreferences("tokens", Context.MODE_PRIVATE)

    override suspend fun getToken(type: TokenType): TokenData? {
        val token = preferences.getString(type.name, null) ?: return null
        // A token with no stored timestamp reads with an issue time of 0.
        return TokenData(type, token, preferences.getLong(type.name + TIMESTAMP, 0))
    }

    override suspend fun saveToken(token: TokenData) {
        // apply() writes to disk asynchronously, but the in-memory preferences change at once, so
        // a following getToken sees the new token.
        preferences.edit().putString(token.type.name, token.token).putLong(token.type.name + TIMESTAMP, token.issueTimestampMs).apply()
    }

    override suspend fun removeToken(type: TokenType) {
        // Both keys go together, so no stray timestamp outlives its token.
        preferences.edit().remove(type.name).remove(type.name + TIMESTAMP).apply()
    }

    private companion object {
        const val TIMESTAMP = ".timestamp"
    }
}
