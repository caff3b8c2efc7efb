/*
 * Runs the deep link entry activity end to end under Robolectric. A VIEW intent is resolved
 * through the manifest, the entry activity is launched with it, and the test reads the intent that
 * activity started. Every test uses the StubServer rule for network answers and saves a tag
 * consent decision in decideConsent before it starts. The job link test then launches the started
 * ListingActivity itself to see the job load from the server.
 */
package com.stepstone.feature.splash.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import app.repository.AppPreferences
import app.repository.ExperimentConfigStore
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint.DeepLink
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import consentdata.ConsentRepository
import di.ServiceLocator
import extras.ListingActivityExtrasModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ow.ExperimentConfig
import testutil.Screen
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class SCJobDeepLinkActivityTest {

    @get:Rule
    val server = StubServer()

    @Before
    fun decideConsent() {
        // runBlocking waits for the suspend save, so the decision is stored before any screen
        // starts.
        runBlocking { ServiceLocator.getInstance(ConsentRepository::class.java).saveGoogleTagsConsent(true) }
    }

    /** Opens [link] as the system would, through the manifest, and answers what the entry started. */
    private fun open(link: String): Intent {
        val application = RuntimeEnvironment.getApplication()
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(application.packageName)
        // Resolving first proves the manifest routes this link to SCJobDeepLinkActivity; a link
        // with no handler fails at the !!.
        val handler = application.packageManager.resolveActivity(view, 0)!!.activityInfo.name
        assertEquals(SCJobDeepLinkActivity::class.java.name, handler)
        // setClassName pins the intent to the resolved handler, so buildActivity launches the same
        // activity the system would.
        val entry = Robolectric.buildActivity(SCJobDeepLinkActivity::class.java, view.setClassName(application, handler)).setup().get()
        // Waiting until the entry activity is finishing means it has done its work, so its started
        // intent can be read.
        assertTrue(Screen.idleUntil { entry.isFinishing })
        return shadowOf(entry).nextStartedActivity
    }

    /**
     * Extras are read through the deprecated untyped get, hence the suppression; an intent without
     * extras throws at the !!.
     */
    @Suppress("DEPRECATION")
    private val Intent.model get() = extras!!.get("listingActivityExtrasModel") as ListingActivityExtrasModel

    @Suppress("DEPRECATION")
    private val Intent.entryPoint get() = extras!!.get("entryPoint")

    @Test
    fun jobLinkOpensTheListingScreenOfItsJobWithItsEntryPointAndReferrer() {
        val link = "https://jobs.example.com/listing/1001?src=ja_job&alert=7"
        val started = open(link)
        assertEquals(ListingActivity::class.java.name, started.component?.className)
        assertEquals("1001", started.model.listingServerId)
        assertEquals("https://jobs.example.com/listing/1001", started.model.listingUri)
        // The whole link, markers included, is carried as eventName in the extras model.
        assertEquals(link, started.model.eventName)
        assertEquals(DeepLink.JobAgentLink, started.entryPoint)

        // The started intent is handed to a real ListingActivity, which loads the job from the
        // stub server until its title text appears; back then finishes it.
        val listing = Robolectric.buildActivity(ListingActivity::class.java, started).setup().get()
        assertTrue(Screen.idleUntil { Screen.texts(listing).contains("Senior Java Developer") })
        listing.onBackPressedDispatcher.onBackPressed()
        assertTrue(listing.isFinishing)
    }

    @Test
    fun eachActionOpensItsScreen() {
        val apply = open("https://jobs.example.com/apply/1002?token=abc")
        assertEquals("1002", apply.model.listingServerId)
        assertEquals(DeepLink.Apply.OneClickApply, apply.entryPoint)
        // The apply link sets the same preference flag the resolver test checks.
        assertTrue(ServiceLocator.getInstance(AppPreferences::class.java).getBoolean("applyStartedFromDeepLink", false))

        // An app-scheme link with a campaign id becomes an https listing URI with its campaign
        // entry point.
        val campaign = open("jobsearch://jobs.example.com/listing/1003?cid=app_x_y_googleace")
        assertEquals("https://jobs.example.com/listing/1003", campaign.model.listingUri)
        assertEquals(DeepLink.CustomGoogleSchemeLinkWithCampaignId, campaign.entryPoint)

        // An excluded link opens the bottom navigation launcher instead of a listing.
        val launcher = open("https://jobs.example.com/listing/1001?src=excluded")
        assertEquals(BottomNavigationActivity::class.java.name, launcher.component?.className)

        // Country de with en_DE in the light mode list switches to light mode: the listing is
        // opened by server id 1004 alone, with no listing URI.
        ServiceLocator.getInstance(AppPreferences::class.java).putString("appCountryCode", "de")
        ServiceLocator.getInstance(ExperimentConfigStore::class.java)
            .setExperimentVariant(ExperimentConfig(defaultValue = "", remoteConfigKey = "lightModeLocales"), "en_DE")
        val light = open("https://jobs.example.com/listing/1004?src=criteo_listing")
        assertEquals(ListingActivity::class.java.name, light.component?.className)
        assertEquals("1004", light.model.listingServerId)
        assertNull(light.model.listingUri)
    }
}
