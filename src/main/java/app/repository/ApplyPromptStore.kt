package app.repository

import io.reactivex.Completable
import model.Listing

/**
 * Store for managing application prompts.
 */
interface ApplyPromptStore {
    /**
     * Checks if an apply prompt should be shown.
     * 
     * @param times Number of times.
     * @return true if prompt should be shown, false otherwise.
     */
    fun shouldShowApplyPrompt(times: Int): Boolean
    
    /**
     * Marks a listing as applied.
     * 
     * @param listingModel The listing that was applied to.
     * @return Completable that completes when marked.
     */
    fun markAsApplied(listingModel: Listing?): Completable
}
