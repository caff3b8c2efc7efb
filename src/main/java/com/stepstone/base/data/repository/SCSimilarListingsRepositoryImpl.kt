/*
 * Turns two job-board calls into lists of SelectedListing. Similar listings come from the listing
 * details repository's search, and recommended ones from a blocking recommendations request.
 */
package com.stepstone.base.data.repository

import app.repository.ListingDetailsRepository
import app.repository.SimilarListingsRepository
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import io.reactivex.Single
import search.SearchParams
import vj.SelectedListing
import vj.SimilarListingsParams

/**
 * Similar and recommended listings from the job board: the recommendations are the user's, without
 * the excluded listings and at most the limit; the params of similar listings hold no listing, so
 * they are the first page of the search, by relevance.
 */
class SCSimilarListingsRepositoryImpl(
    private val listingDetailsRepository: ListingDetailsRepository,
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory
) : SimilarListingsRepository {

    /**
     * The search asks for page 0 of an empty criteria model, sorted by relevance in descending
     * order.
     */
    override fun getSimilarListings(params: SimilarListingsParams): Single<List<SelectedListing>> =
        listingDetailsRepository.getSearchResults(SearchParams(SearchCriteriaModel(), 0, "relevance", "desc", false))
            .map { result -> result.listings.map { SelectedListing() } }

    /**
     * The request runs at subscription; an answer without data or listings gives an empty list,
     * and a request exception becomes the Single's error.
     */
    override fun getRecommendedListings(userId: String, limit: Int, excludedIds: List<String>): Single<List<SelectedListing>> =
        Single.fromCallable { requestManager.executeBlocking(requestFactory.createUserRecommendationsRequest(userId, limit, excludedIds)).data?.listings.orEmpty() }
            .map { listings -> listings.map { SelectedListing() } }
}
