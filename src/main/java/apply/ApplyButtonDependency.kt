/*
 * Declares queries on feature switches and experiments: boolean checks by FeatureConfig or by a
 * fixed feature, and a nullable variant string by ExperimentConfig.
 */
package apply

import ow.ExperimentConfig
import ow.FeatureConfig

/** Feature switches and A/B variants, as the app's screens and services ask for them. */
interface ApplyButtonDependency {
    fun hasRemoteConfigValue(): Boolean
    fun isFeatureEnabled(featureConfig: FeatureConfig): Boolean
    fun isEnglishOrGerman(): Boolean
    fun shouldShowUserRecommendations(): Boolean
    fun isSocialLoginEnabled(): Boolean
    fun isWorkPreferencesSectionEnabled(): Boolean
    fun getFeatureValue(featureConfig: ExperimentConfig): String?
    fun isSpecialApplyButtonEnabled(specialApplyButtonSupported: Boolean): Boolean
}
