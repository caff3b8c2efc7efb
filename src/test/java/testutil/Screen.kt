/*
 * Reads what an activity shows by walking its view tree from the decor view, taking texts from
 * ordinary views and from the semantics tree of any Compose root. It also runs the Robolectric
 * main looper until a condition holds, and logs in through the login screen. texts recurses into
 * child views and hands each Compose root to collect. logIn depends on idleUntil so that the login
 * answer reaches the main thread before it checks that the activity finished with the logged-in
 * result.
 */
package testutil

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import com.stepstone.base.R
import com.stepstone.feature.login.presentation.view.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import android.os.Looper

/** What a person sees on an activity's screen: the texts of its shown views and Compose nodes. */
object Screen {

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> {
        // isShown is false when this view or any ancestor is not visible, so returning here also
        // skips the whole hidden subtree.
        if (!view.isShown) return emptyList()
        val found = mutableListOf<String>()
        if (view is TextView && !view.text.isNullOrEmpty()) found += view.text.toString()
        // Compose content sits inside one View, so its texts come from the semantics tree rather
        // than from child views. The unmerged tree keeps each text on the node that declares it
        // instead of folding it into a parent.
        if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, found)
        if (view is ViewGroup) (0 until view.childCount).forEach { found += texts(view.getChildAt(it)) }
        return found
    }

    private fun collect(node: SemanticsNode, found: MutableList<String>) {
        // A node without a Text property gives null and adds nothing; a node with several texts
        // adds them all in order.
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }?.forEach { found += it.text }
        node.children.forEach { collect(it, found) }
    }

    /** Runs the main looper until [done] holds or [timeoutMs] passes (network answers arrive there). */
    fun idleUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        // The deadline is wall-clock time because answers come from the server's own threads,
        // outside Robolectric's clock; the 10 ms sleep gives them time to arrive.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(10)
        }
        // One last check after the deadline, so a condition met during the final sleep still
        // counts.
        return done()
    }

    /** Logs in on the login screen as a person does, with the stub server's password; the screen returns logged in. */
    fun logIn(login: Activity, email: String = "ann@example.com") {
        login.findViewById<EditText>(R.id.login_email).setText(email)
        // The stub server creates an account on its first login and afterwards accepts only the
        // same password, so every login uses this fixed one.
        login.findViewById<EditText>(R.id.login_password).setText("secret")
        login.findViewById<Button>(R.id.login_button).performClick()
        // The activity finishing shows that the login answer was handled; the result code then
        // separates the logged-in outcome from any other.
        assertTrue(idleUntil { login.isFinishing })
        assertEquals(LoginActivity.RESULT_LOGGED_IN, shadowOf(login).resultCode)
    }
}
