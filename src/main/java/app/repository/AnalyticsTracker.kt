package app.repository

/**
 * Core analytics tracking interface.
 */
interface AnalyticsTracker {
    /**
     * Tracks a user event.
     * 
     * @param category Event category.
     * @param action Event action.
     */
    fun trackEvent(category: String, action: String)
    
    /**
     * Tracks a screen view.
     * 
     * @param screenName Name of the screen being viewed.
     * @param screenClass Class name of the screen.
     */
    fun trackScreenView(screenName: String, screenClass: String)
}
