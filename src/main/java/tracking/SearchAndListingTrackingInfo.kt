package tracking

/** The search and listing context that goes with a tracked listing event. */
class SearchAndListingTrackingInfo(private val recommendedJobs: String? = null) : java.io.Serializable {

    /** The recommended jobs shown with the listing, as they are tracked; null when none were. */
    fun recommendedJobs(): String? = recommendedJobs
}
