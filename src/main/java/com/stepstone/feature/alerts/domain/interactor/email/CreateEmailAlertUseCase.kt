package com.stepstone.feature.alerts.domain.interactor.email

/** Creates an e-mail job alert; CreateAlertUseCase is handed it, and no file calls a member of it. */
class CreateEmailAlertUseCase
