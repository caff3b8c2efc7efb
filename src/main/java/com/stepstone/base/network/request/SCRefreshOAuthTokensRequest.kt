/*
 * Builds a POST whose JSON body carries the refresh token and the magic-link flag, and reads the
 * answer as AuthTokensResponse. @JvmOverloads gives Java callers a constructor without
 * fromMagicLink, which then defaults to false.
 */
package com.stepstone.base.network.request

import app.repository.AppPreferences
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.google.gson.annotations.SerializedName
import components.RequestComponentsHolder
import javax.inject.Inject
import payload.AuthTokensResponse

/** Exchanges the session's refresh token for new tokens: POST "oauth/refresh". */
class SCRefreshOAuthTokensRequest @JvmOverloads constructor(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    private val refreshToken: String,
    private val fromMagicLink: Boolean = false,
) : SCResponseJsonRequest<AuthTokensResponse>("oauth/refresh", ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * Set by a member injector; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var preferencesRepository: AppPreferences

    /**
     * A new body is built on each call, from the values held since construction.
     */
    override fun body(): RequestPayload = Body(refreshToken, fromMagicLink)

    /**
     * The type that the JSON answer is parsed into.
     */
    override fun responseType() = AuthTokensResponse::class.java

    /**
     * With Gson, the token goes out as refresh_token, while the flag keeps its field name
     * fromMagicLink.
     */
    private class Body(
        @SerializedName("refresh_token") val refreshToken: String,
        val fromMagicLink: Boolean,
    ) : RequestPayload
}
