/*
 * Holds experiment and feature state: Int values by ExperimentKey, String variants by
 * ExperimentConfig, on/off flags by FeatureConfig, plus an experiment id and a user group. Each
 * setter has a matching getter for the same key.
 */
package app.repository

import ow.ExperimentConfig
import ow.ExperimentKey
import ow.FeatureConfig

/**
 * Experiment configuration store.
 */
interface ExperimentConfigStore {
    fun setExperimentValue(experimentKey: ExperimentKey, value: Int)
    fun getExperimentValue(experimentKey: ExperimentKey): Int
    fun isFeatureActive(featureConfig: FeatureConfig): Boolean
    fun setFeatureActive(featureConfig: FeatureConfig, active: Boolean)
    fun setExperimentVariant(experimentConfig: ExperimentConfig, variant: String)
    fun getExperimentVariant(experimentConfig: ExperimentConfig): String
    val experimentId: String
    val userGroup: String
    fun setExperimentId(experimentId: String)
    fun setUserGroup(group: String)
}
