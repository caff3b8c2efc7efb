/*
 * Base activity that connects each screen to a per-activity injection scope, posts lifecycle
 * events on the event bus, and forwards lifecycle calls to the tracker manager. onCreate opens the
 * scope and installs the fragment factory before super.onCreate, then injects the delegated
 * fields; onDestroy closes the scope just before super.onDestroy. Every setContentView overload
 * binds the layout's toolbar and progress bar. showProgress and hideProgress share a set of task
 * ids, so the bar hides only after all tasks end. Orientation is read at creation, compared again
 * in onResume to fire onOrientationChanged, and requested through a policy that subclasses can
 * switch off.
 */
package com.stepstone.base.common.activity

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Lifecycle
import com.stepstone.base.R
import com.stepstone.base.common.activity.notification.SCCommonBroadcastDispatcher
import com.stepstone.base.common.component.progressbar.SCDelayedProgressBar
import com.stepstone.base.common.event.SCEventBusProvider
import com.stepstone.base.common.fragment.SCFragment
import com.stepstone.base.common.intentfactory.GoogleTagsConsentIntentFactory
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.domain.interactor.CheckGoogleTagsConsentUseCase
import com.stepstone.base.domain.repository.SCConfigRepository
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.animation.SCAnimationUtil
import com.stepstone.base.util.fragment.SCActivityScopedFragmentUtil
import com.stepstone.base.util.message.SCMessage
import com.stepstone.base.util.message.SCMessageDisplayer
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.theme.SCThemeSwitcher
import app.repository.AppPreferences
import app.repository.ConnectivityState
import connection.SCConnectionListener
import events.ActivityDestroyedEvent
import events.ActivityPausedEvent
import events.ActivityRestartedEvent
import events.ActivityResultEvent
import events.ActivityResumedEvent
import events.PermissionsResultEvent
import fragments.SCFragmentFactory
import di.ServiceLocator
import java.util.HashSet
import timber.log.Timber
import toothpick.Scope
import toothpick.config.Module
import toothpick.ktp.delegate.EagerDelegateProvider
import views.ViewBinder

