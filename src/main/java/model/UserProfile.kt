package model

/** The logged-in user as the app knows them. */
data class UserProfile(val name: String?, val email: String?)
