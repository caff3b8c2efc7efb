/*
 * Gives requests a base URL read from preferences and leaves the URI itself untouched. The local
 * address below is passed as the default when the setting is read.
 */
package com.stepstone.base.network.request.component.host

import app.repository.AppPreferences
import com.stepstone.base.util.UriBuilder
import requestcomponent.RequestComponent

/**
 * A host requests go to. Every host (default, push notifications, BFF, harmonised) is read from the
 * one host setting, so all of them point at the same server.
 */
abstract class HostRequestComponent(private val preferences: AppPreferences) : RequestComponent {

    /**
     * The getter reads preferences on every access, so a changed host setting reaches the next
     * request that asks for it.
     */
    val baseUrl: String
        get() = preferences.getStringOrDefault(DEFAULT_HOST)

    /**
     * Writes nothing to the URI; callers take the host from baseUrl instead.
     */
    override fun configure(uriBuilder: UriBuilder) {}

    private companion object {
        /**
         * Passed as the default value of the host setting.
         */
        const val DEFAULT_HOST = "http://127.0.0.1:8080/"
    }
}
