package search

/** The search context that goes with a tracked search event. */
class SearchEventTrackingInfo
