/*
 * The three public checks differ only in the utm_medium they expect, and each delegates to one
 * query-parameter test.
 */
package com.stepstone.base.util.deeplink

import android.net.Uri

/**
 * The app's helper for links that the app itself sends or shares (the listing's share texts hold
 * one): such a link names the app as its utm_source and how it left the app as its utm_medium.
 */
class SCDeferredDeepLinkUtil {

    fun isSharedFromTheApp(uri: Uri) = isFromTheApp(uri, MEDIUM_SHARE)

    fun isSentFromTheApp(uri: Uri) = isFromTheApp(uri, MEDIUM_SEND)

    fun isSentToSelfFromTheApp(uri: Uri) = isFromTheApp(uri, MEDIUM_SEND_TO_SELF)

    /**
     * Opaque URIs such as "mailto:…" are rejected first, because getQueryParameter throws on them.
     * A missing parameter is null and never matches, and matching is exact and case-sensitive, so
     * "utm_source=App" fails.
     */
    private fun isFromTheApp(uri: Uri, medium: String) =
        uri.isHierarchical && uri.getQueryParameter("utm_source") == SOURCE_APP && uri.getQueryParameter("utm_medium") == medium

    private companion object {
        const val SOURCE_APP = "app"
        const val MEDIUM_SHARE = "share"
        const val MEDIUM_SEND = "send"
        const val MEDIUM_SEND_TO_SELF = "send_to_self"
    }
}
