package model

/** A logged-in session: its tokens, how long the access token lasts, in seconds, and its user. */
data class AuthSession(val accessToken: String, val refreshToken: String, val expiresIn: Long, val userId: String?)
