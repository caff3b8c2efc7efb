/*
 * Turns an incoming deep link URI into a DeepLinkAction that tells the splash flow where to
 * navigate. resolveDeepLink asks deepLinkingService which source the URI comes from. It then
 * either returns an unsupported or excluded action at once, or waits for
 * applicationInitializerService.initialize() before building the action. Locales in light mode
 * take a separate path that yields only a job id and an entry point. The other builders work out
 * the listing URL, an optional referrer and an entry point. When that entry point is an Apply
 * subtype, they record in preferences that an apply started from a deep link.
 */
package com.stepstone.feature.splash.domain.interactor

import events.AppInitEventSource
import listing.DatabaseConfig
import android.net.Uri
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.core.tracking.appindexing.SCAppIndexUtil
import com.stepstone.base.util.SCLocaleUtil
import com.stepstone.base.util.deeplink.SCDeferredDeepLinkUtil
import com.stepstone.base.util.rx.SCRxFactory
import io.reactivex.Single
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import timber.log.Timber
import toothpick.InjectConstructor
import uj.UseCase
import vj.DeepLinkAction
import wm.DeepLinkSource
import app.repository.AppPreferences

/**
 * resolveDeepLink is the only public method and overrides the UseCase contract. The private
 * helpers below split the work into choosing a path, waiting for initialization, building the
 * action and classifying the entry point.
 */
