package app.repository

/**
 * Interface for checking network connectivity state.
 */
interface ConnectivityState {
    /**
     * Each check answers directly.
     */
    fun isOnline(): Boolean
    fun isMetered(): Boolean
    fun isRoaming(): Boolean
}
