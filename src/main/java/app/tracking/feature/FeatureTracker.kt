/*
 * Sends a feature name and its on or off state to FeatureFlagReporter, reading the flag through
 * the injected resolver.
 */
package app.tracking.feature

import analytics.FeatureFlagReporter
import apply.ApplyButtonDependency
import ow.FeatureConfig

class FeatureTracker(private val featureResolver: ApplyButtonDependency) {
    private fun trackFeature(featureName: String, featureToggle: Boolean) {
        FeatureFlagReporter.report(featureName, featureToggle)
    }

    /**
     * The name sent differs from the flag checked: the state of GLOBAL_BRAND is reported under
     * "careerstructure".
     */
    fun trackCareerStructure() =
        trackFeature("careerstructure", featureResolver.isFeatureEnabled(FeatureConfig.GLOBAL_BRAND))
}
