package tracking

/** The search and listing context that goes with a tracked listing event. */
class SearchAndListingTrackingInfo : java.io.Serializable
