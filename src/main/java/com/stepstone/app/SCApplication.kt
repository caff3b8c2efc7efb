/*
 * Starts the app: onCreate opens the DI root scope with four modules, takes the notification,
 * tracking, web-logs and alert services from it, and last signals that initialization is done. The
 * lazily built Hilt component maps each view model class to a provider that reaches into that same
 * root scope when called, so no view model may be requested before onCreate has opened it.
 * WorkManager gets a worker factory that routes alert workers through factories built by the
 * scope.
 */
package com.stepstone.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.alerts.workers.AlertWorkerBindings
import androidx.lifecycle.ViewModel
import com.stepstone.app.hilt.SCApplicationComponent
import com.stepstone.profile.consents.presentation.GoogleTagsConsentViewModel
import com.stepstone.profile.consents.utils.LegalTextProvider
import consentdata.ConsentRepository
import dagger.hilt.internal.GeneratedComponentManager
import service.ListingNavigator
import di.ServiceLocator
import javax.inject.Provider
import events.AppInitEventSource
import timber.log.Timber
// Feature tracking and web logs
import app.tracking.feature.FeatureTracker
import app.weblogs.WebLogsFeatureFactory
import apply.ApplyButtonDependency
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import configuration.Configuration
import core.SdkCore
// The job ad web view and the web view components
import com.stepstone.capability.daltetia.component.complex.webview.authenticatedwebview.AuthenticatedWebViewViewModel
import com.stepstone.search.jobad.jobad.presentation.JobAdViewModel
import webview.unauthenticated.UnauthenticatedWebViewViewModel

/**
 * The app: opens the Toothpick root scope with the program's bindings and serves Hilt's
 * ActivityComponentManager the component chain of the Hilt_* activities.
 */
class SCApplication : Application(), GeneratedComponentManager<Any>, androidx.work.Configuration.Provider {

    /**
     * Built on the first generatedComponent() call and reused afterwards; the map's keys are the
     * only view model classes Hilt can create here.
     */
    private val component by lazy {
        SCApplicationComponent(
            mapOf(
                // Consent
                GoogleTagsConsentViewModel::class.java to Provider<ViewModel> {
                    // Each invocation makes a new view model and a new LegalTextProvider on the
                    // application; only the repository comes from the scope.
                    GoogleTagsConsentViewModel(ServiceLocator.getInstance(ConsentRepository::class.java), LegalTextProvider(this))
                },
                // The job ad web view and the web view components
                JobAdViewModel::class.java to Provider<ViewModel> { ServiceLocator.getInstance(JobAdViewModel::class.java) },
                AuthenticatedWebViewViewModel::class.java to Provider<ViewModel> {
                    ServiceLocator.getInstance(AuthenticatedWebViewViewModel::class.java)
                },
                UnauthenticatedWebViewViewModel::class.java to Provider<ViewModel> {
                    ServiceLocator.getInstance(UnauthenticatedWebViewViewModel::class.java)
                },
            )
        )
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        // Must run before every ServiceLocator.getInstance call below; the four modules go into
        // one scope, so a binding may take arguments bound by another module.
        ServiceLocator.openRootScope(this, AppModule(this), NetworkModule(this), DataModule(this), FavouritesModule(this))
        // Channels are created on every start; the five importances are positional, four default
        // and one low, so their order must match the navigator's parameters.
        ServiceLocator.getInstance(ListingNavigator::class.java).createNotificationChannels(
            NotificationManager.IMPORTANCE_DEFAULT, NotificationManager.IMPORTANCE_DEFAULT,
            NotificationManager.IMPORTANCE_DEFAULT, NotificationManager.IMPORTANCE_DEFAULT,
            NotificationManager.IMPORTANCE_LOW
        )
        // A function rather than a list, so each call builds a fresh ActivityModule around the
        // activity given.
        ServiceLocator.activityModules = { activity: Activity -> listOf(ActivityModule(activity)) }
        // The feature flags are reported, and the web-view logs feature is registered with
        // an endpoint on the host that the hosts setting names when a batch is sent
        FeatureTracker(ServiceLocator.getInstance(ApplyButtonDependency::class.java)).trackCareerStructure()
        SdkCore.initialize(WEB_LOGS_CLIENT_TOKEN)
        val logsHost = ServiceLocator.getInstance(SCDefaultHostRequestComponent::class.java)
        // The path is joined by plain string concatenation, so with a baseUrl ending in a slash,
        // such as host/, the endpoint is host/api/v2/logs.
        WebLogsFeatureFactory.initialize(this, Configuration.Feature.WebLogs { logsHost.baseUrl + "api/v2/logs" })
        // Job alerts
        ServiceLocator.rootScope().installModules(AlertsModule())
        // Deep links wait for this
        ServiceLocator.getInstance(AppInitEventSource::class.java).onInitialized()
    }

    /**
     * WorkManager, set up on first use, builds each alert worker through the factory that
     * AlertWorkerBindings maps it to, taken from the root scope; other workers are built as usual.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            // WorkManager passes the worker's fully qualified class name, and it is compared with
            // the name of each class key in AlertWorkerBindings.
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
                val factory = AlertWorkerBindings.getWorkerFactories().entries
                    .firstOrNull { it.key.name == workerClassName }?.value ?: return null
                // The mapped value is a class; the root scope supplies its instance, which builds
                // the worker from the context and parameters.
                return ServiceLocator.getInstance(factory).createWorker(appContext, workerParameters)
            }
        }).build()

    override fun generatedComponent(): Any = component

    // Web logs
    private companion object {
        const val WEB_LOGS_CLIENT_TOKEN = "android-web-logs"
    }
}
