/*
 * start() runs its steps in a fixed order. The host setting is written before any activity is
 * created, and followHandOn swaps the controller when the entry activity finishes and starts
 * another. The main looper is idled before the texts and the screenshot are taken, and leave()
 * runs last. Stopping the server sits in finally, so it happens even if a step throws. launch()
 * serves both the first activity and the followed one, resolving each intent against the manifest
 * to pick the concrete Activity class.
 */
package com.stepstone.app

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import apiserver.ApiServer
import app.repository.AppPreferences
import di.ServiceLocator
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import testutil.Screen

/**
 * The start command (README): starts the API server stand-in, points the app's host setting at it,
 * launches the launcher activity or the intent given by -Dstart.activity / -Dstart.extras (k=v,k=v)
 * / -Dstart.uri (a VIEW intent) through the real Application and manifest, lets it settle, prints the screen's texts, writes a
 * screenshot to -Dstart.screenshot (default target/screen.png) and leaves the screen with back. Not part of the test suite: surefire
 * runs it only when named with -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        // 0 is passed as the port, and the actual base URL is read back from the running server.
        val server = ApiServer.start(0)
        println("API server stand-in: ${server.baseUrl()}")
        // Written before anything is launched, so the host setting is already in place when the
        // first activity starts.
        ServiceLocator.getInstance(AppPreferences::class.java).putString("hostPref", server.baseUrl())
        try {
            val controller = followHandOn(launch(intent()))
            val activity = controller.get()
            // Idling the main looper runs pending posted work, so the printed texts and the
            // screenshot show the settled screen.
            shadowOf(Looper.getMainLooper()).idle()
            println("Screen of ${activity.javaClass.name}:")
            Screen.texts(activity).forEach { println("  $it") }
            screenshot(activity)
            leave(controller)
        } finally {
            server.stop()
        }
    }

    private fun intent(): Intent {
        val context = RuntimeEnvironment.getApplication()
        val uri = System.getProperty("start.uri").orEmpty()
        val activity = System.getProperty("start.activity").orEmpty()
        // start.uri takes precedence over start.activity, and with neither set the package's
        // launch intent is used; setPackage limits a VIEW intent to this app's own activities.
        val intent = when {
            uri.isNotEmpty() -> Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(context.packageName)
            activity.isNotEmpty() -> Intent().setClassName(context, activity)
            else -> context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        }
        // Pairs are split on commas and then at the first '='. Entries without '=' are skipped,
        // and every value is put as a String. A value may itself contain '=': for example, a=b=c
        // gives key a and value b=c.
        System.getProperty("start.extras").orEmpty().split(',').filter { '=' in it }.forEach {
            intent.putExtra(it.substringBefore('='), it.substringAfter('='))
        }
        return intent
    }

    /** Presses back, as a user leaving the screen would, and lets the system end the activity. */
    private fun leave(controller: ActivityController<Activity>) {
        controller.get().onBackPressed()
        // Only a finishing activity is driven through pause, stop and destroy; one that stays open
        // after back is left as it is, and the printed line shows which case occurred.
        if (controller.get().isFinishing) controller.pause().stop().destroy()
        println("Left the screen: finishing ${controller.get().isFinishing}, destroyed ${controller.get().isDestroyed}")
    }

    /**
     * An entry that hands on to another screen and finishes (a deep link's) is followed to the screen
     * it starts, which is given a moment to load.
     */
    private fun followHandOn(controller: ActivityController<Activity>): ActivityController<Activity> {
        val entry = controller.get()
        // Waits up to two seconds for the entry to finish; the result is not used, and whether a
        // next activity was started decides what happens next.
        Screen.idleUntil(timeoutMs = 2_000) { entry.isFinishing }
        // With no started activity, the original controller is returned unchanged.
        val next = shadowOf(entry).nextStartedActivity ?: return controller
        println("${entry.javaClass.name} handed on to ${next.component?.className}")
        // The entry is torn down before the next activity is launched, and only this single
        // hand-on is followed.
        controller.pause().stop().destroy()
        // The condition is never true, so this waits out the whole two-second timeout.
        return launch(next).also { Screen.idleUntil(timeoutMs = 2_000) { false } }
    }

    private fun launch(intent: Intent): ActivityController<Activity> {
        // Resolving through the package manager picks the manifest activity for an implicit
        // intent; the intent is then made explicit with that class, so the built activity receives
        // the same intent.
        val resolved = RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0)
            ?: error("No activity of the manifest handles $intent")
        intent.setClassName(resolved.activityInfo.packageName, resolved.activityInfo.name)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(resolved.activityInfo.name) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    private fun screenshot(activity: Activity) {
        val view = activity.window.decorView
        // Relative paths, the default included, are made absolute against the working directory.
        val file = File(System.getProperty("start.screenshot", "target/screen.png")).absoluteFile
        file.parentFile.mkdirs()
        // Failures while drawing or writing are caught and printed, so a failed screenshot does
        // not stop the back press and server stop that follow.
        runCatching {
            // Width and height are raised to at least 1 because createBitmap rejects a zero size,
            // as a decor view that has not been laid out would give.
            val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Screenshot: ${file.absolutePath}")
        }.onFailure { println("No screenshot: ${it.message}") }
    }
}
