package ow

/** The key of an Int experiment value. */
class ExperimentKey(val key: String)