@Suppress("TooManyFunctions")
abstract class SCActivity :
    AppCompatActivity(),
    SCMessageDisplayer,
    SCConnectionListener {

    /**
     * Read only through getRootView, which getRootViewLocation uses to measure the
     * android.R.id.content view.
     */
    private val rootView = ViewBinder.bindView(this, android.R.id.content)
    private var toolbar: Toolbar? = null
    private var progressBar: SCDelayedProgressBar? = null

    private var intentExtras: Bundle? = null
    /**
     * Set to true in onSaveInstanceState and back to false in onResume; while it is true,
     * safeReplaceFragment drops the replacement rather than queueing it.
     */
    private var isStateSaved: Boolean = false

    private var isStateRestored = false
    private var finishReceiver: FinishReceiver? = null
    /**
     * lastKnownOrientation is the baseline for hasOrientationChanged and is refreshed after each
     * resume; currentOrientation is set only in restoreOrientation during onCreate, and it is the
     * value onSaveInstanceState writes under the key "lastKnownOrientation".
     */
    private var lastKnownOrientation = 0
    private var currentOrientation = 0
    private var isResumed = false
    private var isUserLeaving = false
    private var restoreCounter = 0

    /**
     * These delegated fields get their values when injectMembers runs in onCreate, so any code
     * that reads them must run after that point.
     */
    val themeSwitcher by EagerDelegateProvider(SCThemeSwitcher::class.java)
    val notificationUtil by EagerDelegateProvider(SCNotificationUtil::class.java)
    val preferencesRepository by EagerDelegateProvider(AppPreferences::class.java)
    val animationUtil by EagerDelegateProvider(SCAnimationUtil::class.java)
    private val deviceConfigurationRepository by EagerDelegateProvider(ConnectivityState::class.java)
    val trackerManager by EagerDelegateProvider(SCTrackerManager::class.java)
    val fragmentUtil by EagerDelegateProvider(SCActivityScopedFragmentUtil::class.java)
    private val configRepository by EagerDelegateProvider(SCConfigRepository::class.java)
    val eventBusProvider by EagerDelegateProvider(SCEventBusProvider::class.java)
    val connectionChecker by EagerDelegateProvider(SCConnectionChecker::class.java)
    val androidObjectsFactory by EagerDelegateProvider(SCAndroidObjectsFactory::class.java)
    private val personalizedTextProvider by EagerDelegateProvider(SCPersonalizedTextProvider::class.java)
    private val commonBroadcastDispatcher by EagerDelegateProvider(SCCommonBroadcastDispatcher::class.java)
    private val checkGoogleTagsConsentUseCase by EagerDelegateProvider(CheckGoogleTagsConsentUseCase::class.java)
    private val googleTagsConsentIntentFactory by EagerDelegateProvider(GoogleTagsConsentIntentFactory::class.java)

    /**
     * Holds the ids of tasks that asked for the progress bar; because it is a set, calling
     * showProgress twice with one id needs only one hideProgress to clear it.
     */
    private val pendingProgressTasks: MutableSet<String> = HashSet(2)
    /**
     * Assigned from createScope as the first step of onCreate.
     */
    private lateinit var scope: Scope

    private val rotationAllowed = true

    private val isOrientationLocked get() = false


    /**
     * Subclasses return false to make setDeviceOrientation, lockOrientation and
     * applyOrientationPolicy leave requestedOrientation untouched.
     */
    protected open fun isRotationAllowed() = rotationAllowed

    fun isStateSavedFlag() = isStateSaved

    companion object {
        /**
         * Runs once when the class is first loaded, before any instance exists, and sets both
         * options for the whole process.
         */
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
            applyNightModeOff()
        }

        private fun applyNightModeOff() {
            // Night mode is disabled for this app
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }

    /**
     * Each overload calls initToolbar after super, so findViewById searches the layout that was
     * just set.
     */
    override fun setContentView(layoutResID: Int) {
        super.setContentView(layoutResID)
        initToolbar()
    }

    override fun setContentView(view: View?) {
        super.setContentView(view)
        initToolbar()
    }

    override fun setContentView(view: View?, params: ViewGroup.LayoutParams?) {
        super.setContentView(view, params)
        initToolbar()
    }

    /**
     * If the layout has no R.id.toolbar, both lookups can return null; setupToolbar then clears
     * the support action bar and does no configuration.
     */
    private fun initToolbar() {
        setupToolbar(findViewById(R.id.toolbar), findViewById(R.id.toolbar_progress_bar))
    }

    private fun releaseScope() = ServiceLocator.closeScope(this)

    private fun injectMembers() = ServiceLocator.inject(this, this)

    protected open fun configureActionBar(actionBar: ActionBar) {
        actionBar.setDisplayHomeAsUpEnabled(true)
    }

    /**
     * Returns a Configuration.ORIENTATION_* value, for example 1 for portrait or 2 for landscape.
     */
    protected fun readOrientation() = resources.configuration.orientation

    private fun updateLastKnownOrientation() {
        lastKnownOrientation = readOrientation()
    }

    /**
     * Only notifies subclasses; the baseline is not changed here but in onResumeFragments, which
     * runs after onResume.
     */
    private fun checkOrientationChange() {
        if (!hasOrientationChanged()) {
            return
        }

        onOrientationChanged()
    }

    fun hasOrientationChanged() = lastKnownOrientation != readOrientation()

    private fun isOrientationAllowedNow() = isRotationAllowed()

    @SuppressLint("SwitchIntDef")
    protected fun setDeviceOrientation() {
        if (!isOrientationAllowedNow()) {
            return
        }

        val rotation = windowManager.defaultDisplay.rotation

        // Example: a portrait configuration at ROTATION_180 gives REVERSE_PORTRAIT, and a
        // landscape one at ROTATION_270 gives REVERSE_LANDSCAPE; any other configuration value
        // gives UNSPECIFIED.
        val orientation = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                    ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                }
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                }
            }
            else -> ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        requestedOrientation = orientation
    }

    /**
     * When isMetered is true, the orientation is fixed to the current one through
     * setDeviceOrientation; otherwise it is forced to portrait. Both branches do nothing if
     * rotation is not allowed.
     */
    protected fun lockOrientation() {
        if (deviceConfigurationRepository.isMetered()) {
            setDeviceOrientation()
            return
        }
        if (isOrientationAllowedNow()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    protected open fun onNavigationBack() = onBackPressed()

    protected open fun getToothpickModules(): List<Module> = emptyList()

    /**
     * The defaults replace without adding a back stack entry and cap the fragment's lifecycle at
     * RESUMED.
     */
    fun safeReplaceFragment(fragment: SCFragment, containerId: Int, addToBackStack: Boolean = false,
                            lifecycleState: Lifecycle.State = Lifecycle.State.RESUMED) {
        if (!isStateSaved) {
            fragmentUtil.replaceFragment(fragment, containerId, addToBackStack, lifecycleState)
        }
    }

    override fun showMessage(message: SCMessage) {
        // Logs the resolved text and the resource entry name; a messageResId that does not exist
        // makes getString throw before anything is shown.
        Timber.i("Displaying %s(%s)", getString(message.messageResId), resources.getResourceEntryName(message.messageResId))
        notificationUtil.showMessage(message, 0)
    }

    protected fun applySecureFlag() {
        // FLAG_SECURE blocks screenshots and showing the window on non-secure displays.
        window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun onConnectionReestablished() = Timber.d("%s reestablished %s", "Internet connection: ", javaClass.simpleName)

    fun setToolbarNavigationIcon(iconResId: Int) {
        toolbar?.setNavigationIcon(iconResId)
    }

    protected open fun onPreCreate() {}

    @Synchronized
    fun showProgress(taskId: String) {
        Timber.d("Showing progress bar for task: %s", taskId)

        pendingProgressTasks.add(taskId)
        setProgressBarVisible(true)
    }

    @Synchronized
    fun hideProgress(taskId: String) {
        Timber.d("Hiding progress bar for task: %s", taskId)

        pendingProgressTasks.remove(taskId)

        if (pendingProgressTasks.isEmpty()) {
            setProgressBarVisible(false)
        }
    }

    protected open fun onOrientationChanged() {}

    fun startActivitiesAndFinish(vararg intents: Intent) {
        // finish is called after starting, so the finished activity is replaced rather than left
        // in the back stack.
        startActivities(intents)
        finish()
    }

    fun startActivityAndFinish(intent: Intent) {
        startActivity(intent)
        finish()
    }

    fun showGenericError() = showMessage(
        SCMessage(
            R.string.generic_error
        )
    )

    /**
     * setSupportActionBar must run first, since supportActionBar stays null until a toolbar is set
     * and configureActionBar would then be skipped.
     */
    fun setupToolbar(toolbar: Toolbar?, progressBar: SCDelayedProgressBar?) {
        this.toolbar = toolbar
        this.progressBar = progressBar

        setSupportActionBar(toolbar)

        this.toolbar?.let {
            it.setNavigationOnClickListener { onNavigationBack() }

            supportActionBar?.let { actionBar ->
                configureActionBar(actionBar)
            }

            // Removes the "mainProgressBar" task; the new bar is hidden only if no other task is
            // still pending.
            hideMainProgress()
        }
    }

    fun showMainProgress() = showProgress("mainProgressBar")

    fun hideMainProgress() = hideProgress("mainProgressBar")

    override fun onConnectionLost() {
        // Shown only while this activity is registered, meaning between onResume and onPause.
        showMessage(
            SCMessage(
                R.string.error_no_internet,
                Toast.LENGTH_SHORT
            )
        )
        Timber.d("%s lost", "Internet connection: ")
    }

    open fun getRootViewLocation(): IntArray {
        // Fills element 0 with x and element 1 with y, in window coordinates, of the content root.
        val rootLocation = IntArray(2)
        this.getRootView().getLocationInWindow(rootLocation)

        return rootLocation
    }

    private fun getRootView() = rootView.value

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The event is posted after super, which has already dispatched the result to fragments.
        eventBusProvider.getEventBus().post(ActivityResultEvent(this, requestCode, resultCode, data))
    }

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        // The scope and the fragment factory are set before super.onCreate, because super.onCreate
        // can recreate saved fragments and the fragment manager builds them through its factory.
        scope = createScope()
        supportFragmentManager.fragmentFactory = SCFragmentFactory(this)
        super.onCreate(savedInstanceState)
        // Fills every EagerDelegateProvider field; onPreCreate and all later steps can use them.
        injectMembers()
        onPreCreate()
        themeSwitcher.applyTheme()

        Timber.d(javaClass.simpleName)
        trackerManager.log(
            "Creating activity: " + this.javaClass.simpleName +
                ", savedInstanceState != null: " + (savedInstanceState != null).toString()
        )

        // restoreOrientation sets the orientation baseline before applyOrientationPolicy changes
        // requestedOrientation.
        restoreOrientation(savedInstanceState)
        applyOrientationPolicy()
        restoreCounter = 0
        isStateRestored = false
        isUserLeaving = false
        intentExtras = intent.extras

        // A new receiver is registered on each creation and unregistered in onDestroy.
        registerFinishReceiver()
        // Runs on every creation, including recreation after a configuration change.
        startConsentIntentIfNeeded()

        trackerManager.onActivityCreated(this)
    }

    override fun onDestroy() {
        // Posted first, while the injection scope is still open; releaseScope comes last, just
        // before super.
        eventBusProvider.getEventBus().post(ActivityDestroyedEvent(this))
        trackerManager.log(
            "Destroying activity: " + javaClass.simpleName +
                ", isFinishing: " + isFinishing
        )
        finishReceiver?.let { unregisterReceiver(it) }
        trackerManager.onActivityDestroyed(this)
        releaseScope()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        eventBusProvider.getEventBus().post(ActivityPausedEvent(this))

        trackerManager.log("Pausing activity: " + this.javaClass.simpleName)

        // Paired with addListener in onResume, so connection callbacks reach only a resumed
        // activity.
        connectionChecker.removeListener(this)
        trackerManager.onActivityPaused(this)

        isResumed = false

        commonBroadcastDispatcher.stopListening()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        eventBusProvider.getEventBus().post(PermissionsResultEvent(this, requestCode, permissions, grantResults))
    }

    override fun onRestart() {
        super.onRestart()
        eventBusProvider.getEventBus().post(ActivityRestartedEvent(this))
    }

    override fun onResume() {
        super.onResume()
        eventBusProvider.getEventBus().post(ActivityResumedEvent(this))

        trackerManager.log("Resuming activity: " + this.javaClass.simpleName)

        // Shows the offline message once on resume if there is no connection, because changes that
        // happened while paused were not delivered.
        if (!connectionChecker.isConnected()) {
            showMessage(
                SCMessage(
                    R.string.error_no_internet,
                    Toast.LENGTH_SHORT
                )
            )
        }

        connectionChecker.addListener(this)
        // Fragment replacement through safeReplaceFragment is allowed again from this point.
        isStateSaved = false
        trackerManager.onActivityResumed(this)

        // Compares against the baseline from the previous resume or from onCreate, because
        // onResumeFragments updates it only after this method returns.
        checkOrientationChange()

        isResumed = true

        startListeningForCommonBroadcasts()
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        // onResumeFragments runs after onResume, which keeps the old baseline in place for
        // checkOrientationChange.
        updateLastKnownOrientation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        trackerManager.log("Saving activity's instance state: " + this.javaClass.simpleName)
        // isStateSaved is set before super, so safeReplaceFragment calls made during the save are
        // already skipped.
        outState.putInt("lastKnownOrientation", currentOrientation)
        isStateSaved = true

        super.onSaveInstanceState(outState)
    }

    override fun onStart() {
        super.onStart()
        trackerManager.log("Starting activity: " + this.javaClass.simpleName)
        trackerManager.onActivityStarted(this)
    }

    override fun onStop() {
        super.onStop()
        trackerManager.log("Stopping activity: " + this.javaClass.simpleName)
        trackerManager.onActivityStopped(this)
    }

    fun getLastKnownOrientation() = lastKnownOrientation

    override fun onConnectionStateChanged(isConnected: Boolean) =
        Timber.d("%s isConnected: %s", "Internet connection: ", isConnected)

    /**
     * With a bundle, getInt returns 0 when the key is missing, so the baseline can be 0 and the
     * first resume will report a change. Without a bundle, the baseline is the current
     * configuration.
     */
    private fun restoreOrientation(savedInstanceState: Bundle?) {
        savedInstanceState?.let {
            lastKnownOrientation = it.getInt("lastKnownOrientation")
        } ?: run {
            updateLastKnownOrientation()
        }

        currentOrientation = readOrientation()
    }

    private fun createScope() = ServiceLocator.openScope(this, getToothpickModules())

    open fun startConsentIntentIfNeeded() {
        // Starts the consent screen on top of this activity without finishing it.
        if (checkGoogleTagsConsentUseCase.execute()) {
            startActivity(googleTagsConsentIntentFactory.createIntent(this))
        }
    }

    // Finishes the activity when the FINISH_ACTIVITY broadcast arrives
    private inner class FinishReceiver :
        BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Finishes the outer activity; onReceive receives the context that registered the
            // receiver.
            Timber.d("Finishing %s", context.javaClass.toString())
            finish()
        }
    }

    private fun registerFinishReceiver() {
        val filter = IntentFilter()
        // Any broadcast with this action finishes every activity of this type that has been
        // created and not yet destroyed.
        filter.addAction("com.stepstone.base.FINISH_ACTIVITY")
        finishReceiver = FinishReceiver()
        registerReceiver(finishReceiver, filter)
    }

    private fun startListeningForCommonBroadcasts() {
        commonBroadcastDispatcher.startListening()
    }

    private fun setProgressBarVisible(visible: Boolean) {
        // A visible bar is shown directly, while hiding goes through SCDelayedProgressBar.hide().
        // With no bar bound, both branches do nothing.
        if (visible) {
            progressBar?.visibility = View.VISIBLE
        } else {
            progressBar?.hide()
        }
    }

    private fun applyOrientationPolicy() {
        if (!isOrientationAllowedNow()) {
            return
        }
        // isOrientationLocked is always false, so the outcome depends only on isMetered: portrait
        // when it is false, UNSPECIFIED when it is true.
        setRequestedOrientation(
            if (!deviceConfigurationRepository.isMetered() && !this.isOrientationLocked)
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            else
                ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        )
    }
}
