package com.stepstone.app

import android.app.Activity
import android.app.Application
import com.stepstone.app.hilt.SCApplicationComponent
import dagger.hilt.internal.GeneratedComponentManager
import di.ServiceLocator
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
        ServiceLocator.openRootScope(this, AppModule(this))
        ServiceLocator.activityModules = { activity: Activity -> listOf(ActivityModule(activity)) }
    }

    override fun generatedComponent(): Any = component
}
