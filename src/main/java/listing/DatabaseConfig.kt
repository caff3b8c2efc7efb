/*
 * Answers questions about a Uri for deep-link routing. Callers first check isCurrentCountryUri and
 * the link kind, then read the job id, URLs and extras for the DeepLinkSource that
 * getDeepLinkSource returned.
 */
package listing

import android.net.Uri
import wm.DeepLinkSource

/**
 * The deep-linking service: which country a job link belongs to, and what a link into a job ad says
 * (its source, markers, job id and URLs).
 */
interface DatabaseConfig {
    fun isCurrentCountryUri(uri: Uri): Boolean
    fun getCountryName(uri: Uri): String
    fun getDeepLinkSource(uri: Uri): DeepLinkSource
    fun isSmartBannerLink(uri: Uri): Boolean
    fun isSmartBannerBLink(uri: Uri): Boolean
    fun isSmartBannerCLink(uri: Uri): Boolean
    fun hasCampaignId(uri: Uri): Boolean
    fun isExcludedFromLightMode(uri: Uri): Boolean
    /**
     * Nullable, because a link may carry no job id.
     */
    fun getJobId(uri: Uri): String?
    fun getListingUrl(uri: Uri, deepLinkSource: DeepLinkSource): String
    fun getReferrerUrl(uri: Uri, deepLinkSource: DeepLinkSource): String?
    fun getOneClickApplyUrl(uri: Uri): String
    fun getExtra(uri: Uri): Map<String, String>
}
