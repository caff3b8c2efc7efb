/*
 * Drives the deep link resolver use case with parsed links and checks which DeepLinkAction it
 * answers. The answer is either a listing to open with an entry point taken from the link's
 * markers or referrer, an apply screen with its metadata, a light mode entry by job id, or a
 * launcher fallback. Most tests go through resolve, which takes the use case from ServiceLocator
 * and blocks on its single result. The initialisation test builds the use case by hand with its
 * own AppInitEventSource so it can hold resolving back until onInitialized is called.
 */
package com.stepstone.feature.splash.domain.interactor

import android.net.Uri
import app.repository.AppPreferences
import app.repository.ExperimentConfigStore
import com.stepstone.app.get
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint.DeepLink
import di.ServiceLocator
import events.AppInitEventSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ow.ExperimentConfig
import testutil.Screen
import vj.DeepLinkAction

@RunWith(RobolectricTestRunner::class)
class SCJobDeepLinkActionResolverUseCaseTest {

    /**
     * A getter, so the preferences are looked up in ServiceLocator again on every access.
     */
    private val preferences get() = ServiceLocator.getInstance(AppPreferences::class.java)

    /**
     * Parses the link and the optional referrer, so a null referrer reaches Params as null rather
     * than as a parsed Uri; blockingGet then waits for the single action or rethrows its error.
     */
    private fun resolve(link: String, referrer: String? = null): DeepLinkAction =
        ServiceLocator.getInstance(SCJobDeepLinkActionResolverUseCase::class.java)
            .resolveDeepLink(SCJobDeepLinkActionResolverUseCase.Params(Uri.parse(link), referrer?.let(Uri::parse)))
            .blockingGet()

    @Test
    fun jobLinkOpensItsListingWithTheEntryPointOfItsSourceAndTheLinkAsReferrer() {
        // The src marker picks the entry point and the query is stripped from the listing url,
        // while the whole original link becomes the referrer; the plain link below gets the
        // generic web entry point and no referrer.
        val link = "https://jobs.example.com/listing/1001?src=ja_job&alert=7"
        val action = resolve(link) as DeepLinkAction.OpenListing
        assertEquals("https://jobs.example.com/listing/1001", action.url)
        assertEquals(DeepLink.JobAgentLink, action.entryPoint)
        assertEquals(link, action.referrerUrl)

        val webPage = resolve("https://jobs.example.com/listing/1002") as DeepLinkAction.OpenListing
        assertEquals(DeepLink.GenericWebLink, webPage.entryPoint)
        assertNull(webPage.referrerUrl)
        // Opening a listing must leave unset the apply flag that the apply test expects to be set.
        assertFalse(preferences.getBoolean("applyStartedFromDeepLink", false))
    }

    @Test
    fun appSchemeLinkTakesTheFirstMarkerItCarries() {
        // Local shorthand for the cases where only the entry point matters.
        fun entryOf(link: String, referrer: String? = null) = (resolve(link, referrer) as DeepLinkAction.OpenListing).entryPoint

        // The app scheme is rewritten to https in the url, and the last segment of the campaign id
        // chooses between the specific and the generic campaign entry points.
        val criteo = resolve("jobsearch://jobs.example.com/listing/1001?cid=app_x_y_Criteo_1") as DeepLinkAction.OpenListing
        assertEquals("https://jobs.example.com/listing/1001", criteo.url)
        assertEquals(DeepLink.CustomCriteoSchemeLinkWithCampaignId, criteo.entryPoint)
        assertEquals(DeepLink.CustomSchemeLinkWithCampaignId, entryOf("jobsearch://jobs.example.com/listing/1001?cid=newsletter_x_y_meta"))
        // With several markers in one link, the share parameters decide here, and in the smart_b
        // case below the banner decides, in both cases ahead of the campaign id the link also
        // carries.
        assertEquals(
            DeepLink.CustomSchemeLinkSharedFromTheApp,
            entryOf("jobsearch://jobs.example.com/listing/1001?utm_source=app&utm_medium=share&banner=smart&cid=app_x_y_meta")
        )
        assertEquals(DeepLink.CustomSchemeLinkWithSmartBannerB, entryOf("jobsearch://jobs.example.com/listing/1001?banner=smart_b&cid=app_x_y_meta"))
        // With no markers, a referrer from the search app's android-app scheme gives the app
        // indexing entry point, and with no referrer either the default custom scheme entry point
        // is used.
        val search = "android-app://com.google.android.googlequicksearchbox/https/www.google.com"
        assertEquals(DeepLink.AppIndexing, entryOf("jobsearch://jobs.example.com/listing/1001", search))
        assertEquals(DeepLink.CustomSchemeLinkDefault, entryOf("jobsearch://jobs.example.com/listing/1001"))
    }

