/*
 * Classifies incoming URIs as job links and extracts their job id, country, source and markers.
 * getJobId is the gate most members rely on: only a hierarchical URI whose path is exactly listing
 * or apply followed by one id counts. getDeepLinkSource, getListingUrl and isExcludedFromLightMode
 * all start from it. Country checks compare the last label of the link's host with the app's
 * chosen or default country, both lowercased.
 */
package com.stepstone.base.data.service

import android.app.Application
import android.net.Uri
import app.repository.AppPreferences
import com.stepstone.base.R
import java.util.Locale
import listing.DatabaseConfig
import wm.DeepLinkSource

/**
 * Reads the app's job links: a job ad is ".../listing/<job id>" and a one-click-apply link
 * ".../apply/<job id>" on the web (http, https) or, for a job ad, under the app's own scheme.
 * A web job ad names where it was placed in "src" (a source's name without "FROM_", any case);
 * the markers of campaign ("cid") and smart-banner ("banner") links are query parameters too.
 * A job link's country is its host's top-level domain ("www.example.at" is in "at"); the app's
 * country is the one chosen in the app, else the default country.
 */
class SCDeepLinkingServiceImpl(private val application: Application, private val preferences: AppPreferences) : DatabaseConfig {

    override fun isCurrentCountryUri(uri: Uri) = countryOf(uri) == currentCountry()

    /**
     * displayCountry names the country in the device's default locale.
     */
    override fun getCountryName(uri: Uri): String = Locale("", countryOf(uri)).displayCountry

    override fun getDeepLinkSource(uri: Uri): DeepLinkSource {
        // pathSegments[0] is read only after getJobId has shown that there are exactly two
        // segments.
        val kind = if (getJobId(uri) == null) null else uri.pathSegments[0]
        // The app scheme is checked before the web schemes and accepts only listing links; a web
        // apply link is one-click apply whatever src says.
        return when {
            kind == null -> DeepLinkSource.UNSUPPORTED
            uri.scheme == APP_SCHEME -> if (kind == LISTING) DeepLinkSource.FROM_SCHEMA else DeepLinkSource.UNSUPPORTED
            uri.scheme !in WEB_SCHEMES -> DeepLinkSource.UNSUPPORTED
            // Otherwise src is matched to a source name without its FROM_ prefix, ignoring case;
            // sources fixed by the link form cannot be picked that way, and so src=schema, a
            // missing src or an unknown one all give FROM_WEB_PAGE.
            kind == APPLY -> DeepLinkSource.FROM_ONE_CLICK_APPLY
            else -> DeepLinkSource.values()
                .firstOrNull { it.name.removePrefix("FROM_").equals(uri.getQueryParameter("src"), ignoreCase = true) }
                ?.takeIf { it !in SOURCES_BY_LINK_FORM }
                ?: DeepLinkSource.FROM_WEB_PAGE
        }
    }

    /**
     * The three banner checks compare the exact value, case included, so banner=smart_b is a B
     * link only, not a plain smart one.
     */
    override fun isSmartBannerLink(uri: Uri) = banner(uri) == "smart"

    override fun isSmartBannerBLink(uri: Uri) = banner(uri) == "smart_b"

    override fun isSmartBannerCLink(uri: Uri) = banner(uri) == "smart_c"

    /**
     * Opaque URIs are ruled out first, because getQueryParameter throws on them.
     */
    override fun hasCampaignId(uri: Uri) = uri.isHierarchical && !uri.getQueryParameter("cid").isNullOrBlank()

    /** Light mode opens a listing by its job id, so a link without one stays out of it. */
    override fun isExcludedFromLightMode(uri: Uri) = getJobId(uri) == null

    override fun getJobId(uri: Uri): String? {
        // Opaque URIs have no path segments and so carry no job id.
        val segments = if (uri.isHierarchical) uri.pathSegments else return null
        // "/listing/123" gives "123", while "/listing/123/extra" or "/jobs/123" gives null.
        return segments.takeIf { it.size == 2 && it[0] in setOf(LISTING, APPLY) }?.get(1)
    }

    /** The job ad's web address; a link under the app's scheme names the same ad on https. */
    override fun getListingUrl(uri: Uri, deepLinkSource: DeepLinkSource): String {
        // A link without a job id is returned unchanged.
        val jobId = getJobId(uri) ?: return uri.toString()
        val scheme = if (deepLinkSource == DeepLinkSource.FROM_SCHEMA) "https" else uri.scheme
        // The host is kept and the query and any other path are dropped: a FROM_SCHEMA link with
        // id 42 becomes an https listing/42 address on the same host.
        return Uri.Builder().scheme(scheme).encodedAuthority(uri.encodedAuthority).appendPath(LISTING).appendPath(jobId).build().toString()
    }

    /** The link that led to the listing, with the parameters of where it was placed. */
    override fun getReferrerUrl(uri: Uri, deepLinkSource: DeepLinkSource): String? = uri.toString()

    override fun getOneClickApplyUrl(uri: Uri): String = uri.toString()

    /** The one-click-apply link's data: its query parameters. */
    override fun getExtra(uri: Uri): Map<String, String> =
        uri.queryParameterNames.associateWith { uri.getQueryParameter(it).orEmpty() }

    /**
     * Opaque URIs give null, so none of the banner checks match them.
     */
    private fun banner(uri: Uri) = if (uri.isHierarchical) uri.getQueryParameter("banner") else null

    /**
     * The host's last dot-separated label, lowercased; a host without a dot yields the whole host.
     */
    private fun countryOf(uri: Uri) = uri.host.orEmpty().substringAfterLast('.').lowercase(Locale.ROOT)

    /**
     * Lowercasing with ROOT keeps locale-specific case rules out of the comparison.
     */
    private fun currentCountry() =
        preferences.appCountryCode.ifBlank { application.getString(R.string.sc_settings_default_country) }.lowercase(Locale.ROOT)

    private companion object {
        const val APP_SCHEME = "jobsearch"
        const val LISTING = "listing"
        const val APPLY = "apply"
        val WEB_SCHEMES = setOf("http", "https")
        // The sources decided by a link's form, which src can never select.
        val SOURCES_BY_LINK_FORM = setOf(DeepLinkSource.FROM_SCHEMA, DeepLinkSource.FROM_ONE_CLICK_APPLY, DeepLinkSource.UNSUPPORTED)
    }
}
