package ow

/** An A/B experiment: defaultValue is its variant when no gate picks another. */
class ExperimentConfig(
    val defaultValue: String,
    val threshold: Int? = null,
    val debugOverride: String? = null,
    val remoteConfigKey: String? = null
)
