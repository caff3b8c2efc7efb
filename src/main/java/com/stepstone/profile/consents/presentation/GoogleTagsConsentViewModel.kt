/*
 * Holds the Google tags consent dialog's UI state and records the user's decision. The legal text
 * is built once at construction; saveDecision then sets loading, saves through the repository, and
 * finishes with loading cleared and the decision marked made.
 */
package com.stepstone.profile.consents.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.stepstone.profile.consents.utils.LegalTextProvider
import consentdata.ConsentRepository
import consent.ui.ConsentState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class GoogleTagsConsentViewModel @Inject constructor(
    private val consentRepository: ConsentRepository,
    legalTextProvider: LegalTextProvider,
) : ViewModel() {
    /**
     * Private mutable source of truth; uiState exposes the same flow read-only.
     */
    private val state = MutableStateFlow(ConsentState())

    val uiState: StateFlow<ConsentState> = state

    init {
        val legalText = legalTextProvider.buildLegalText()
        state.update { it.copy(details = legalText) }
    }

    /**
     * Each call launches its own coroutine. isDecisionMade is set only after saveGoogleTagsConsent
     * returns.
     */
    fun saveDecision(granted: Boolean) = viewModelScope.launch {
        state.update { it.copy(isLoading = true) }
        consentRepository.saveGoogleTagsConsent(granted)
        state.update { it.copy(isLoading = false, isDecisionMade = true) }
    }
}
