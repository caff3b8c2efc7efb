package profilecore

/** The profile's limits: the largest file an upload takes, in megabytes. */
data class ProfileConfig(val maxFileSizeMb: Int?)
