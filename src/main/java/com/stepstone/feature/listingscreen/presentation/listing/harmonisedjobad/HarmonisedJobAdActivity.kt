/*
 * Shows a job listing screen built with Compose. onCreate reads the listing id, asks the view
 * model to load that listing, subscribes to its events, and then draws a toolbar and share
 * options. Taps in the toolbar go to the view model, which replies with events. The activity turns
 * each event into navigation: the cover letter generator, the login flow, a share sheet or an
 * error toast. Collaborators are fetched from ServiceLocator lazily, on first use, and a cover
 * letter request is sent again when the login flow returns RESULT_LOGGED_IN.
 */
package com.stepstone.feature.listingscreen.presentation.listing.harmonisedjobad

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModelProvider
import applynativeform.R
import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint
import com.stepstone.base.common.intentfactory.SCLoginScreenIntentFactory
import com.stepstone.base.util.dependencies.provider.ViewModelFactory
import com.stepstone.feature.coverletter.presentation.view.CoverLetterGeneratorActivity
import com.stepstone.feature.coverletter.presentation.viewmodel.CoverLetterSharedViewModel
import com.stepstone.feature.listingscreen.navigator.SCListingShareNavigator
import com.stepstone.feature.login.presentation.view.LoginActivity
import commonresources.R as CommonR
import dagger.hilt.android.AndroidEntryPoint
import intentextras.requireStringExtra
import intentextras.toLogString
import coverletter.JobInfo
import designtokens.toColor
import extras.ListingActivityExtrasModel
import listingview.ListingShareOptions
import di.ServiceLocator

@AndroidEntryPoint
open class HarmonisedJobAdActivity : Hilt_HarmonisedJobAdActivity() {

    private lateinit var listingId: String

    /**
     * Resolved on first access. If the extra is missing or is not a ListingActivityExtrasModel, it
     * throws IllegalArgumentException, and the message says whether the key was present.
     */
    private val listingActivityExtras: ListingActivityExtrasModel by lazy {
        intent?.extras?.get("listingActivityExtrasModel") as? ListingActivityExtrasModel
            ?: throw IllegalArgumentException("Value for key 'listingActivityExtrasModel' was null. Key present: '${intent?.extras?.containsKey("listingActivityExtrasModel")}'. Intent: $intent, intent extras: ${intent?.extras.toLogString()}")
    }
    private val shareNavigator by lazy {
        ServiceLocator.get(SCListingShareNavigator::class.java)
    }
    private val loginIntentProvider by lazy {
        ServiceLocator.get(SCLoginScreenIntentFactory::class.java)
    }
    /**
     * Built through ViewModelProvider with the located factory, so the same instance is kept for
     * this activity across configuration changes.
     */
    private val viewModel: HarmonisedJobAdViewModel by lazy {
        ViewModelProvider(
            this,
            ServiceLocator.get(ViewModelFactory::class.java)
        ).get(HarmonisedJobAdViewModel::class.java)
    }

    /**
     * Registered as a field initializer, so registration happens before the activity starts, as
     * the Activity Result API requires. Only result code 1022 calls onCoverLetterReturned; every
     * other result is ignored.
     */
    private val coverLetterLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == 1022) {
            onCoverLetterReturned()
        }
    }

    private fun getTrackingInfo() = listingActivityExtras.trackingInfo

    private fun onCoverLetterReturned() {
    }

    private fun openCoverLetterGenerator(
        jobInfo: JobInfo,
        entrySource: CoverLetterSharedViewModel.CoverLetterEntrySource,
        coverLetterTitle: String
    ) {
        // Launched through coverLetterLauncher, so the generator's result comes back to the
        // callback registered above.
        coverLetterLauncher.launch(Intent(this, CoverLetterGeneratorActivity::class.java).apply {
            putExtra("jobInfo", jobInfo)
            putExtra("coverLetterTitle", coverLetterTitle)
            putExtra("coverLetterEntrySource", entrySource)
        })
    }

    /**
     * Repeats the toolbar's cover letter request with the same localized title, so the view model
     * gets the same call as a direct tap.
     */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        // Back from the login flow: retry opening the cover letter
        if (result.resultCode == LoginActivity.RESULT_LOGGED_IN) {
            viewModel.onCoverLetterClicked(getString(R.string.apply_native_form_cover_letter_title))
        }
    }

    private fun onLoginRequested() {
        // The entry point marks this login as started from the cover letter generator on a
        // listing; its result is handled by loginLauncher.
        loginLauncher.launch(
            loginIntentProvider.createIntent(
                SCLoginFlowEntryPoint.LoginWithSocialButtons.CoverLetterGeneratorFromListing
            )
        )
    }

    private fun shareListingUrl(title: String?, message: String) {
        shareNavigator.share(this, title, message)
    }

    private fun onGenericError() {
        Toast.makeText(this, CommonR.string.generic_alert_something_wrong_try_again, Toast.LENGTH_LONG)
            .show()
    }

    private fun observeScreenActions() {
        // Observed with this activity as lifecycle owner. NotLoggedIn starts login, and LoadFailed
        // shows the generic error toast.
        viewModel.getEvents().observe(this, {
            when (it) {
                is HarmonisedJobAdViewModel.ViewEvent.OpenCoverLetter -> {
                    openCoverLetterGenerator(it.jobInfo, it.entrySource, it.coverLetterTitle)
                }

                HarmonisedJobAdViewModel.ViewEvent.NotLoggedIn -> {
                    onLoginRequested()
                }

                is HarmonisedJobAdViewModel.ViewEvent.ShareListing -> {
                    shareListingUrl(it.title, it.message)
                }

                HarmonisedJobAdViewModel.ViewEvent.LoadFailed -> {
                    onGenericError()
                }
            }
        })

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // listingId is lateinit, so it must be assigned here before the view model load and the
        // share options content read it.
        listingId = intent.requireStringExtra("listingServerId")

        viewModel.loadListing(jobId = listingId)

        observeScreenActions()

        setContent {
            // Kept with remember, so the flags survive recomposition but reset to false when the
            // activity is recreated.
            var onOfferAppliedExecuted by remember { mutableStateOf(false) }
            var onOfferOpenedExecuted by remember { mutableStateOf(false) }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(ToolbarToken().backgroundColor.toColor())
            ) {
                // Takes onOfferAppliedExecuted as state, so the toolbar recomposes once the share
                // options callback sets it to true.
                HarmonisedListingToolbar(
                    onOfferAppliedExecuted,
                    viewModel.isCoverLetterEnabled,
                    viewModel.isListingSaved(),
                    { finish() },
                    { viewModel.onCoverLetterClicked(getString(R.string.apply_native_form_cover_letter_title)) },
                    { viewModel.shareListing(getTrackingInfo()) })

                ListingShareOptions().Content(
                    listingId,
                    true,
                    true,
                    true,
                    { sharedUrl ->
                        viewModel.onListingOpened(
                            onOfferOpenedExecuted,
                            listingId,
                            sharedUrl
                        )
                        // Set only after the view model call, so that call still sees the earlier
                        // value.
                        onOfferOpenedExecuted = true
                        onOfferAppliedExecuted = true
                    },
                    onDismiss = { },
                    onOpenListing = { }
                )
            }
        }

    }
}
