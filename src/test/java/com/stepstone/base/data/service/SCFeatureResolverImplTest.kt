/*
 * Exercises the apply-button dependency resolver from the service locator against the stores it
 * reads: the preferences, the remote config store and the debug shared preferences. Each test sets
 * state through those stores and then asks the resolver, so the assertions show which inputs
 * decide each answer. FeatureFlags.forceEnabled is global, so the @After hook sets it back to
 * false for later tests.
 */
package com.stepstone.base.data.service

import app.repository.AppPreferences
import app.repository.ExperimentConfigStore
import apply.ApplyButtonDependency
import com.stepstone.base.core.common.data.SCSharedPreferencesRepository
import com.stepstone.base.data.repository.SCPreferencesRepositoryImpl
import di.ServiceLocator
import feature.FeatureFlags
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ow.ExperimentConfig

@RunWith(RobolectricTestRunner::class)
class SCFeatureResolverImplTest {

    private val resolver get() = ServiceLocator.getInstance(ApplyButtonDependency::class.java)
    /**
     * The cast to the implementation gives access to setters such as setDiscoverTabHasContent and
     * markDiscoverTabContentViewed.
     */
    private val preferences get() = ServiceLocator.getInstance(AppPreferences::class.java) as SCPreferencesRepositoryImpl
    private val remoteConfig get() = ServiceLocator.getInstance(ExperimentConfigStore::class.java)

    @After
    fun resetFlags() {
        FeatureFlags.forceEnabled = false
    }

    @Test
    fun englishOrGermanFollowsTheLanguageNotTheEmail() {
        preferences.setEmail("de")
        preferences.setLanguage("fr")
        assertFalse(resolver.isEnglishOrGerman())

        preferences.setLanguage("de")
        assertTrue(resolver.isEnglishOrGerman())
    }

    @Test
    fun variantFallsBackToTheDefaultWhenTheThresholdFailsAndPrefersADebugValue() {
        val closed = ExperimentConfig("A", threshold = 0, remoteConfigKey = "exp")
        val open = ExperimentConfig("A", threshold = 50, debugOverride = "debug.exp", remoteConfigKey = "exp")
        // Only the open config gets the stored variant "B". The closed one, with threshold 0, is
        // expected to fall back to its default "A" even though it shares the key "exp".
        remoteConfig.setExperimentVariant(open, "B")

        assertEquals("A", resolver.getFeatureValue(closed))
        assertEquals("B", resolver.getFeatureValue(open))

        // A value under the debug override key "debug.exp" wins over the remote variant while
        // forceEnabled is false.
        ServiceLocator.getInstance(SCSharedPreferencesRepository::class.java).putString("debug.exp", "C")
        assertEquals("C", resolver.getFeatureValue(open))

        // With forceEnabled set, the debug value "C" is ignored and the remote "B" comes back.
        FeatureFlags.forceEnabled = true
        assertEquals("B", resolver.getFeatureValue(open))
    }

    @Test
    fun recommendationsNeedContentAndNoFirstLaunch() {
        // At the start there is no discover content, so the answer is false; after the content is
        // marked viewed it turns false again.
        assertFalse(resolver.shouldShowUserRecommendations())

        preferences.setDiscoverTabHasContent(true)
        assertTrue(resolver.shouldShowUserRecommendations())

        preferences.markDiscoverTabContentViewed()
        assertFalse(resolver.shouldShowUserRecommendations())
    }

    @Test
    fun specialApplyButtonNeedsSupportAndALogin() {
        preferences.setLoggedIn(true)
        assertFalse(resolver.isSpecialApplyButtonEnabled(false))
        assertTrue(resolver.isSpecialApplyButtonEnabled(true))
    }

    @Test
    fun remoteConfigCountsOnceAUserGroupIsStored() {
        assertFalse(resolver.hasRemoteConfigValue())
        remoteConfig.setUserGroup("g1")
        assertTrue(resolver.hasRemoteConfigValue())
    }
}
