package com.stepstone.feature.alerts.domain.interactor.push

/** Creates a push job alert; CreateAlertUseCase is handed it, and no file calls a member of it. */
class CreatePushAlertUseCase
