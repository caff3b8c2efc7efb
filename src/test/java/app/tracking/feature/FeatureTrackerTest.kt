/*
 * Checks which value FeatureTracker reports for the careerstructure flag in FeatureFlagReporter.
 * The tracker is driven with a feature resolver built as a dynamic proxy that answers only
 * isFeatureEnabled and throws on any other method.
 */
package app.tracking.feature

import analytics.FeatureFlagReporter
import apply.ApplyButtonDependency
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ow.FeatureConfig

@RunWith(RobolectricTestRunner::class)
class FeatureTrackerTest {

    @Test
    fun theAppReportsTheGlobalBrandFlagAsCareerStructureAtStart() {
        // The flag is already true from app start, before any tracker in this test has run.
        assertEquals(true, FeatureFlagReporter.flags["careerstructure"])

        // With only SHOW_USER_RECOMMENDATIONS enabled the flag turns false, and with only
        // GLOBAL_BRAND enabled it turns back to true, so the reported value follows GLOBAL_BRAND
        // alone.
        FeatureTracker(resolverEnabling(FeatureConfig.SHOW_USER_RECOMMENDATIONS)).trackCareerStructure()
        assertEquals(false, FeatureFlagReporter.flags["careerstructure"])

        FeatureTracker(resolverEnabling(FeatureConfig.GLOBAL_BRAND)).trackCareerStructure()
        assertEquals(true, FeatureFlagReporter.flags["careerstructure"])
    }

    /** A feature resolver with only [enabled] switched on. */
    private fun resolverEnabling(enabled: FeatureConfig) = Proxy.newProxyInstance(
        javaClass.classLoader, arrayOf(ApplyButtonDependency::class.java)
    ) { _, method, args ->
        if (method.name == "isFeatureEnabled") args[0] == enabled else throw UnsupportedOperationException(method.name)
    } as ApplyButtonDependency
}
