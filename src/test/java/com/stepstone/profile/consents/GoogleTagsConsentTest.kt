/*
 * Covers the tag consent screen, the legal text builders behind it and the shared BottomSheet
 * composable, all driven through Compose semantics under Robolectric without a Compose test rule.
 * The helpers at the end find the Compose root inside an activity's view tree, walk its unmerged
 * semantics nodes to read texts and invoke click actions, and dispatch raw touch events for taps.
 * settle runs the main looper in 20 ms steps until a condition holds. Consent decisions are read
 * back from the consents shared preferences.
 */
package com.stepstone.profile.consents

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.text.BasicText
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.font.FontWeight
import app.daltetia.sheet.BottomSheet
import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.profile.consents.presentation.GoogleTagsConsentActivity
import com.stepstone.profile.consents.utils.LegalTextFormatter
import com.stepstone.profile.consents.utils.LegalTextProvider
import designtokens.TextAnnotation
import designtokens.TextRole
import java.time.Duration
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
import testutil.Screen

@RunWith(RobolectricTestRunner::class)
class GoogleTagsConsentTest {

    private val application: Application get() = RuntimeEnvironment.getApplication()

    private val storedConsent get() = application.getSharedPreferences("consents", Context.MODE_PRIVATE)

    @Test
    fun firstStartAsksForConsentAndEachButtonStoresItsDecision() {
        // On a first start the launcher activity starts the consent activity; its started intent
        // is used to build the consent screen.
        Robolectric.buildActivity(BottomNavigationActivity::class.java).setup()
        val consent = Robolectric.buildActivity(
            GoogleTagsConsentActivity::class.java, shadowOf(application).nextStartedActivity
        ).setup().get()
        settle { Screen.texts(consent).isNotEmpty() }

        val texts = Screen.texts(consent)
        listOf("Your privacy", "Decline", "Accept").forEach { assertTrue(it, it in texts) }
        assertTrue(texts.any { it.startsWith("Google tags\n\nWe would like to use Google tags") })

        // Decline finishes the screen; the getBoolean default of true shows false was really
        // stored, not just absent.
        click(consent, "Decline")
        assertTrue(settle { consent.isFinishing })
        assertFalse(storedConsent.getBoolean("googleTagsConsent", true))

        // Once a decision is stored, the launcher starts nothing.
        Robolectric.buildActivity(BottomNavigationActivity::class.java).setup()
        assertNull(shadowOf(application).nextStartedActivity)

        val again = Robolectric.buildActivity(GoogleTagsConsentActivity::class.java).setup().get()
        settle { Screen.texts(again).isNotEmpty() }
        // Accept overwrites the earlier decision with true.
        click(again, "Accept")
        assertTrue(settle { again.isFinishing })
        assertTrue(storedConsent.getBoolean("googleTagsConsent", false))
    }

    @Test
    fun legalTextHighlightsTheProvidersHeadingsAndTagsLinksAndPlaceholders() {
        val legal = LegalTextProvider(application).buildLegalText()
        // Collects the substrings under bold span styles, in span order; the heading text appears
        // twice before the section heading.
        val bold = legal.spanStyles.filter { it.item.fontWeight == FontWeight.Bold }.map { legal.text.substring(it.start, it.end) }
        assertEquals(listOf("Google tags", "Google tags", "What we share"), bold)

        val plain = TextAnnotation.Regular(TextRole.SECONDARY)
        val text = LegalTextFormatter.format(
            LegalTextFormatter.SimpleText("Read the terms and {privacy}.", plain),
            clickables = listOf(LegalTextFormatter.ClickableText("terms", "TERMS", plain)),
            clickableReplacements = listOf(LegalTextFormatter.ClickableReplacementText("{privacy}", "privacy policy", "PRIVACY", plain)),
        )
        // The replacement swaps its placeholder for its display text, so the offsets below are
        // positions in the output text.
        assertEquals("Read the terms and privacy policy.", text.text)
        // An empty highlight, such as an empty title resource, stops at the end of the text.
        assertEquals("ab", LegalTextFormatter.format(LegalTextFormatter.SimpleText("ab", plain), highlights = listOf(LegalTextFormatter.SimpleText("", plain))).text)
        // Each annotation gives its tag, the text it covers and its start: terms at 9 and privacy
        // policy at 19, where the placeholder stood.
        val tags = text.getStringAnnotations(0, text.length).map { Triple(it.tag, it.item, it.start) }
        assertEquals(listOf(Triple("TERMS", "terms", 9), Triple("PRIVACY", "privacy policy", 19)), tags)
    }

