/*
 * Starts the app the way a launcher does and checks its first screen. The test first checks that
 * the package's launch intent resolves to `BottomNavigationActivity`, then builds that activity
 * with the intent and inspects its toolbars and action bar title. It ends by pressing back and
 * driving the activity through its lifecycle to destroy, then checking that the activity's
 * Toothpick scope is closed.
 */
package com.stepstone.app

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.stepstone.base.R
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration
import toothpick.Toothpick

@RunWith(RobolectricTestRunner::class)
class LauncherTest {

    @Test
    fun appStartsToItsLauncherScreenAndBackLeavesIt() {
        val application = RuntimeEnvironment.getApplication()
        // `!!` makes the test fail at once if the manifest declares no launcher activity for the
        // package.
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName)!!
        assertEquals(BottomNavigationActivity::class.java.name, launch.component?.className)

        // Passing the launch intent gives the activity the same intent it would receive from a
        // launcher.
        val controller = Robolectric.buildActivity(BottomNavigationActivity::class.java, launch).setup()
        val activity = controller.get()

        assertTrue(application is SCApplication)
        // One header: the search tab's toolbar, which the screen takes as its own.
        fun toolbars(view: View): List<Toolbar> =
            listOfNotNull(view as? Toolbar) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { toolbars(group.getChildAt(it)) } }.orEmpty())
        // The nested `toolbars` function collects toolbars depth first, a parent before its
        // children. Comparing against a one-element list therefore fails both on a missing toolbar
        // and on any second toolbar anywhere in the window.
        assertEquals(listOf(activity.findViewById<Toolbar>(R.id.search_result_toolbar_view)), toolbars(activity.window.decorView))
        // The expected title is a single space, not an empty string.
        assertEquals(" ", activity.supportActionBar?.title)

        activity.onBackPressedDispatcher.onBackPressed()
        // Back on this screen must finish the activity rather than be consumed by a tab.
        assertTrue(activity.isFinishing)
        // Finishing only marks the activity, so the controller has to drive pause, stop and
        // destroy for the destroy path to run.
        controller.pause().stop().destroy()
        // The search tab's Compose list is disposed on a frame; it is let run so that no frame stays pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(activity.isDestroyed)
        // Destroying the activity must also close the Toothpick scope keyed by it.
        assertFalse(Toothpick.isScopeOpen(activity))
    }
}
