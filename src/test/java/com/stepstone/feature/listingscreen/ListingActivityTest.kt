/*
 * Drives the native job ad screen under Robolectric with the stub server. It checks how each entry
 * point decides whether to show the listing, the toolbar's share, report and cover-letter actions,
 * login validation and back navigation. launch builds a VIEW intent from an extras model and an
 * optional entry point, round-trips it through a Parcel and starts the activity; awaitListing then
 * waits until the screen holds its listing. Menu actions are performed through the toolbar's menu,
 * and each intent the screen starts is taken from Robolectric's shadow queue.
 */
package com.stepstone.feature.listingscreen

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import app.repository.ExperimentConfigStore
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.feature.coverletter.presentation.view.CoverLetterGeneratorActivity
import com.stepstone.feature.listingscreen.presentation.listing.ListingActivity
import com.stepstone.feature.login.presentation.view.LoginActivity
import consentdata.ConsentRepository
import coverletter.JobInfo
import di.ServiceLocator
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.util.SCSessionUtil
import extras.ListingActivityExtrasModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ow.ExperimentConfig
import testutil.Api
import testutil.Screen
import testutil.StubServer

/** The native job ad screen, through the real Application, its DI and the stub server. */
@RunWith(RobolectricTestRunner::class)
class ListingActivityTest {

    @get:Rule
    val server = StubServer()

    @Before
    fun decideConsent() {
        // Google tags consent is stored as given before each test, so the screens do not have to
        // decide it.
        runBlocking { ServiceLocator.getInstance(ConsentRepository::class.java).saveGoogleTagsConsent(true) }
    }

    /**
     * Every argument has a default; a null entry point leaves that extra out, while a null uri or
     * event name goes into the extras model as it is.
     */
    private fun launch(
        listingId: String? = "1001",
        entryPoint: SCListingScreenEntryPoint? = null,
        uri: String? = null,
        eventName: String? = null,
    ): ListingActivity {
        val intent = Intent(Intent.ACTION_VIEW).setClassName("com.stepstone.base", ListingActivity::class.java.name)
            .putExtra("listingActivityExtrasModel", ListingActivityExtrasModel(listingId, listingUri = uri, eventName = eventName))
        entryPoint?.let { intent.putExtra("entryPoint", it) }
        // The intent goes through a Parcel, as Android carries it to the activity.
        val parcel = Parcel.obtain()
        // Writing and reading back the intent makes the activity receive re-created copies of the
        // extras, so the extras model and entry point must survive parcelling.
        intent.writeToParcel(parcel, 0)
        // Reading must start at position 0, where the write began.
        parcel.setDataPosition(0)
        // The parcel is recycled once the copy has been read from it.
        val carried = Intent.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
        return Robolectric.buildActivity(ListingActivity::class.java, carried).setup().get()
    }

    /**
     * Fails the test if the listing never arrives within idleUntil's wait, and otherwise returns
     * the activity so calls can be chained.
     */
    private fun ListingActivity.awaitListing() = apply { assertTrue(Screen.idleUntil { getCurrentListing() != null }) }

    private fun ListingActivity.clickMenu(id: Int) {
        val menu = findViewById<Toolbar>(com.stepstone.base.R.id.toolbar).menu
        // performIdentifierAction returns false when no item with this id was performed, so a
        // missing or unhandled menu item fails here.
        assertTrue(menu.performIdentifierAction(id, 0))
    }

    /**
     * Each call removes the next started intent from the queue, so a later call returns the one
     * after it, or null.
     */
    private fun Activity.nextStarted(): Intent? = shadowOf(this).nextStartedActivity

    @Test
    fun opensTheListingOfItsIdAndShowsItsTitleCompanyAndDescription() {
        val activity = launch().awaitListing()

        val texts = Screen.texts(activity)
        // The collected texts are the failure message, so a failing run shows what the screen
        // actually drew.
        assertTrue(texts.toString(), texts.containsAll(listOf("Senior Java Developer", "Northwind Systems")))
        assertTrue(texts.any { it.startsWith("Build and run backend services") })
    }

    @Test
    fun aDeepLinkOfAnotherCountryAsksToChangeTheCountryWhileOneOfTheAppsCountryOrAnIdAloneShowsTheListing() {
        // Sets the countrySwitch experiment's variant to "true" before any launch, so that deep
        // links to other countries' sites are checked.
        ServiceLocator.getInstance(ExperimentConfigStore::class.java)
            .setExperimentVariant(ExperimentConfig("false", remoteConfigKey = "countrySwitch"), "true")
        val deepLink = SCListingScreenEntryPoint.DeepLink.CustomSchemeLinkDefault

        // The link is on the Austrian site, so a dialog naming Austria shows and no listing
        // fragment is created.
        val abroad = launch(entryPoint = deepLink, uri = "https://www.jobs.example.at/job/1001")
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(Screen.texts(dialog.window!!.decorView).any { "Austria" in it })
        assertNull(abroad.getListingFragment())

        // A link on the app's own country's site shows the listing without asking.
        launch(entryPoint = deepLink, uri = "https://www.jobs.example.de/job/1001").awaitListing()
        // A light-mode link carries the job id alone.
        launch(entryPoint = deepLink, uri = null).awaitListing()
    }

