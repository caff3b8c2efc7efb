/*
 * A null or empty token gives an empty map, never a header with a bare "Bearer " value.
 */
package com.stepstone.base.util

/** The headers that authenticate a request: the session's access token as a bearer token. */
class AuthHeaderProvider(private val sessionUtil: SCSessionUtil) {

    fun getAuthHeaders(): Map<String, String> =
        sessionUtil.getAccessToken()?.takeIf { it.isNotEmpty() }?.let { mapOf("Authorization" to "Bearer $it") }.orEmpty()
}
