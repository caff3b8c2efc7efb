package com.stepstone.app

import android.app.Activity
import android.app.Application
import android.app.NotificationManager
import com.stepstone.app.hilt.SCApplicationComponent
import dagger.hilt.internal.GeneratedComponentManager
import service.ListingNavigator
import di.ServiceLocator
import events.AppInitEventSource
import timber.log.Timber

/**
 * The app: opens the Toothpick root scope with the program's bindings and serves Hilt's
 * ActivityComponentManager the component chain of the Hilt_* activities.
 */
class SCApplication : Application(), GeneratedComponentManager<Any> {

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
        // part 9: deep links wait for this
        ServiceLocator.getInstance(AppInitEventSource::class.java).onInitialized()
    }

    override fun generatedComponent(): Any = component
}
