package app.repository

import com.stepstone.base.common.entrypoint.SCLoginFlowEntryPoint

/**
 * Navigator for managing login flow entry points.
 */
interface LoginFlowNavigator {
    /**
     * Starts the login flow from the given entry point.
     * 
     * @param entryPoint The entry point for the login flow.
     */
    fun startLoginFlow(entryPoint: SCLoginFlowEntryPoint)
    
    /**
     * Signals that the login flow has finished.
     */
    fun finishLoginFlow()
    
    /**
     * Gets the current login flow source.
     * 
     * @return The source of the login flow.
     */
    fun getLoginFlowSource(): String?

    fun showLogin()
}
