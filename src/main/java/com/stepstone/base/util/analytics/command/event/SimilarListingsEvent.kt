/*
 * Puts the source listing id, the shown and requested counts, the similar listing ids and the
 * recommender into the event properties. The ids array becomes a List, so the properties hold a
 * list rather than an array.
 */
package com.stepstone.base.util.analytics.command.event

/** Listings similar to a listing were shown. */
class SimilarListingsEvent(
    sourceListingId: String,
    numberOfResultsShown: Int,
    numberOfResultsRequested: Int,
    similarListingIds: Array<Int>,
    recommenderType: RecommenderType
) : SCEvent(
    "Similar Listings Shown",
    mapOf(
        "listing.id" to sourceListingId,
        "results.shown" to numberOfResultsShown,
        "results.requested" to numberOfResultsRequested,
        "listing.ids" to similarListingIds.toList(),
        "recommender" to recommenderType
    )
) {
    enum class RecommenderType
}