    @Test
    fun bottomSheetShowsItsTitleAndClosesOnAnOutsideTapOnlyWithACloseButton() {
        var closed = 0
        val withButton = sheet(hasCloseButton = true) { closed++ }
        assertTrue("Title" in Screen.texts(withButton))
        // The close button is found by its semantics test tag.
        assertTrue(nodes(withButton).any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "applyCloseButton" })
        // A tap 5 pixels above the bottom lands on the sheet and does not close it; a tap 5 pixels
        // from the top is outside and closes it once.
        tap(withButton) { it.height - 5f }
        assertEquals(0, closed)
        tap(withButton) { 5f }
        assertEquals(1, closed)

        val without = sheet(hasCloseButton = false) { closed++ }
        assertTrue("Title" in Screen.texts(without))
        assertFalse(nodes(without).any { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == "applyCloseButton" })
        // Without a close button the same outside tap leaves the count at 1.
        tap(without) { 5f }
        assertEquals(1, closed)
    }

    private fun sheet(hasCloseButton: Boolean, onClose: () -> Unit): Activity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // A plain ComponentActivity hosts the sheet, so only the sheet's own content shows up in
        // its texts and nodes.
        activity.setContent { BottomSheet("Title", hasCloseButton, onClose) { BasicText("Body") } }
        settle { Screen.texts(activity).isNotEmpty() }
        return activity
    }

    private fun tap(activity: Activity, y: (View) -> Float) {
        // Touches go straight to the Compose root view at its horizontal centre, with the up event
        // 50 ms after the down in event time.
        val view = composeView(activity.window.decorView) as View
        val time = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, it, view.width / 2f, y(view), 0))
        }
        // With a condition that never holds, settle runs the looper for the full 500 ms so the
        // tap's effects are delivered.
        settle(500) { false }
    }

    private fun click(activity: Activity, text: String) {
        // last picks the latest match in this pre-order walk, so a clickable child is chosen over
        // a clickable parent whose subtree also holds the text.
        val node = nodes(activity).last { node ->
            SemanticsActions.OnClick in node.config && texts(node).contains(text)
        }
        // Invokes the semantics click action directly instead of dispatching touches; a node whose
        // action is null throws at the !!.
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Texts of a node and all its descendants, in pre-order; nodes without a Text property add
     * nothing.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun nodes(activity: Activity): List<SemanticsNode> {
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
        // Walks the unmerged tree, so each node's own config is seen rather than one merged into
        // its parent.
        return all(composeView(activity.window.decorView)!!.semanticsOwner.unmergedRootSemanticsNode)
    }

    /**
     * Depth-first search of the view tree for the first view implementing ViewRootForTest, which
     * gives access to the semantics owner.
     */
    private fun composeView(view: View): ViewRootForTest? = view as? ViewRootForTest
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { composeView(group.getChildAt(it)) } }

    /** Runs the main looper, frames included, until [done] holds or [timeoutMs] passes. */
    private fun settle(timeoutMs: Long = 5_000, done: () -> Boolean): Boolean {
        // Wall-clock time bounds the loop, while idleFor advances looper time separately, so the
        // timeout is real time.
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return true
            Thread.sleep(5)
        }
        // One last check after the deadline, so a condition met on the final step still counts as
        // true.
        return done()
    }
}
