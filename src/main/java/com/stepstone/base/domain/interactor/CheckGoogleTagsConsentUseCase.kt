/*
 * Reports whether the Google tags consent decision is still open.
 */
package com.stepstone.base.domain.interactor

import consentdata.ConsentRepository

/** Answers whether the user still has to decide on the Google tags consent. */
class CheckGoogleTagsConsentUseCase(private val consentRepository: ConsentRepository) {
    /**
     * Returns true when no decision is stored.
     */
    fun execute(): Boolean = !consentRepository.hasGoogleTagsDecision()
}
