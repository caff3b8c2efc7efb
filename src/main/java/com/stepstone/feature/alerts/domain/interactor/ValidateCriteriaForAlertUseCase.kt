package com.stepstone.feature.alerts.domain.interactor

/** Validates search criteria for a new job alert; CreateNewAlertUseCase is handed it, and no file calls a member of it. */
class ValidateCriteriaForAlertUseCase
