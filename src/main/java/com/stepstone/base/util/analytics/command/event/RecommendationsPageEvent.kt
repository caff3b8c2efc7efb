/*
 * Puts the page's shown and requested counts, the listing ids, the recommender and the page name
 * into the event properties. The ids array becomes a List, so the properties hold a list rather
 * than an array.
 */
package com.stepstone.base.util.analytics.command.event

/** A page of recommended listings was shown. */
class RecommendationsPageEvent(
    numberOfResultsShown: Int,
    numberOfResultsRequested: Int,
    similarListingIds: Array<Int>,
    recommenderType: RecommenderType,
    currentPage: String
) : SCEvent(
    "Recommendations Page Viewed",
    mapOf(
        "results.shown" to numberOfResultsShown,
        "results.requested" to numberOfResultsRequested,
        "listing.ids" to similarListingIds.toList(),
        "recommender" to recommenderType,
        "page" to currentPage
    )
) {
    enum class RecommenderType
}
