package com.stepstone.base.domain.interactor.alerts

/** Gets a new job alert's default frequency; AlertModelFactory is handed it, and no file calls a member of it. */
class GetDefaultAlertFrequencyUseCase
