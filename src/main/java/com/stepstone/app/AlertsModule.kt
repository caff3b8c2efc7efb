/*
 * Registers the alert feature's objects as lazy singletons of the root scope. The worker factories
 * take their constructor arguments from get, which asks ServiceLocator, so those arguments must be
 * resolvable there by the time a factory is first built.
 */
package com.stepstone.app

import alertdata.AlertStore
import alertdata.EmailAlertDeleter
import alertdata.EmailAlertListSource
import alertdata.PushAlertListSource
import com.stepstone.base.core.alertsmanagement.service.factory.AlertWorkerFactory
import com.stepstone.base.domain.interactor.alerts.GetDefaultAlertFrequencyUseCase
import com.stepstone.feature.alerts.data.workmanager.CreateActiveEmailAlertWorkerFactory
import com.stepstone.feature.alerts.data.workmanager.CreateInactiveEmailAlertWorkerFactory
import com.stepstone.feature.alerts.data.workmanager.DeleteEmailAlertWorkerFactory
import com.stepstone.feature.alerts.domain.interactor.ValidateCriteriaForAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.email.CreateEmailAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.push.CreatePushAlertUseCase
import dependency.AlertListDependency
import dependency.NewAlertDependency
import reporting.AnalyticsTracker
import reporting.ErrorReporter
import toothpick.config.Module
// The rest
import app.repository.SavedAlertsRepository

/**
 * The root scope's bindings of the job alerts: what the alert use cases are handed, and the
 * factories of the alert workers that WorkManager builds through AlertWorkerBindings.
 */
class AlertsModule : Module() {
    /**
     * Providers run when their type is first requested, not while this init block runs.
     */
    init {
        singleton(AnalyticsTracker::class.java) { AnalyticsTracker() }
        singleton(ErrorReporter::class.java) { ErrorReporter() }
        // Bound under its own class; the SavedAlertsRepository binding below returns this same
        // instance through get, so both names share one store.
        singleton(AlertStore::class.java) { AlertStore() }
        singleton(EmailAlertDeleter::class.java) { EmailAlertDeleter() }
        singleton(PushAlertListSource::class.java) { PushAlertListSource() }
        singleton(EmailAlertListSource::class.java) { EmailAlertListSource() }
        singleton(NewAlertDependency::class.java) { NewAlertDependency() }
        singleton(AlertListDependency::class.java) { AlertListDependency() }
        singleton(ValidateCriteriaForAlertUseCase::class.java) { ValidateCriteriaForAlertUseCase() }
        singleton(CreatePushAlertUseCase::class.java) { CreatePushAlertUseCase() }
        singleton(CreateEmailAlertUseCase::class.java) { CreateEmailAlertUseCase() }
        singleton(GetDefaultAlertFrequencyUseCase::class.java) { GetDefaultAlertFrequencyUseCase() }
        // Each get() takes its type from the constructor parameter it fills.
        singleton(CreateInactiveEmailAlertWorkerFactory::class.java) { CreateInactiveEmailAlertWorkerFactory(get(), get()) }
        singleton(CreateActiveEmailAlertWorkerFactory::class.java) { CreateActiveEmailAlertWorkerFactory(get(), get()) }
        // Needs three arguments, each resolved the same way when this factory is first made.
        singleton(DeleteEmailAlertWorkerFactory::class.java) { DeleteEmailAlertWorkerFactory(get(), get(), get()) }
        // Its two arguments also come through get(), typed by its constructor's parameters.
        singleton(AlertWorkerFactory::class.java) { AlertWorkerFactory(get(), get()) }
        // The alert store is the saved alerts' repository
        singleton(SavedAlertsRepository::class.java) { get<AlertStore>() }
    }
}
