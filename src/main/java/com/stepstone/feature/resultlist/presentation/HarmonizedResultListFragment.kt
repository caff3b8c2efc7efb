/*
 * Shows the Compose result list screen in a ComposeView returned from onCreateView and passes it
 * three callbacks. One opens job details for a listing id with the result-list search source, one
 * opens login from the results list banner entry point, and the first ignores its listing id.
 */
package com.stepstone.feature.resultlist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint

import com.stepstone.base.R
import com.stepstone.base.presentation.searchresult.SearchResultNavigator
import screen.SearchSource

import screens.ResultListScreen

import toothpick.ktp.delegate.EagerDelegateProvider

import ui.BaseFragment

class HarmonizedResultListFragment : BaseFragment() {

    /**
     * Resolved eagerly through the toothpick delegate when the fragment is created.
     */
    private val navigator: SearchResultNavigator by EagerDelegateProvider(SearchResultNavigator::class.java)

    override val layoutResId: Int
        get() = R.layout.fragment_job_search_result

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The screen is built from the fragment's context here, not inflated from layoutResId.
        val view = ComposeView(requireContext())
        view.setContent {
            ResultListScreen().Content(
                { listingId -> },
                { listingId ->
                    navigator.navigateToJobDetails(this, listingId, SearchSource.FROM_RESULT_LIST)
                },
                {
                    navigator.navigateToLogin(this, SCLoginFlowEntryPoint.LoginWithSocialButtons.ResultsListAttractorBanner)
                }
            )
        }
        return view
    }
}
