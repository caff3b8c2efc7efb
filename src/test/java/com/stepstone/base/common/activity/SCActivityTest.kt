/*
 * Tests the behaviour that `SCActivity` gives its screens, mostly through a fully set-up
 * `BottomNavigationActivity`. The areas covered are the action bar wiring, progress counted per
 * task id, the offline toast, the finish broadcast, saving and restoring orientation, and the
 * consent gate. Robolectric's main looper is idled wherever the code posts or delays its work.
 * `OrientationProbe` is a bare subclass that counts orientation callbacks during a restore.
 */
package com.stepstone.base.common.activity

import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import com.stepstone.base.R
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.profile.consents.presentation.GoogleTagsConsentActivity
import consentdata.ConsentRepository
import di.ServiceLocator
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SCActivityTest {

    /**
     * This getter returns the application for the current test each time it is read.
     */
    private val application: Application get() = RuntimeEnvironment.getApplication()

    /**
     * Each call builds and sets up a new activity instance.
     */
    private fun launch() = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup()

    @Test
    fun toolbarIsSetUpFromTheLayout() {
        val activity = launch().get()

        activity.supportActionBar!!.title = "Saved jobs"
        // The title set on the support action bar shows up on the search result toolbar, which
        // proves that this toolbar was installed as the action bar.
        assertEquals("Saved jobs", activity.findViewById<Toolbar>(R.id.search_result_toolbar_view).title)
        assertTrue(activity.supportActionBar!!.displayOptions and ActionBar.DISPLAY_HOME_AS_UP != 0)
    }

    @Test
    fun progressIsCountedPerTaskId() {
        val activity = launch().get()
        val bar = activity.findViewById<View>(R.id.search_result_toolbar_header)

        // Two tasks are shown, and hiding only one of them must not hide the bar.
        activity.showProgress("a")
        activity.showProgress("b")
        activity.hideProgress("a")
        // Idling for a full second lets any delayed hide run before visibility is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Task `b` is still showing, so the bar stays visible.
        assertEquals(View.VISIBLE, bar.visibility)

        activity.hideProgress("b")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Once no task id remains, the bar is gone.
        assertEquals(View.GONE, bar.visibility)
    }

    @Test
    fun noInternetMessageShowsOnResumeWhileOffline() {
        val connectivity = application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the device counts as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        // The toast appears during the resume step of `setup()`, so no further call is needed.
        launch()

        assertEquals(application.getString(R.string.error_no_internet), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun finishBroadcastFinishesEveryOpenActivityAndEachIsDestroyed() {
        val first = launch()
        val second = launch()

        application.sendBroadcast(Intent("com.stepstone.base.FINISH_ACTIVITY"))
        // The broadcast is delivered on the main looper, so it must run before the activities are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()

        for (controller in listOf(first, second)) {
            assertTrue(controller.get().isFinishing)
            // The broadcast only finishes each activity, so the controller drives it to destroyed.
            controller.pause().stop().destroy()
            assertTrue(controller.get().isDestroyed)
        }
        // The search tab's Compose list is disposed on a frame; it is let run so that no frame stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    @Test
    fun orientationIsSavedAndReadBackOnRecreation() {
        val saved = Bundle()
        // Saving under the default portrait configuration stores portrait under
        // `lastKnownOrientation`.
        launch().saveInstanceState(saved)
        assertEquals(Configuration.ORIENTATION_PORTRAIT, saved.getInt("lastKnownOrientation"))

        // Overwriting the saved value with landscape makes the restored value differ from the
        // current portrait configuration.
        saved.putInt("lastKnownOrientation", Configuration.ORIENTATION_LANDSCAPE)
        val probe = Robolectric.buildActivity(OrientationProbe::class.java).setup(saved).get()

        // Exactly one callback shows that the mismatch between saved and current orientation was
        // detected once on restore.
        assertEquals(1, probe.orientationChanges)
        // After the restore, the last known orientation follows the current configuration, not the
        // saved one.
        assertEquals(Configuration.ORIENTATION_PORTRAIT, probe.getLastKnownOrientation())
    }

    @Test
    fun consentGateStartsTheConsentScreenOnlyWhileNoDecisionIsStored() {
        launch()
        // `nextStartedActivity` removes the intent it returns, so the later null check sees only
        // what the second launch started.
        val started = shadowOf(application).nextStartedActivity
        assertEquals(GoogleTagsConsentActivity::class.java.name, started.component?.className)

        // Once a consent decision is stored, the gate must not start the consent screen again.
        runBlocking { ServiceLocator.getInstance(ConsentRepository::class.java).saveGoogleTagsConsent(true) }
        launch()
        assertNull(shadowOf(application).nextStartedActivity)
    }

    /**
     * This subclass adds only a counter, which it raises in `onOrientationChanged`, so the test
     * can see when `SCActivity` reports a change.
     */
    class OrientationProbe : SCActivity() {
        var orientationChanges = 0

        override fun onOrientationChanged() {
            orientationChanges++
        }
    }
}
