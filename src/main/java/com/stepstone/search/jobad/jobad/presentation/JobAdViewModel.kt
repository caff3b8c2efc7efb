/*
 * Holds the job ad screen state and changes it when an ad is loaded and when the web view sends
 * messages. loadJobAd stores the page address and share link from the use case. sendWebKitMessage
 * maps parsed events to flags in the state. The reset and hide methods switch those flags off
 * again. Every change goes through update on one MutableStateFlow, which is exposed read-only as
 * state.
 */
package com.stepstone.search.jobad.jobad.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import com.stepstone.search.jobad.jobad.usecase.JobAdUseCase
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import my.JobAdEvent
import jobad.view.JobAdViewState
import config.WebViewConfig
import javax.inject.Inject

class JobAdViewModel @Inject constructor(
    private val useCase: JobAdUseCase,
) : ViewModel() {

    private val mutableState = MutableStateFlow(JobAdViewState())
    val state: StateFlow<JobAdViewState> = mutableState

    /**
     * partialView is the inverse of isFullJobAd, so a full ad (true) is requested with partialView
     * false. The work runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    fun loadJobAd(jobAdID: String, isFullJobAd: Boolean) {
        viewModelScope.launch {
            val jobAd = useCase.fetchJobAd(
                jobAdID = jobAdID,
                partialView = !isFullJobAd,
            )
            mutableState.update {
                it.copy(
                    webViewConfig = WebViewConfig(url = jobAd.uri.toString()),
                    shareLink = jobAd.shareLink,
                )
            }
        }
    }

    /**
     * Clears both open-job fields together, undoing what JOB_AD_OPEN_JOB_CLICKED sets.
     */
    fun resetTransientState() {
        mutableState.update {
            it.copy(
                showOpenJob = false,
                openJobUrl = null,
            )
        }
    }

    fun hideSaveDialog() {
        mutableState.update {
            it.copy(
                showSaveDialog = false,
            )
        }
    }

    fun hideLoadingIndicator() {
        mutableState.update {
            it.copy(isPageLoaded = false)
        }
    }

    /**
     * Returns the launched Job so a caller can wait for or cancel the handling. A null event, or
     * any event not listed, falls to else and leaves the state unchanged.
     */
    fun sendWebKitMessage(webViewMessage: WebViewMessage): Job =
        viewModelScope.launch {
            val (event, data) = useCase.parseMessage(webViewMessage)

            when (event) {
                // Content loaded turns isPageLoaded on; only hideLoadingIndicator turns it off.
                JobAdEvent.JOB_AD_CONTENT_LOADED -> {
                    mutableState.update { it.copy(isPageLoaded = true) }
                }
                JobAdEvent.JOB_AD_OPEN_LOGIN -> {
                    mutableState.update { it.copy(showSaveDialog = true) }
                }
                JobAdEvent.JOB_AD_OPEN_JOB_CLICKED -> {
                    // Without a url in the data the click is ignored, so this branch never sets
                    // showOpenJob without an openJobUrl.
                    data.url?.let { url ->
                        mutableState.update {
                            it.copy(
                                showOpenJob = true,
                                openJobUrl = url,
                            )
                        }
                    }
                }
                else -> Unit
            }
        }
}
