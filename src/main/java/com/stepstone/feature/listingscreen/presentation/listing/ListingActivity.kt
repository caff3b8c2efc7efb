/*
 * Hosts one job listing screen: it reads its launch data from a single intent extras model,
 * attaches itself as the injected presenter's view in onCreate, forwards share, cover letter and
 * report menu actions to the presenter, and implements the view callbacks the presenter calls
 * back. The listing in use lives in an ObservableValue that is set when the hosted ListingFragment
 * reports a change, refilled from that fragment on restart, attached to the presenter in onStart
 * and detached in onStop. A screen configuration built in onCreate owns the options menu and the
 * reactions to scrolling and loading. Back presses finish the affinity when the entry point asks
 * for it, and otherwise use the default behavior.
 */
package com.stepstone.feature.listingscreen.presentation.listing

import alert.MarkListingAsSeenRequest
import base.BuildConfig
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.ActionBar
import com.google.android.material.appbar.MaterialToolbar
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.entrypoint.SCListingScreenEntryPoint
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.intentfactory.DebugViewIntentFactory
import com.stepstone.base.common.intentfactory.SCLoginScreenIntentFactory
import com.stepstone.base.core.singlelisting.presentation.view.ListingFragment
import com.stepstone.base.domain.interactor.SCResetNewOffersCountForAlertUseCase
import com.stepstone.base.screen.search.component.SCShowChangeCountryDialogFactory
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.feature.coverletter.presentation.view.CoverLetterGeneratorActivity
import com.stepstone.feature.coverletter.presentation.viewmodel.CoverLetterSharedViewModel
import com.stepstone.feature.listingscreen.R
import com.stepstone.feature.listingscreen.di.ListingScreenFeatureActivityModule
import com.stepstone.feature.listingscreen.navigator.SCListingShareNavigator
import com.stepstone.feature.listingscreen.presentation.listing.screenconfiguration.ListingActivityScreenConfigurationFactory
import com.stepstone.feature.login.presentation.view.LoginActivity
import coverletter.JobInfo
import dagger.hilt.android.AndroidEntryPoint
import extras.ListingActivityExtrasModel
import host.ListingScreenHost
import intentextras.toLogString
import model.Listing
import model.ListingInfo
import model.ListingModel
import notification.NotificationTransferObject
import observable.ObservableValue
import screenconfig.ListingScreenConfiguration
import routing.SearchType
import screen.SearchSource
import toothpick.config.Module
import toothpick.ktp.delegate.inject
import tracking.SearchAndListingTrackingInfo