    @Test
    fun applyLinkOpensWithItsMetadataAndRecordsTheApplyStart() {
        // An apply link keeps its whole URL, query included, as the url; its referrer is the
        // listing URL for the same job id, and its query parameters become the extra map.
        val link = "https://jobs.example.com/apply/1001?token=abc"
        val action = resolve(link) as DeepLinkAction.OpenWithMetadata
        assertEquals(link, action.url)
        assertEquals("https://jobs.example.com/listing/1001", action.referrerUrl)
        assertEquals(mapOf("token" to "abc"), action.extra)
        assertEquals(DeepLink.Apply.OneClickApply, action.entryPoint)
        // Resolving an apply link writes applyStartedFromDeepLink into the app preferences as a
        // side effect.
        assertTrue(preferences.getBoolean("applyStartedFromDeepLink", false))
    }

    @Test
    fun lightModeLocaleOpensByJobIdAndLinksWithoutOneGoToTheLauncher() {
        // With country code at and en_AT among the light mode locales, the resolver answers
        // OpenEntryPoint with the job id 1003 taken from the path instead of OpenListing, while
        // the src marker still sets the entry point.
        preferences.putString("appCountryCode", "at")
        ServiceLocator.getInstance(ExperimentConfigStore::class.java)
            .setExperimentVariant(ExperimentConfig(defaultValue = "", remoteConfigKey = "lightModeLocales"), "de_CH, en_AT")

        val light = resolve("https://jobs.example.com/listing/1003?src=criteo_listing") as DeepLinkAction.OpenEntryPoint
        assertEquals("1003", light.jobId)
        assertEquals(DeepLink.CustomCriteoSchemeLinkWithCampaignId, light.entryPoint)
        // In the same mode a link without a job id is unsupported.
        assertTrue(resolve("https://jobs.example.com/companies") is DeepLinkAction.GoToUnsupported)
    }

    @Test
    fun unsupportedAndExcludedLinksGoToTheLauncher() {
        // A trailing print segment makes the link unsupported, and src=excluded gives the separate
        // excluded action.
        assertTrue(resolve("https://jobs.example.com/listing/1001/print") is DeepLinkAction.GoToUnsupported)
        assertTrue(resolve("https://jobs.example.com/listing/1001?src=excluded") is DeepLinkAction.GoToExcluded)
    }

    @Test
    fun nothingResolvesBeforeTheAppHasInitialised() {
        // This event source, passed as the sixth constructor argument, lets the test decide when
        // initialisation is reported; every other dependency comes from get().
        val initialisation = AppInitEventSource()
        val useCase = SCJobDeepLinkActionResolverUseCase(get(), get(), get(), get(), get(), initialisation, get(), get(), get())
        val actions = mutableListOf<DeepLinkAction>()
        fun run(link: String) =
            useCase.execute(SCJobDeepLinkActionResolverUseCase.Params(Uri.parse(link), null), { actions += it }, { throw it })

        run("https://jobs.example.com/listing/1001")
        run("https://jobs.example.com/companies")
        // This wait is expected to run out: only the companies link has answered, so an
        // unsupported link is answered at once while a listing link waits for initialisation.
        Screen.idleUntil(timeoutMs = 500) { actions.size == 2 }
        assertEquals(listOf(DeepLinkAction.GoToUnsupported::class), actions.map { it::class })

        // Reporting initialisation releases the held listing link, which arrives as the second
        // action.
        initialisation.onInitialized()
        assertTrue(Screen.idleUntil { actions.size == 2 })
        assertTrue(actions[1] is DeepLinkAction.OpenListing)
    }

    @Test
    fun missingParametersAreReportedThroughTheAnswer() {
        val useCase = ServiceLocator.getInstance(SCJobDeepLinkActionResolverUseCase::class.java)
        // A null Params ends in IllegalArgumentException; runCatching catches it whether
        // resolveDeepLink or blockingGet raises it.
        assertTrue(runCatching { useCase.resolveDeepLink(null).blockingGet() }.exceptionOrNull() is IllegalArgumentException)
    }
}