    @Test
    fun aPushNotificationShowsTheListingOnlyForAnAlertTheUserStillHas() {
        Api.logIn("sam@example.com")
        val push = SCListingScreenEntryPoint.SinglePushNotification

        // ja-1 is among the account's alerts on the server, so the listing shows.
        launch(entryPoint = push, eventName = "ja-1").awaitListing()

        // ja-9 is not among the account's alerts; the looper then runs a full second, after which
        // there must still be no listing fragment.
        val unknownAlert = launch(entryPoint = push, eventName = "ja-9")
        Screen.idleUntil(1_000) { false }
        assertNull(unknownAlert.getListingFragment())
    }

    @Test
    fun aSavedJobNotificationShowsTheListingStraightAway() {
        // The saved-job entry point shows the listing even for an alert id the account does not
        // have.
        val activity = launch(entryPoint = SCListingScreenEntryPoint.SingleSavedJobNotification, eventName = "ja-9").awaitListing()
        assertEquals("1001", activity.getCurrentListing()?.serverId)
    }

    @Test
    fun shareOpensTheChooserWithTheListingsTitleAndTextAndIsTracked() {
        val activity = launch().awaitListing()

        activity.clickMenu(R.id.sc_menu_listing_share)

        val chooser = activity.nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Senior Java Developer", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // The text is "<title> at <company>: <listing link> (shared from Job Search)".
        assertEquals(
            "Senior Java Developer at Northwind Systems: https://jobs.example.com/listing/1001 (shared from Job Search)",
            send.getStringExtra(Intent.EXTRA_TEXT)
        )
        // The share event must be recorded together with the listing's id.
        assertTrue(ServiceLocator.getInstance(SCTrackerManager::class.java).records.any { it.startsWith("event Listing Shared") && "1001" in it })
    }

    @Test
    fun coverLetterAsksALoggedOutUserToLogInAndThenOpensTheGeneratorWithTheJobAndTitle() {
        // The server's account has a name; the app is logged out until its login screen is used.
        Api.logIn()
        // The name is stored on the server account while the server session is open, then the
        // app's session is cleared and marked logged out, so only the server keeps that name.
        Api.execute(ServiceLocator.getInstance(SCRequestFactory::class.java).createNameRequest("Ann", "Example"))
        ServiceLocator.getInstance(SCSessionUtil::class.java).apply { clearSession(); setLoggedIn(false) }
        val activity = launch().awaitListing()

        activity.clickMenu(R.id.menu_listing_cover_letter_generator)
        val login = shadowOf(activity).nextStartedActivityForResult
        assertEquals(72, login.requestCode)
        assertEquals(LoginActivity::class.java.name, login.intent.component?.className)

        // The login screen is built from the very intent the job ad screen sent, and Screen.logIn
        // completes the login on it.
        Screen.logIn(Robolectric.buildActivity(LoginActivity::class.java, login.intent).setup().get())

        // Feeding the login result back lets the screen go on to start the generator, which the
        // next queued for-result intent must be.
        shadowOf(activity).receiveResult(login.intent, 1004, null)

        val generator = shadowOf(activity).nextStartedActivityForResult
        assertEquals(22, generator.requestCode)
        assertEquals(CoverLetterGeneratorActivity::class.java.name, generator.intent.component?.className)
        // The title joins "Cover letter - " with the full name that was stored on the server
        // before the login.
        assertEquals("Cover letter - Ann Example", generator.intent.getStringExtra("coverLetterTitle"))
        @Suppress("DEPRECATION")
        val jobInfo = generator.intent.getSerializableExtra("jobInfo") as JobInfo
        // JobInfo holds the listing id, company, title and description, in that order.
        assertEquals(JobInfo("1001", "Northwind Systems", "Senior Java Developer", "Build and run backend services in Java and Kotlin on a cloud platform."), jobInfo)
    }

    @Test
    fun theLoginScreenSendsNoBlankField() {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // Only the e-mail field is filled and the password stays blank.
        login.findViewById<EditText>(com.stepstone.base.R.id.login_email).setText("ann@example.com")
        login.findViewById<Button>(com.stepstone.base.R.id.login_button).performClick()

        // The validation message shows and the screen stays open, so nothing was sent with a blank
        // field.
        assertTrue(Screen.texts(login).contains("Enter your e-mail and password."))
        assertFalse(login.isFinishing)
    }

    @Test
    fun reportOpensTheThirdPartyReportPageOfTheListingInTheBrowser() {
        val activity = launch().awaitListing()

        activity.clickMenu(R.id.sc_menu_report)

        val browser = activity.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        // The expected address is the server's base URL plus report-content?jobId=1001, built with
        // Uri so that its encoding matches the screen's.
        assertEquals(Uri.parse(server.api.baseUrl()).buildUpon().appendEncodedPath("report-content")
            .appendQueryParameter("jobId", "1001").build(), browser.data)
    }

    @Test
    fun backFinishesTheScreenOrTheWholeTaskWhenTheEntryPointAsks() {
        val plain = launch().awaitListing()
        // For a plain launch handleBackNavigation returns false and leaves back to the default
        // handling, which finishes the screen.
        assertFalse(plain.handleBackNavigation())
        plain.onBackPressed()
        assertTrue(plain.isFinishing)

        val fromNotification = launch(entryPoint = SCListingScreenEntryPoint.SingleSavedJobNotification).awaitListing()
        // For a saved-job notification it handles back itself and finishes the screen.
        assertTrue(fromNotification.handleBackNavigation())
        assertTrue(fromNotification.isFinishing)
    }
}
