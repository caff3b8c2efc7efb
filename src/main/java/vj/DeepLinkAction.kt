/*
 * A closed set of outcomes, so a when over it can be exhaustive.
 */
package vj

import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint

/** What a resolved deep link opens. */
sealed class DeepLinkAction {

    /** The listing at [url]; [referrerUrl] is the link that led there, for the sources that keep it. */
    class OpenListing(
        val url: String,
        val entryPoint: SCListingScreenEntryPoint.DeepLink?,
        val referrerUrl: String? = null
    ) : DeepLinkAction()

    /** A one-click-apply link: the apply [url], the listing's URL as [referrerUrl] and the link's [extra] data. */
    class OpenWithMetadata(
        val url: String,
        val referrerUrl: String,
        val extra: Map<String, String>,
        val entryPoint: SCListingScreenEntryPoint.DeepLink?
    ) : DeepLinkAction()

    /** Light mode: the listing of [jobId] only. */
    class OpenEntryPoint(val entryPoint: SCListingScreenEntryPoint.DeepLink?, val jobId: String?) : DeepLinkAction()

    /**
     * Carries no data; it is a class, not an object, so each instance is distinct and must be
     * tested with is rather than ==.
     */
    class GoToUnsupported : DeepLinkAction()

    /**
     * Also carries no data, so it is likewise matched with is.
     */
    class GoToExcluded : DeepLinkAction()
}
