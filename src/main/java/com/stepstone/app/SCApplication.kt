package com.stepstone.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import app.alerts.workers.AlertWorkerBindings
import com.stepstone.app.hilt.SCApplicationComponent
import dagger.hilt.internal.GeneratedComponentManager
import service.ListingNavigator
import di.ServiceLocator
import timber.log.Timber

/**
 * The app: opens the Toothpick root scope with the program's bindings and serves Hilt's
 * ActivityComponentManager the component chain of the Hilt_* activities.
 */
class SCApplication : Application(), GeneratedComponentManager<Any>, androidx.work.Configuration.Provider {

    private val component by lazy { SCApplicationComponent(emptyMap()) }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        ServiceLocator.openRootScope(this, AppModule(this), NetworkModule(this), DataModule(this), FavouritesModule(this))
        ServiceLocator.getInstance(ListingNavigator::class.java).createNotificationChannels2(
            NotificationManager.IMPORTANCE_DEFAULT, NotificationManager.IMPORTANCE_DEFAULT,
            NotificationManager.IMPORTANCE_DEFAULT, NotificationManager.IMPORTANCE_DEFAULT,
            NotificationManager.IMPORTANCE_LOW
        )
        ServiceLocator.activityModules = { activity: Activity -> listOf(ActivityModule(activity)) }
        // part 10: job alerts
        ServiceLocator.rootScope().installModules(AlertsModule())
    }

    /**
     * WorkManager, set up on first use, builds each alert worker through the factory that
     * AlertWorkerBindings maps it to, taken from the root scope; other workers are built as usual.
     */
    override val workManagerConfiguration: androidx.work.Configuration
        get() = androidx.work.Configuration.Builder().setWorkerFactory(object : WorkerFactory() {
            override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? {
                val factory = AlertWorkerBindings.getWorkerFactories().entries
                    .firstOrNull { it.key.name == workerClassName }?.value ?: return null
                return ServiceLocator.getInstance(factory).createWorker(appContext, workerParameters)
            }
        }).build()

    override fun generatedComponent(): Any = component
}
