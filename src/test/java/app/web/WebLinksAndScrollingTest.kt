/*
 * Covers two web-view helpers. UrlOverrideHandler decides which URLs leave the WebView and opens
 * them with an intent. NestedScrollTouchHandler turns a view's touch events into nested scrolling
 * with its parent. The link test checks the decision for several schemes, and that openUrl starts
 * an activity only when the package manager has one that resolves the intent. The scrolling tests
 * build a parent FrameLayout that records what it is handed, feed synthetic motion events at a
 * fixed x, and assert on the recorded deltas.
 */
package app.web

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import app.nestedscroll.NestedScrollTouchHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.webkit.WebView
import androidx.activity.ComponentActivity

@RunWith(RobolectricTestRunner::class)
class WebLinksAndScrollingTest {

    /**
     * A getter returning the application of the current test run.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun mailAndNonWebLinksGoToAnotherAppAndWebLinksStay() {
        val handler = UrlOverrideHandler()
        assertTrue(handler.shouldOverrideUrl("mailto:jobs@example.com"))
        assertTrue(handler.shouldOverrideUrl("tel:+4930123"))
        assertFalse(handler.shouldOverrideUrl("https://jobs.example.com/listing/1001"))
        // A file URL stays in the WebView like a web link, so of these four only the mailto and
        // tel URLs are overridden.
        assertFalse(handler.shouldOverrideUrl("file:///android_asset/terms.html"))

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val webView = WebView(activity).also { activity.setContentView(it) }
        // No activity is registered for tel, so openUrl starts nothing and does not throw.
        handler.openUrl(webView, "tel:+4930123")
        assertNull("no app takes it", shadowOf(activity).nextStartedActivity)

        val mail = Intent(Intent.ACTION_VIEW, Uri.parse("mailto:jobs@example.com"))
        // Registering a resolver for this exact mailto VIEW intent is what lets the second openUrl
        // start an activity.
        shadowOf(context.packageManager).addResolveInfoForIntent(mail, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "mail.app"; name = "mail.app.Compose" }
        })
        handler.openUrl(webView, "mailto:jobs@example.com")
        assertEquals(Uri.parse("mailto:jobs@example.com"), shadowOf(activity).nextStartedActivity.data)
    }

    @Test
    fun aVerticalDragAtTheTopIsOfferedToTheParentFirst() {
        val offered = mutableListOf<Int>()
        val parent = object : FrameLayout(context) {
            // Accepts only nested scrolls that include the vertical axis.
            override fun onStartNestedScroll(child: View, target: View, axes: Int) = axes and View.SCROLL_AXIS_VERTICAL != 0
            override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
                offered += dy
                // Consumes the whole vertical delta it is offered.
                consumed[1] = dy
            }
        }
        val child = View(context).apply { isNestedScrollingEnabled = true }
        parent.addView(child)
        val handler = NestedScrollTouchHandler(child)
        // Counts every event handed to the fallback lambda, which always returns true.
        var handled = 0
        fun touch(action: Int, y: Float) {
            val time = SystemClock.uptimeMillis()
            handler.onTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0)) { _, _ -> handled++; true }
        }

        touch(MotionEvent.ACTION_DOWN, 500f)
        touch(MotionEvent.ACTION_MOVE, 490f)
        touch(MotionEvent.ACTION_MOVE, 440f)
        child.scrollTo(0, 100)
        touch(MotionEvent.ACTION_MOVE, 380f)
        touch(MotionEvent.ACTION_UP, 380f)

        // Of the moves, only 490 to 440 is offered, as dy 50. The first 10 px move is not offered.
        // Once the child is scrolled to 100 it is no longer at the top, so the 60 px move is not
        // offered either.
        assertEquals(listOf(50), offered)
        // All five events, the down, three moves and the up, reach the fallback lambda whether or
        // not the parent was offered a delta.
        assertEquals(5, handled)
    }

    @Test
    fun aShiftByTheParentIsTakenOutOfTheNextMovesOnce() {
        val scrolled = mutableListOf<Int>()
        val child = View(context).apply { isNestedScrollingEnabled = true }
        val parent = object : FrameLayout(context) {
            // Accepts every nested scroll, so each move can end in onNestedScroll.
            override fun onStartNestedScroll(child: View, target: View, axes: Int) = true
            override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int) {
                // The parent moves the view up by 10 px on the first scroll only.
                if (scrolled.isEmpty()) child.offsetTopAndBottom(-10)
                scrolled += dyUnconsumed
            }
        }
        parent.addView(child)
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContentView(parent)
        // The child starts scrolled to 100 px rather than at the top, and the handler is created
        // only after that.
        child.scrollTo(0, 100)
        val handler = NestedScrollTouchHandler(child)
        fun touch(action: Int, y: Float) {
            val time = SystemClock.uptimeMillis()
            handler.onTouchEvent(MotionEvent.obtain(time, time, action, 10f, y, 0)) { _, _ -> true }
        }

        // The finger moves up 20 px a move; after the shift its y in the view is 10 px higher.
        touch(MotionEvent.ACTION_DOWN, 500f)
        listOf(480f, 470f, 450f).forEach { touch(MotionEvent.ACTION_MOVE, it) }

        // The raw steps are 20, 10 and 20 px; the expected 20 for the second move means the 10 px
        // shift is counted into that move only, and the third is left unchanged.
        assertEquals(listOf(20, 20, 20), scrolled)
    }
}
