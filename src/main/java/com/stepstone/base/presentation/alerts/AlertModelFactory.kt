package com.stepstone.base.presentation.alerts

import app.repository.UserAccountRepository
import com.stepstone.base.domain.interactor.alerts.GetDefaultAlertFrequencyUseCase

/** Makes the models of new job alerts; one in the root scope, holding what its factory hands it. */
class AlertModelFactory(
    private val getDefaultAlertFrequencyUseCase: GetDefaultAlertFrequencyUseCase,
    private val languageProvider: LanguageProvider,
    private val userAccountRepository: UserAccountRepository
)
