package app.repository

/**
 * Listener for tracking loading states of operations.
 */
interface LoadingStateListener {
    /**
     * Called when loading operation starts.
     */
    fun showLoading()
    
    /**
     * Called when loading operation completes.
     */
    fun hideLoading()
    
    /**
     * Called when the operation is considered finished.
     */
    fun onFinish()
}
