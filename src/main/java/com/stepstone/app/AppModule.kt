/*
 * Builds the Toothpick modules: AppModule for the root scope, made with the Application, and
 * ActivityModule once for each activity. The singleton helper turns a factory lambda into a lazy,
 * cached provider. get resolves provider arguments from the root scope through ServiceLocator, so
 * a provider runs only when its type is first asked for.
 */
package com.stepstone.app

import android.app.Activity
import android.app.Application
import app.repository.AppPreferences
import app.repository.ConnectivityState
import com.stepstone.base.common.activity.SCActivity
import com.stepstone.base.common.activity.notification.SCCommonBroadcastDispatcher
import com.stepstone.base.common.event.SCEventBusProvider
import com.stepstone.base.common.intentfactory.GoogleTagsConsentIntentFactory
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.core.common.os.factory.SCAndroidObjectsFactory
import com.stepstone.base.data.repository.SCDeviceConfigurationRepositoryImpl
import com.stepstone.base.data.repository.SCPreferencesRepositoryImpl
import com.stepstone.base.domain.interactor.CheckGoogleTagsConsentUseCase
import com.stepstone.base.domain.repository.SCConfigRepository
import com.stepstone.base.presentation.personalization.SCPersonalizedTextProvider
import com.stepstone.base.util.SCIntentUtil
import com.stepstone.base.util.SCRequestPermissionUtil
import com.stepstone.base.util.SCViewUtil
import com.stepstone.base.util.analytics.SCTrackerManager
import com.stepstone.base.util.animation.SCAnimationUtil
import com.stepstone.base.util.fragment.SCFragmentUtil
import com.stepstone.base.util.message.SCNotificationUtil
import com.stepstone.base.util.theme.SCThemeSwitcher
import consentdata.ConsentRepository
import di.ServiceLocator
import javax.inject.Provider
import toothpick.Toothpick
import toothpick.config.Module
// Tracking
import com.stepstone.base.core.tracking.reporter.AdobeAnalyticsReporter

/** The root scope's bindings: what the app's classes ask of the Application's scope. */
class AppModule(application: Application) : Module() {
    init {
        // Bound as the given object itself, so every request gets that one Application.
        bind(Application::class.java).toInstance(application)
        singleton(SCEventBusProvider::class.java) { SCEventBusProvider() }
        singleton(SCTrackerManager::class.java) { SCTrackerManager() }
        singleton(SCConnectionChecker::class.java) { SCConnectionChecker(application) }
        singleton(SCAndroidObjectsFactory::class.java) { SCAndroidObjectsFactory() }
        // ConnectivityState is served by SCDeviceConfigurationRepositoryImpl over the Application.
        singleton(ConnectivityState::class.java) { SCDeviceConfigurationRepositoryImpl(application) }
        singleton(SCSharedPreferencesRepository::class.java) { SCSharedPreferencesRepository(application) }
        // The explicit type argument tells get which class to fetch from ServiceLocator, here the
        // shared preferences repository.
        singleton(AppPreferences::class.java) { SCPreferencesRepositoryImpl(application, get<SCSharedPreferencesRepository>()) }
        singleton(SCConfigRepository::class.java) { SCConfigRepository() }
        singleton(SCFragmentUtil::class.java) { SCFragmentUtil() }
        singleton(ConsentRepository::class.java) { ConsentRepository(application) }
        // Here get() infers its class from the use case's constructor parameter.
        singleton(CheckGoogleTagsConsentUseCase::class.java) { CheckGoogleTagsConsentUseCase(get()) }
        singleton(GoogleTagsConsentIntentFactory::class.java) { GoogleTagsConsentIntentFactory() }
        // Tracking
        singleton(AdobeAnalyticsReporter::class.java) { AdobeAnalyticsReporter() }
    }
}

/** The bindings of each activity's scope that need the activity itself. */
class ActivityModule(activity: Activity) : Module() {
    /**
     * Objects bound with toInstance are built when an ActivityModule is made, one set per
     * activity; the singleton providers wait for first use.
     */
    init {
        bind(SCThemeSwitcher::class.java).toInstance(SCThemeSwitcher(activity))
        bind(SCCommonBroadcastDispatcher::class.java).toInstance(SCCommonBroadcastDispatcher(activity))
        bind(SCAnimationUtil::class.java).toInstance(SCAnimationUtil())
        bind(SCPersonalizedTextProvider::class.java).toInstance(SCPersonalizedTextProvider())
        // Made on first use: only SCActivity subclasses ask for them.
        singleton(SCViewUtil::class.java) { SCViewUtil(activity as SCActivity) }
        singleton(SCRequestPermissionUtil::class.java) {
            // Opens the Toothpick scope keyed by this activity, or reuses it if it is already
            // open. SCNotificationUtil comes from that scope, while the other two arguments come
            // from ServiceLocator.
            val scope = Toothpick.openScope(activity)
            SCRequestPermissionUtil(activity, scope.getInstance(SCNotificationUtil::class.java), get<SCIntentUtil>(), get())
        }
    }
}

/** Binds [type] to one instance that [create] makes on first use. */
fun <T> Module.singleton(type: Class<T>, create: () -> T) {
    // providesSingleton makes Toothpick keep the first object that create returns, so two requests
    // for SCEventBusProvider get the same object.
    bind(type).toProviderInstance(Provider { create() }).providesSingleton()
}

/** An instance from the root scope, for the providers of the modules above. */
inline fun <reified T> get(): T = ServiceLocator.getInstance(T::class.java)
