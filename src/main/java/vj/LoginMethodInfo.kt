package vj

/** How the user logged in, as the search session records it. */
data class LoginMethodInfo(val loginMethod: String)
