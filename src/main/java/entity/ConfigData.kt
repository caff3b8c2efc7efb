package entity

/** The signed-in session's settings: whose it is, its locale and how long its access token lasts, in seconds. */
class ConfigData(val userId: String?, val locale: String?, val expiresIn: Long)