@InjectConstructor
class SCJobDeepLinkActionResolverUseCase(
  analyticsTracker: AnalyticsTracker,
  errorReporter: ErrorReporter,
  rxFactory: SCRxFactory,
  private val deferredDeepLinkUtil: SCDeferredDeepLinkUtil,
  private val deepLinkingService: DatabaseConfig,
  private val applicationInitializerService: AppInitEventSource,
  private val appIndexUtil: SCAppIndexUtil,
  private val localeUtil: SCLocaleUtil,
  private val preferencesRepository: AppPreferences
) : UseCase<DeepLinkAction, SCJobDeepLinkActionResolverUseCase.Params>(
  analyticsTracker,
  errorReporter,
  rxFactory
) {

  /**
   * The checks run in order and the first match wins. A URI that is both shared from the app and a
   * smart banner link counts as shared. The referrer is looked at only after every URI check has
   * failed.
   */
  private fun determineSchemaLink(params: Params): SCListingScreenEntryPoint.DeepLink {
    val uri = params.deepLinkUri

    return when {
      deferredDeepLinkUtil.isSharedFromTheApp(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkSharedFromTheApp
      deferredDeepLinkUtil.isSentFromTheApp(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkSentFromTheApp
      deferredDeepLinkUtil.isSentToSelfFromTheApp(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkSentToSelfFromTheApp
      deepLinkingService.isSmartBannerLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithSmartBanner
      deepLinkingService.isSmartBannerBLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithSmartBannerB
      deepLinkingService.isSmartBannerCLink(uri) -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithSmartBannerC
      deepLinkingService.hasCampaignId(uri) -> determineCampaignLink(uri)
      appIndexUtil.isAppIndexingReferrer(params.referrerUri) -> SCListingScreenEntryPoint.DeepLink.AppIndexing
      else -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkDefault
    }
  }

  /**
   * Example: cid "app_x_y_Criteo_z" splits into five parts and starts with "app_", so part 3
   * lowercased gives "criteo" and a Criteo link. A missing cid, fewer than four parts, or no
   * "app_" prefix gives null and falls to the generic campaign link.
   */
  private fun determineCampaignLink(data: Uri): SCListingScreenEntryPoint.DeepLink {
    val campaignParameter = data
      .getQueryParameter("cid")
    val campaignAdNetworkSource = campaignParameter
      ?.split('_')
      ?.takeIf {
        // The prefix check is case-sensitive, while the network name is lowercased before
        // matching.
        it.size >= 4
            && campaignParameter.startsWith("app_")
      }
      ?.get(3)
      ?.lowercase()

    return when (campaignAdNetworkSource) {
      "criteo" -> SCListingScreenEntryPoint.DeepLink.CustomCriteoSchemeLinkWithCampaignId
      "meta" -> SCListingScreenEntryPoint.DeepLink.CustomMetaSchemeLinkWithCampaignId
      "googleace" -> SCListingScreenEntryPoint.DeepLink.CustomGoogleSchemeLinkWithCampaignId
      else -> SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkWithCampaignId
    }
  }

  /**
   * The when has no else branch, so it must cover every DeepLinkSource value, and a new value must
   * be mapped here before this compiles. Only FROM_SCHEMA inspects the URI. FROM_JOB_AGENT and
   * FROM_JA_JOB both give JobAgentLink.
   */
  private fun determineEntryPoint(
    params: SCJobDeepLinkActionResolverUseCase.Params,
    deepLinkSource: DeepLinkSource
  ): SCListingScreenEntryPoint.DeepLink? {
    return when (deepLinkSource) {
      DeepLinkSource.FROM_ONE_CLICK_APPLY -> SCListingScreenEntryPoint.DeepLink.Apply.OneClickApply
      DeepLinkSource.FROM_SCHEMA -> determineSchemaLink(params)
      DeepLinkSource.FROM_CLC_SHARED_LISTING -> SCListingScreenEntryPoint.DeepLink.SharedListingClcLink
      DeepLinkSource.FROM_CLC_EXPIRING_LISTING -> SCListingScreenEntryPoint.DeepLink.ExpiringListingClcLink
      DeepLinkSource.FROM_CLC_UNKNOWN -> SCListingScreenEntryPoint.DeepLink.UnknownClcLink
      DeepLinkSource.FROM_JOB_AGENT -> SCListingScreenEntryPoint.DeepLink.JobAgentLink
      DeepLinkSource.FROM_APPLY_CONFIRMATION -> SCListingScreenEntryPoint.DeepLink.ApplyConfirmation
      DeepLinkSource.FROM_COMPLETE_APPLICATION_EMAIL -> SCListingScreenEntryPoint.DeepLink.Apply.CompleteApplication
      DeepLinkSource.FROM_INSTANT_JOB_MATCH -> SCListingScreenEntryPoint.DeepLink.Apply.InstantJobMatch
      DeepLinkSource.FROM_INSPIRE_JOBS_BY_EMAIL -> SCListingScreenEntryPoint.DeepLink.Apply.InspireJobsByEmail
      DeepLinkSource.FROM_WEB_PAGE -> SCListingScreenEntryPoint.DeepLink.GenericWebLink
      DeepLinkSource.FROM_JA_JOB -> SCListingScreenEntryPoint.DeepLink.JobAgentLink
      DeepLinkSource.FROM_CRITEO_LISTING -> SCListingScreenEntryPoint.DeepLink.CustomCriteoSchemeLinkWithCampaignId
      DeepLinkSource.FROM_IJBE_LISTING -> SCListingScreenEntryPoint.DeepLink.IjbeListingLink
      DeepLinkSource.FROM_IJM_HERE_BUTTON -> SCListingScreenEntryPoint.DeepLink.IjmHereButtonLink

      DeepLinkSource.UNSUPPORTED,
      DeepLinkSource.EXCLUDED -> null
    }
  }

  /**
   * Per determineEntryPoint, this is true for OneClickApply, CompleteApplication, InstantJobMatch
   * and InspireJobsByEmail, and false for null.
   */
  private fun isApplyEntryPoint(entryPoint: SCListingScreenEntryPoint.DeepLink?) = entryPoint is SCListingScreenEntryPoint.DeepLink.Apply

  /**
   * Null params become an error Single rather than a thrown exception, so the caller sees the
   * failure through the stream.
   */
  override fun resolveDeepLink(params: Params?): Single<DeepLinkAction> {
    return if (params == null) {
      Single.error(IllegalArgumentException("Expected a non-null Uri"))
    } else {
      val deepLinkSource = deepLinkingService.getDeepLinkSource(params.deepLinkUri)
      Timber.d("Resolved deep link source: $deepLinkSource")

      // This check runs before the source switch. UNSUPPORTED and EXCLUDED sources therefore also
      // take the light path unless the URI is excluded from light mode, and then yield
      // OpenEntryPoint with a null entry point.
      if (localeUtil.isLightModeLocale() && !deepLinkingService.isExcludedFromLightMode(params.deepLinkUri)) {
        return resolveAfterInitLight(params, deepLinkSource)
      }

      // One-click apply needs the apply URL plus extra data. The next group needs only a listing
      // URL, and the group after it also needs a referrer URL.
      when (deepLinkSource) {
        DeepLinkSource.FROM_ONE_CLICK_APPLY -> resolveAfterInitWithMetadata(params, deepLinkSource)
        DeepLinkSource.FROM_SCHEMA,
        DeepLinkSource.FROM_CLC_SHARED_LISTING,
        DeepLinkSource.FROM_CLC_EXPIRING_LISTING,
        DeepLinkSource.FROM_CLC_UNKNOWN,
        DeepLinkSource.FROM_JOB_AGENT,
        DeepLinkSource.FROM_APPLY_CONFIRMATION,
        DeepLinkSource.FROM_COMPLETE_APPLICATION_EMAIL,
        DeepLinkSource.FROM_INSTANT_JOB_MATCH,
        DeepLinkSource.FROM_INSPIRE_JOBS_BY_EMAIL,
        DeepLinkSource.FROM_WEB_PAGE -> resolveAfterInitNoReferrer(params, deepLinkSource)

        DeepLinkSource.FROM_CRITEO_LISTING,
        DeepLinkSource.FROM_JA_JOB,
        DeepLinkSource.FROM_IJM_HERE_BUTTON,
        DeepLinkSource.FROM_IJBE_LISTING -> resolveAfterInitWithReferrer(params, deepLinkSource)

        // These two return at once without waiting for application initialization.
        DeepLinkSource.UNSUPPORTED -> Single.just(DeepLinkAction.GoToUnsupported())
        DeepLinkSource.EXCLUDED -> Single.just(DeepLinkAction.GoToExcluded())
      }
    }
  }

  private fun resolveAfterInitWithMetadata(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): Single<DeepLinkAction> {
    // The lambda runs only after initialize() completes, so URL lookups and the preference write
    // happen after initialization. An initialization error propagates, and the builder never runs.
    return applicationInitializerService.initialize()
      .toSingle { resolveWithMetadata(params, deepLinkSource) }
  }

  private fun resolveAfterInitWithReferrer(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): Single<DeepLinkAction> {
    return applicationInitializerService.initialize()
      .toSingle { resolveWithReferrer(params, deepLinkSource) }
  }

  private fun resolveAfterInitLight(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): Single<DeepLinkAction> {
    return applicationInitializerService.initialize()
      .toSingle { resolveLight(params, deepLinkSource) }
  }

  private fun resolveAfterInitNoReferrer(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): Single<DeepLinkAction> {
    return applicationInitializerService.initialize()
      .toSingle { resolveNoReferrer(params, deepLinkSource) }
  }

  private fun resolveWithReferrer(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): DeepLinkAction.OpenListing {
    val sourceUri = params.deepLinkUri
    val url = deepLinkingService.getListingUrl(sourceUri, deepLinkSource)
    // The referrer is derived from the deep link URI itself, not from params.referrerUri.
    val referrerUrl = deepLinkingService.getReferrerUrl(sourceUri, deepLinkSource)
    val entryPoint = determineEntryPoint(params, deepLinkSource)
    if (isApplyEntryPoint(entryPoint)) {
      // This runs inside the Single, so the flag is written only when the Single is subscribed.
      // This class sets it only to true.
      preferencesRepository.setApplyStartedFromDeepLink(true)
    }

    return DeepLinkAction.OpenListing(
      url = url,
      entryPoint = entryPoint,
      referrerUrl = referrerUrl
    )
  }

  private fun resolveWithMetadata(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): DeepLinkAction.OpenWithMetadata {
    val sourceUri = params.deepLinkUri
    val url = deepLinkingService.getOneClickApplyUrl(sourceUri)
    // In this path the listing URL is passed on as the referrer, while url is the one-click apply
    // URL.
    val referrerUrl = deepLinkingService.getListingUrl(sourceUri, deepLinkSource)
    val extra = deepLinkingService.getExtra(sourceUri)
    val entryPoint = determineEntryPoint(params, deepLinkSource)
    if (isApplyEntryPoint(entryPoint)) {
      preferencesRepository.setApplyStartedFromDeepLink(true)
    }

    return DeepLinkAction.OpenWithMetadata(
      url = url,
      referrerUrl = referrerUrl,
      extra = extra,
      entryPoint = entryPoint
    )
  }

  private fun resolveNoReferrer(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): DeepLinkAction.OpenListing {
    val url = deepLinkingService.getListingUrl(params.deepLinkUri, deepLinkSource)
    val entryPoint = determineEntryPoint(params, deepLinkSource)
    if (isApplyEntryPoint(entryPoint)) {
      preferencesRepository.setApplyStartedFromDeepLink(true)
    }

    return DeepLinkAction.OpenListing(
      url = url,
      entryPoint = entryPoint
    )
  }

  private fun resolveLight(
    params: Params,
    deepLinkSource: DeepLinkSource
  ): DeepLinkAction.OpenEntryPoint {
    // The light path reads no URLs and does not write the apply flag, even for Apply entry points.
    val jobId = deepLinkingService.getJobId(params.deepLinkUri)
    val entryPoint = determineEntryPoint(params, deepLinkSource)

    return DeepLinkAction.OpenEntryPoint(entryPoint, jobId)
  }

  /**
   * referrerUri is nullable and is read only by determineSchemaLink for the app-indexing check.
   */
  data class Params(
    val deepLinkUri: Uri,
    val referrerUri: Uri?
  )
}
