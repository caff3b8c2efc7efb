package com.stepstone.feature.resultlist.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView

import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint

import navigation.SearchSource

import resources.LayoutIds

import screens.ResultListScreen

import toothpick.ktp.delegate.EagerDelegateProvider

import ui.BaseFragment

class HarmonizedResultListFragment : BaseFragment() {

    private val navigator: JobSearchResultNavigator by EagerDelegateProvider(JobSearchResultNavigator::class.java)

    override val layoutResId: Int
        get() = LayoutIds.fragment_job_search_result

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The screen is built as a ComposeView here instead of being inflated from layoutResId.
        val view = ComposeView(requireContext())
        view.setContent {
            ResultListScreen().Content(
                { listingId -> },
                { listingId ->
                    navigator.navigateToJobDetails(this, 0, SearchSource.FROM_RESULT_LIST)
                },
                {
                    // This entry point marks the results-list attractor banner as where the login
                    // flow was started.
                    navigator.navigateToLogin(this, SCLoginFlowEntryPoint.LoginWithSocialButtons.ResultsListAttractorBanner)
                }
            )
        }
        return view
    }
}
