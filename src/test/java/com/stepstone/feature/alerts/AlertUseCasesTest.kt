/*
 * Checks, under Robolectric, that the dependency scopes of a started app can build every alert use
 * case and provider. A bottom navigation activity is set up first, then the root scope from
 * ServiceLocator and the scope opened for that activity are each asked for the same list of types.
 * Each type in the first list must come back as a fresh object on every request. Each type in the
 * second list must resolve to the one object the root holds, whichever scope asks.
 */
package com.stepstone.feature.alerts

import com.stepstone.base.core.bottomnavigation.presentation.view.BottomNavigationActivity
import com.stepstone.base.presentation.alerts.FeedbackFormConditionProvider
import com.stepstone.base.presentation.alerts.LanguageProvider
import com.stepstone.base.presentation.alerts.AlertModelFactory
import com.stepstone.feature.alerts.domain.interactor.CreateAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.CreateNewAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.DeletePushAlertUseCase
import com.stepstone.feature.alerts.domain.interactor.GetAlertModelFromSearchUseCase
import com.stepstone.feature.alerts.domain.interactor.IsAlertPreparedForModificationsUseCase
import com.stepstone.feature.alerts.domain.interactor.OnAlertUpdatedUseCase
import com.stepstone.feature.alerts.domain.interactor.DeleteEmailAlertUseCaseImpl
import com.stepstone.feature.alerts.domain.interactor.GetAlertListUseCase
import com.stepstone.feature.alerts.domain.interactor.GetAlertPushDefaultEnabledUseCase
import com.stepstone.feature.alerts.domain.interactor.GetAlertSettingsAvailableUseCaseImpl
import com.stepstone.feature.alerts.domain.interactor.GetEmailAlertListUseCaseImpl
import com.stepstone.feature.alerts.domain.interactor.GetNotificationSettingsUseCase
import com.stepstone.feature.alerts.domain.interactor.GetOpenEmailNotificationsUrlUseCase
import com.stepstone.feature.alerts.domain.interactor.GetPushAlertListUseCase
import com.stepstone.feature.alerts.domain.interactor.GetTopRecentSearchWithWhatOrWhereUseCase
import com.stepstone.feature.alerts.domain.interactor.IsJobAgentEnabledUseCase
import di.ServiceLocator
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import toothpick.Toothpick

/** The alert use cases and providers that checked-in factories build, from the running app's scopes. */
@RunWith(RobolectricTestRunner::class)
class AlertUseCasesTest {

    @Test
    fun everyAlertUseCaseAndProviderIsBuiltFromTheRootAndAnActivityScope() {
        // setup() takes the activity through create, start and resume, so whatever it installs
        // during those steps is in place before any type is requested.
        val activity = Robolectric.buildActivity(BottomNavigationActivity::class.java).setup().get()
        val root = ServiceLocator.rootScope()
        val activityScope = Toothpick.openScope(activity)
        // These types are expected to be unscoped, so every getInstance call must build a new
        // object of the requested class.
        val perInjection = listOf(
            CreateAlertUseCase::class.java, DeleteEmailAlertUseCaseImpl::class.java, GetAlertListUseCase::class.java,
            GetAlertPushDefaultEnabledUseCase::class.java, GetAlertSettingsAvailableUseCaseImpl::class.java,
            GetEmailAlertListUseCaseImpl::class.java, GetNotificationSettingsUseCase::class.java,
            GetOpenEmailNotificationsUrlUseCase::class.java, GetPushAlertListUseCase::class.java,
            IsJobAgentEnabledUseCase::class.java, FeedbackFormConditionProvider::class.java,
            GetTopRecentSearchWithWhatOrWhereUseCase::class.java,
            CreateNewAlertUseCase::class.java, DeletePushAlertUseCase::class.java, GetAlertModelFromSearchUseCase::class.java
        )
        for (scope in listOf(root, activityScope)) {
            for (type in perInjection) {
                val built = scope.getInstance(type)
                // isInstance confirms the binding really yields the requested class and not some
                // other object.
                assertTrue(type.isInstance(built))
                // A second request must return a different object; binding one of these types as a
                // singleton or scoped instance would fail here.
                assertNotSame(built, scope.getInstance(type))
            }
        }
        // These four are expected to be bound once for the app, so the activity scope must hand
        // back the very object the root returns.
        for (type in listOf(
            LanguageProvider::class.java, AlertModelFactory::class.java,
            IsAlertPreparedForModificationsUseCase::class.java, OnAlertUpdatedUseCase::class.java
        )) {
            assertSame(root.getInstance(type), activityScope.getInstance(type))
        }
    }
}
