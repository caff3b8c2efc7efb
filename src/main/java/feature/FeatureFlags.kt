package feature

/** Build-wide switches of the feature resolver. */
object FeatureFlags {
    /** When set, test lists and debug overrides are ignored. */
    var forceEnabled = false
}
