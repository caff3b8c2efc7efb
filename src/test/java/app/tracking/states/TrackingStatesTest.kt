/*
 * Builds each tracking state with the test application and runs it through the reporter registered
 * in ServiceLocator. It then compares the whole list of recorded states, in order, with the
 * expected name, section and context data. Each test covers a group of screens. Together they show
 * which states add an entry source, a prefilled flag, list counts, a tracking code taken from a
 * deep link or a recommended-jobs count, and which record no section at all.
 */
package app.tracking.states

import android.net.Uri
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter.TrackedState
import di.ServiceLocator
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import tracking.SearchAndListingTrackingInfo
import tracking.TrackingState

/** Each state is built and tracked as its screen would, against the reporter of the app's DI. */
@RunWith(RobolectricTestRunner::class)
class TrackingStatesTest {

    /**
     * A getter, so each use returns the application of the current test run.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Tracks the states in the given order and returns the reporter's whole list; since the tests
     * compare that full list, the reporter is expected to hold only the states tracked by this
     * call.
     */
    private fun track(vararg states: TrackingState): List<TrackedState> {
        val reporter = ServiceLocator.getInstance(AdobeAnalyticsReporter::class.java)
        states.forEach { it.track(reporter) }
        return reporter.states
    }

    @Test
    fun loginStatesReportTheLoginSectionOrNoneAndMarkOnlyAPrefilledForm() {
        // prefilled true adds login.prefilled as 1 while false adds nothing. A social login adds
        // its source as app.entrysource only when one is given. Magic link entry always reports
        // magiclinkentry, and states without a section record it as null.
        assertEquals(
            listOf(
                TrackedState("login", "login", mapOf("login.prefilled" to "1")),
                TrackedState("login", "login", emptyMap()),
                TrackedState("login magic link", "login", emptyMap()),
                TrackedState("magic link entry", null, mapOf("app.entrysource" to "magiclinkentry")),
                TrackedState("social login", null, mapOf("app.entrysource" to "onboarding")),
                TrackedState("social login", null, emptyMap()),
                TrackedState("registration", null, emptyMap()),
                TrackedState("smart lock select login account", null, emptyMap()),
                TrackedState("smart lock select hint", null, emptyMap()),
                TrackedState("connected accounts", null, emptyMap()),
                TrackedState("complete profile", "complete profile data", emptyMap())
            ),
            track(
                LoginTrackingState(app, prefilled = true),
                LoginTrackingState(app, prefilled = false),
                MagicLinkLoginTrackingState(app),
                MagicLinkEntryTrackingState(app),
                SocialLoginTrackingState(app, "onboarding"),
                SocialLoginTrackingState(app, null),
                NativeRegistrationTrackingState(app),
                SmartLockSelectLoginAccountTrackingState(app),
                SmartLockSelectHintTrackingState(app),
                ConnectedAccountsTrackingState(app),
                CompleteProfileTrackingState(app)
            )
        )
    }

    @Test
    fun jobListStatesReportTheirCountsAndTheEntrySourceWhenThereIsOne() {
        // Counts are reported as strings, 0 included. The entry source is left out when it is
        // null, as for applied jobs, which also report the saved jobs section.
        assertEquals(
            listOf(
                TrackedState("saved jobs", "saved jobs", mapOf("app.entrysource" to "tab", "savedjobs.number" to "5")),
                TrackedState("applied jobs", "saved jobs", mapOf("appliedjobs.number" to "0")),
                TrackedState("viewed jobs", null, mapOf("app.entrysource" to "menu", "viewedjobs.number" to "12"))
            ),
            track(
                SavedJobsTrackingState(app, "tab", 5),
                AppliedJobsTrackingState(app, null, 0),
                ViewedJobsTrackingState(app, "menu", 12)
            )
        )
    }

    @Test
    fun searchAndJobStatesReportTheDeepLinkTrackingCodeAndRecommendedJobs() {
        // The tracking code comes from the cid query parameter of the deep-link URI and is added
        // only when that parameter is present. For job details, the second argument becomes
        // tracking.code and the info's value becomes recommender.jobs. With every optional
        // argument null, the context data is empty, and the generic state records exactly the
        // name, section and map it is given.
        assertEquals(
            listOf(
                TrackedState("search results", "search results", mapOf("app.entrysource" to "deeplink", "tracking.code" to "newsletter-7")),
                TrackedState("search results", "search results", emptyMap()),
                TrackedState("search results", "search results", mapOf("app.entrysource" to "home")),
                TrackedState("job details", "job details", mapOf("app.entrysource" to "results", "tracking.code" to "mail", "recommender.jobs" to "3")),
                TrackedState("job details", "job details", emptyMap()),
                TrackedState("map", "map", emptyMap()),
                TrackedState("custom", "section", mapOf("k" to "v"))
            ),
            track(
                SearchResultsTrackingState(app, "deeplink", Uri.parse("https://example.org/jobs?q=android&cid=newsletter-7")),
                SearchResultsTrackingState(app, null, null),
                SearchResultsTrackingState(app, "home", Uri.parse("https://example.org/jobs?q=android")),
                JobDetailsTrackingState(app, "results", "mail", SearchAndListingTrackingInfo("3")),
                JobDetailsTrackingState(app, null, null, null),
                MapTrackingState(app),
                GenericTrackingState(app, "custom", "section", mapOf("k" to "v"))
            )
        )
    }
}
