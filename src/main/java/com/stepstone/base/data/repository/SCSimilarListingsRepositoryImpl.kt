package com.stepstone.base.data.repository

import app.repository.ListingDetailsRepository
import app.repository.SimilarListingsRepository
import com.stepstone.base.domain.model.SearchCriteriaModel
import io.reactivex.Single
import search.SearchParams
import vj.SelectedListing
import vj.SimilarListingsParams

/**
 * Similar and recommended listings: the first page of the job board's search, by relevance; the
 * recommendations leave out the excluded listings and stop at the limit.
 */
class SCSimilarListingsRepositoryImpl(private val listingDetailsRepository: ListingDetailsRepository) : SimilarListingsRepository {

    private fun firstPage() =
        listingDetailsRepository.getSearchResults(SearchParams(SearchCriteriaModel(), 0, "relevance", "desc", false)).map { it.listings }

    override fun getSimilarListings(params: SimilarListingsParams): Single<List<SelectedListing>> =
        firstPage().map { listings -> listings.map { SelectedListing() } }

    override fun getRecommendedListings(userId: String, limit: Int, excludedIds: List<String>): Single<List<SelectedListing>> =
        firstPage().map { listings -> listings.filter { it.serverId !in excludedIds }.take(limit).map { SelectedListing() } }
}