@AndroidEntryPoint
open class ListingActivity :
    Hilt_ListingActivity(),
    ListingScreenHost,
    MenuItem.OnMenuItemClickListener,
    ListingView {

    private val screenConfigurationFactory: ListingActivityScreenConfigurationFactory by inject()
    private val presenter: ListingPresenter by inject()
    private val showChangeCountryDialogFactory: SCShowChangeCountryDialogFactory by inject()
    private val resetNewOffersCountForAlertUseCase: SCResetNewOffersCountForAlertUseCase by inject()
    private val listingShareNavigator: SCListingShareNavigator by inject()
    private val intentUtil: SCIntentUtil by inject()
    private val loginScreenIntentFactory: SCLoginScreenIntentFactory by inject()
    private val debugViewIntentFactory: DebugViewIntentFactory by inject()

    /**
     * Null when the extra is missing or is not an SCListingScreenEntryPoint; lazy, so the intent
     * is read only on first access.
     */
    private val entryPoint: SCListingScreenEntryPoint? by lazy {
        intent?.extras?.get("entryPoint") as? SCListingScreenEntryPoint
    }
    /**
     * Every getter below reads through this model, so a launch intent without it makes the first
     * access throw IllegalArgumentException. The message records whether the key existed and dumps
     * the extras, which separates a missing key from a value of the wrong type.
     */
    private val extrasModel: ListingActivityExtrasModel by lazy {
        val value = intent?.extras?.get("listingActivityExtrasModel") as? ListingActivityExtrasModel
        requireNotNull(value) {
            "Value for key 'listingActivityExtrasModel' was null. Key present: '" +
                "${intent?.extras?.containsKey("listingActivityExtrasModel")}'. Intent: $intent, " +
                "intent extras: ${intent?.extras.toLogString()}"
        }
    }

    private val listingServerId get() = extrasModel.listingServerId
    /**
     * Parsed again on each access from the stored string; null when the model carries no URI.
     */
    val listingUri: Uri? get() = extrasModel.listingUri?.let { Uri.parse(it) }
    private val searchQuery get() = extrasModel.searchQuery
    val shareInfo: SearchAndListingTrackingInfo get() = extrasModel.trackingInfo
    val notificationTransferObject: NotificationTransferObject? get() = extrasModel.notificationTransferObject

    /**
     * Set in onCreate when the orientation changed since the last known one, so showListingInfo
     * swallows exactly one info message after a rotation and then clears the flag.
     */
    private var ignoreNextInfo = false
    /**
     * True only when there is no saved state; handed to ListingFragment so it can tell a fresh
     * launch from a recreation.
     */
    private var firstCreate = false
    private val currentListing = ObservableValue<Listing>()
    /**
     * Assigned in onCreate; onCreateOptionsMenu or onListingScrolled running before that would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var screenConfiguration: ListingScreenConfiguration

    override fun configureActionBar(actionBar: ActionBar) {
        super.configureActionBar(actionBar)
        actionBar.apply {
            setTitle(" ")
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }
    }

    override fun getToothpickModules(): List<Module> = listOf(
        ListingScreenFeatureActivityModule())

    /**
     * invalidateOptionsMenu in onResume makes this run again, so the screen configuration can
     * rebuild the menu each time the screen returns.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return screenConfiguration.createOptionsMenu(menu)
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.sc_menu_listing_share -> {
                // The cover letter and report items do nothing when no listing is held, whereas
                // share registers an observer on currentListing and shares from its callback.
                observeListingForShare(shareInfo)
                true
            }

            R.id.menu_listing_cover_letter_generator -> {
                generateCoverLetter()
                true
            }

            R.id.sc_menu_report -> {
                reportListing()
                true
            }

            else -> false
        }
    }

    private fun trackInfoMessage(message: String) {
        presenter.showInfoMessage(message)
    }

    /**
     * Example: after a rotation ignoreNextInfo is true, so the first message is dropped and the
     * flag reset; the next message reaches the presenter.
     */
    override fun showListingInfo(info: ListingInfo) {
        if (!ignoreNextInfo) {
            trackInfoMessage(info.message)
        } else {
            ignoreNextInfo = false
        }
    }

    private fun generateCoverLetter() {
        currentListing.get()?.let {
            presenter.sendCoverLetter(it, buildCoverLetterTitle())
        }
    }

    /**
     * Example: a current user named "Anna" gives "<title> - Anna"; a null or blank name gives just
     * the title, because takeIf yields null and listOfNotNull drops it.
     */
    private fun buildCoverLetterTitle(): String {
        return listOfNotNull(
            getString(R.string.apply_native_form_cover_letter_title),
            presenter.getCurrentUser()?.name.orEmpty().takeIf { it.isNotBlank() }
        ).joinToString(separator = " - ")
    }

    private fun reportListing() {
        currentListing.get()?.let { listing -> presenter.reportListingUrl(listing.serverId) }
    }

    private fun getEntryPointId() = entryPoint?.id

    override fun onListingScrolled(index: Int, ratio: Float) {
        screenConfiguration.onScroll(index)
    }

    /**
     * The search flag is true whenever the extras carry any search type.
     */
    override fun createListingModel(listing: Listing): ListingModel {
        return ListingModel(
            listing,
            extrasModel.listingUri,
            getSearchType() != null,
            shareInfo,
            getEntryPointId(),
            searchQuery,
        )
    }

    /**
     * Order matters: the view is attached before initialize so presenter callbacks such as
     * showListingFragment have a target, and the screen configuration exists before the presenter
     * can drive the menu or scrolling.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        presenter.attachView(this)

        firstCreate = savedInstanceState == null
        initIgnoreFlag()
        setContentView(R.layout.sc_activity_new_listing_default)
        initScreenConfiguration()
        setupToolbarLongClick()

        presenter.initialize(
            entryPoint = entryPoint,
            listingServerId = listingServerId,
            listingUri = listingUri,
            listingSource = getListingSource(),
            searchQuery = searchQuery,
        )

        // Notification launch data goes to the presenter only on a fresh creation, so recreating
        // after rotation does not deliver it twice.
        notificationTransferObject?.let { transferObject ->
            if (savedInstanceState == null) {
                presenter.setLaunchData(transferObject)
            }
        }
    }

    /**
     * Example: with no last known orientation (ORIENTATION_UNDEFINED) or an unchanged one the flag
     * is false; going from portrait to landscape sets it to true.
     */
    private fun initIgnoreFlag() {
        val lastOrientation = getLastKnownOrientation()
        ignoreNextInfo = when {
            lastOrientation == Configuration.ORIENTATION_UNDEFINED -> false
            readOrientation() == lastOrientation -> false
            else -> true
        }
    }

    private fun initScreenConfiguration() {
        screenConfigurationFactory.create(this).let {
            it.setup()
            screenConfiguration = it
        }
    }

    /**
     * The long press that opens the debug view is wired only in non-production builds.
     */
    private fun setupToolbarLongClick() {
        if (BuildConfig.IS_PROD) {
            return
        }
        findViewById<MaterialToolbar>(com.stepstone.base.R.id.toolbar).apply {
            setOnLongClickListener {
                debugViewIntentFactory.openDebugView(this@ListingActivity)
                true
            }
        }
    }

    private fun observeListingForShare(shareInfo: SearchAndListingTrackingInfo) {
        currentListing.observe { listing ->
            presenter.shareListing(listing, shareInfo = shareInfo)
        }
    }

    /**
     * True only when an entry point exists and its finishAffinityOnBack flag is true; a null entry
     * point gives false.
     */
    private fun hasEntryPointFlag() = entryPoint != null && entryPoint?.finishAffinityOnBack == true

    private fun applyScreenConfiguration(listing: Listing) {
        screenConfiguration.onListingLoaded(listing)
    }

    /**
     * Detaching the previous listing first keeps the presenter attached to a single listing at a
     * time. Afterwards the fragment's info message, if any, is replayed through showListingInfo;
     * return@let skips it when infoMessage is null.
     */
    private fun updateListing(listing: Listing) {
        currentListing.get()?.let { presenter.detachListing(it) }
        presenter.attachListing(listing)
        currentListing.set(listing)
        getListingFragment()?.getListingField()?.get()?.let {
            showListingInfo(ListingInfo(it.infoMessage ?: return@let, it.url))
        }
    }

    override fun openUrl(url: String) {
        startActivity(intentUtil.createBrowserIntent(url))
    }

    override fun getScreenActivity(): SCActivity {
        return this
    }

    /**
     * Fills currentListing from the fragment only when it is empty, so a value set by
     * onListingChanged is never overwritten.
     */
    private fun restoreCurrentListing() {
        if (currentListing.get() == null) {
            getListingFragment()?.getListingField()?.get()?.let { currentListing.set(it) }
        }
    }

    open fun getCurrentListing(): Listing? = currentListing.get()
    /**
     * The listing is stored and attached before the screen configuration reacts, so menu actions
     * triggered from that reaction already see the new listing.
     */
    override fun onListingChanged(listing: Listing) {
        updateListing(listing)
        applyScreenConfiguration(listing)
    }

    fun getListingSource(): String? = extrasModel.eventName?.toString()
    override fun getSearchType(): SearchType? = extrasModel.searchType
    /**
     * Request code 72 must match the one used in openLoginFlow.
     */
    private fun isLoginResultForCoverLetter(requestCode: Int, resultCode: Int) = requestCode == 72 && resultCode == LoginActivity.RESULT_LOGGED_IN
    override fun showListingFragment(listingServerId: String) {
        safeReplaceFragment(
            ListingFragment.newInstance(listingServerId, entryPoint, firstCreate, shareInfo),
            R.id.listing_fragment_holder,
        )
    }

    /**
     * Null when the holder is empty or holds another fragment type.
     */
    fun getListingFragment(): ListingFragment? {
        return fragmentUtil
            .findFragment(R.id.listing_fragment_holder) as? ListingFragment
    }

    override fun openLoginFlow() {
        startActivityForResult(
            loginScreenIntentFactory.createIntent(SCLoginFlowEntryPoint.LoginWithSocialButtons.CoverLetterGeneratorFromListing),
            72,
        )
    }

    override fun showShareDialog(title: String?, message: String) {
        listingShareNavigator.share(this, title, message)
    }

    override fun onRestart() {
        super.onRestart()
        restoreCurrentListing()
    }

    override fun resetNewOffersCount() {
        resetNewOffersCountForAlertUseCase.execute(
            MarkListingAsSeenRequest(),
            getListingSource()
        )
    }

    override fun showChangeCountryDialog(country: String) {
        showChangeCountryDialogFactory.create(
            this,
            country,
            R.string.listing_dialog_job_not_found_title
        ).show()
    }

    override fun getSearchSource() = SearchSource.FROM_LISTING

    override fun hideLoading() {
        hideMainProgress()
    }

    /**
     * Reached from onBackPressed through onNavigateUp when handleBackNavigation declines;
     * subclasses may override both.
     */
    open fun navigateBack() {
        super.onBackPressed()
    }

    override fun onNavigateUp(): Boolean {
        navigateBack()
        return true
    }

    /**
     * Returning true means the back press was consumed by finishAffinity; false lets onBackPressed
     * fall back to onNavigateUp and the default back behavior.
     */
    open fun handleBackNavigation(): Boolean {
        return if (hasEntryPointFlag()) {
            finishWithAffinity()
            true
        } else {
            false
        }
    }

    private fun finishWithAffinity() {
        finishAffinity()
    }

    /**
     * The view is detached and the listing cleared before super.onDestroy, so no presenter
     * callback or observer reaches the destroyed activity.
     */
    override fun onDestroy() {
        presenter.detachView()
        currentListing.clear()
        super.onDestroy()
    }

    override fun onBackPressed() {
        if (!handleBackNavigation()) onNavigateUp()
    }

    override fun getEventName(): Any? = extrasModel.eventName

    /**
     * A successful login started by openLoginFlow retries the cover letter for the current
     * listing; every other result, including the cover letter generator's code 22, is passed to
     * the listing fragment.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isLoginResultForCoverLetter(requestCode, resultCode)) {
            generateCoverLetter()
        } else {
            getListingFragment()?.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun openCoverLetterGenerator(
        jobInfo: JobInfo,
        coverLetterTitle: String,
        entrySource: CoverLetterSharedViewModel.CoverLetterEntrySource,
    ) {
        val intent = Intent(this, CoverLetterGeneratorActivity::class.java)
        intent.putExtra("jobInfo", jobInfo)
        intent.putExtra("coverLetterTitle", coverLetterTitle)
        intent.putExtra("coverLetterEntrySource", entrySource)
        startActivityForResult(intent, 22)
    }

    /**
     * Paired with onStop: a listing is attached while the screen is started and detached when it
     * stops, and the observer also attaches listings set later.
     */
    override fun onStart() {
        super.onStart()
        currentListing.observe { listing -> presenter.attachListing(listing) }
    }

    override fun onStop() {
        currentListing.get()?.let { presenter.detachListing(it) }
        super.onStop()
    }

    /**
     * Rebuilds the options menu on each resume, before the superclass runs.
     */
    override fun onResume() {
        invalidateOptionsMenu()
        super.onResume()
    }
}
