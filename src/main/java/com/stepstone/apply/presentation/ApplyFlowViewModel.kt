/*
 * Runs the apply web flow screen. init loads the flow entry and publishes its URL as a
 * WebViewConfig in state. sendWebKitMessage turns each web message into a FlowEvent through the
 * use case, then updates state flags and reports tracking. The methods ending in Handled let the
 * UI report that a one-shot signal was consumed. Elapsed times are measured from startTimeMillis,
 * and flowStarted decides whether a close is still tracked.
 */
package com.stepstone.apply.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import applyflow.FlowEvent
import applystate.ApplyFlowState
import com.stepstone.apply.usecase.ApplyFlowUseCase
import com.stepstone.capability.designkit.component.complex.webview.model.WebViewMessage
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import config.WebViewConfig

class ApplyFlowViewModel @Inject constructor(
    private val useCase: ApplyFlowUseCase,
) : ViewModel() {

    private var flowStarted: Boolean = false
    private val mutableState = MutableStateFlow(ApplyFlowState())
    val state: StateFlow<ApplyFlowState> = mutableState

    /**
     * Set when the view model is created and never reset, so every elapsed time counts from
     * construction.
     */
    private var startTimeMillis = System.currentTimeMillis()
    /**
     * Holds the id passed to init for tracking calls and stays empty until init runs.
     */
    private var jobAdId = ""

    fun resetState() {
        // Clears the error flag after the UI has shown the error.
        mutableState.update { it.copy(errorOccurred = false) }
    }

    fun init(jobAdID: String, harmonisedJobADID: String) {
        jobAdId = jobAdID
        viewModelScope.launch {
            // The entry is loaded with the harmonised id, while tracking uses jobAdId.
            val flowEntry = useCase.loadEntry(harmonisedJobADID)
            mutableState.update { it.copy(webViewConfig = WebViewConfig(flowEntry.url)) }
        }
    }

    fun onApplyFlowCloseHandled() = viewModelScope.launch {
        // A close is tracked only if neither FLOW_STARTED nor FLOW_RETURNED_ERROR has arrived;
        // closing 3000 ms after creation reports 3000.
        if (!flowStarted) {
            val elapsedTime = System.currentTimeMillis() - startTimeMillis
            useCase.trackClose(elapsedTime)
        }
    }

    fun onApplyFlowFinishHandled() = viewModelScope.launch {
        // Resets flowEnded so the finish is acted on once.
        mutableState.update { it.copy(flowEnded = false) }
    }

    fun onApplyFlowLoadedHandled() = viewModelScope.launch {
        val elapsedTime = System.currentTimeMillis() - startTimeMillis
        useCase.trackLoaded(elapsedTime)
    }

    fun sendWebKitMessage(message: WebViewMessage) = viewModelScope.launch {
        val (event, payload) = useCase.handleMessage(message)
        when (event) {
            FlowEvent.FLOW_STARTED -> {
                flowStarted = true
                useCase.trackFlowStarted(payload, jobAdId)
                // Launches its own coroutine, so the load time is the time at which the started
                // message arrives.
                onApplyFlowLoadedHandled()

                mutableState.update { it.copy(continueEnabled = useCase.isContinueEnabled(payload)) }
            }
            FlowEvent.FLOW_ENDED -> {
                useCase.trackFlowEnded(payload, jobAdId)
                mutableState.update { it.copy(flowEnded = true) }
            }
            FlowEvent.FLOW_RETURNED_ERROR -> {
                // An error also counts as started, so a later close is not tracked.
                flowStarted = true
                mutableState.update { it.copy(errorOccurred = true) }

                val elapsedTime = System.currentTimeMillis() - startTimeMillis
                useCase.trackError(elapsedTime)
            }
            FlowEvent.FLOW_AUTHENTICATION_EXPIRED -> {
                useCase.onAuthenticationExpired()
            }
            FlowEvent.FLOW_ABORT_ERROR -> {
                useCase.onAbortError()
            }
            FlowEvent.FLOW_NOW_SUCCEEDED -> {
                useCase.onNowSucceeded()
            }
            else -> Unit
        }
    }
}
