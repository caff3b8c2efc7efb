/*
 * Declares the app's feature switches; every entry but one keeps the constructor defaults, so it
 * carries no gate at all and stays on.
 */
package ow

/**
 * A feature switch. Each gate that is null is skipped by the feature resolver; defaultEnabled
 * false turns the feature off. preferenceKey is the key of runtimeFlag, the switch kept in the
 * app's preferences.
 */
enum class FeatureConfig(
    val runtimeFlag: RuntimeFlag? = null,
    val debugOverride: String? = null,
    val threshold: Int? = null,
    val remoteConfigKey: String? = null,
    val defaultEnabled: Boolean = true
) {
    GLOBAL_BRAND,
    SHOW_USER_RECOMMENDATIONS,
    FACEBOOK_LOGIN,
    GOOGLE_LOGIN,
    SHOW_WORK_PREFERENCES_SECTION,
    /**
     * The only switch kept in preferences: it is off until harmonizedSavedJobsEnabled is written
     * true.
     */
    HARMONIZED_SAVED_JOBS(RuntimeFlag("harmonizedSavedJobsEnabled", false)),
    SHOW_RESULT_LIST_FILTER_HINT;

    /**
     * Null for every entry that has no runtime flag.
     */
    val preferenceKey: String?
        get() = runtimeFlag?.key

    /** A preferences key and the value read when the key was never written. */
    class RuntimeFlag(val key: String, val defaultValue: Boolean)
}
