package session

/** The session's token could not be read. */
class TokenException(cause: Throwable? = null) : Exception(cause)
