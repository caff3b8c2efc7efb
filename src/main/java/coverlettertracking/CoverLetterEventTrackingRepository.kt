/*
 * Declares the entry points of the cover letter generator and the tracking call that reports a
 * start from one.
 */
package coverlettertracking

/** Where the user started the cover letter generator from. */
enum class CoverLetterEntryPoint {
    LISTING_TOP_BAR,
}

/** Tracks the cover letter generator's use. */
interface CoverLetterEventTrackingRepository {
    fun trackCoverLetterStartedFromListing(entryPoint: CoverLetterEntryPoint)
}
