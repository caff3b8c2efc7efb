/*
 * The callback a caller gets when start-up succeeds or fails.
 */
package initialization

/** Told when the app has finished initialising, or failed to. */
interface InitializationListener {
    fun onInitialized()
    fun onInitializationFailed()
}
