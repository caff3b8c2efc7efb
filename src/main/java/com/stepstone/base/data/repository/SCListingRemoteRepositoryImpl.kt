/*
 * Fetches listing details, listing counts, share identifiers and search results from the network
 * as RxJava Singles. Each public method checks connectivity and, when offline, returns an error
 * wrapping a NoConnectionError without building a request. When online, it defers a blocking
 * request through fromCallable, so the call runs on whatever scheduler the caller subscribes on.
 * The private fetch helpers build a request with the factory and execute it synchronously through
 * the request manager.
 */
package com.stepstone.base.data.repository

import com.android.volley.NoConnectionError
import api.payload.SearchResponse
import com.stepstone.base.api.ListingData
import com.stepstone.base.core.common.os.SCConnectionChecker
import com.stepstone.base.data.mapper.SCSearchResponseDataMapper
import com.stepstone.base.domain.model.SearchCriteriaModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import errors.RequestException
import io.reactivex.Single
import javax.inject.Inject
import javax.inject.Singleton
import mapper.ResultMapper
import model.SearchResult
import app.repository.ListingDetailsRepository
import result.ResultWrapper
import search.SearchParams

@Singleton
class SCListingRemoteRepositoryImpl @Inject constructor(
        private val requestManager: SCNetworkRequestManager,
        private val requestFactory: SCRequestFactory,
        private val connectionChecker: SCConnectionChecker,
        private val searchResponseDataMapper: SCSearchResponseDataMapper
) : ListingDetailsRepository {

    private fun fetchListing(listingServerId: String): ListingData? {
        val request = requestFactory.createListingRequest(listingServerId)
        return requestManager.executeBlocking(request).data
    }

    private fun fetchCount(criteriaModel: SearchCriteriaModel): Int {
        val request = requestFactory.createListingsCountRequest(criteriaModel)
        // The non-null assertion throws when the count response has no data, and fromCallable
        // turns that exception into the Single's error.
        return requestManager.executeBlocking(request).data!!.count
    }

    private fun fetchSearch(searchParams: SearchParams): SearchResponse {
        val request = requestFactory.createSearchRequestFromParams(searchParams)
        return requestManager.executeBlocking(request)
    }

    /**
     * Wraps the response data in a ResultWrapper so that getListingShareUrl can test for a missing
     * value through isPresent.
     */
    private fun fetchListingId(listingServerId: String): ResultWrapper<String> {
        val request = requestFactory.createListingDetailRequest(listingServerId)
        return ResultMapper.toResultWrapper(requestManager.executeBlocking(request).data)
    }

    /**
     * The connection check runs when this method is called, not when the Single is subscribed, so
     * a Single created while offline stays an error even after connectivity returns.
     */
    override fun getListingDetails(listingServerId: String): Single<ListingData?> =
            when {
                connectionChecker.isConnected() -> Single.fromCallable { fetchListing(listingServerId) }
                else -> Single.error(RequestException(NoConnectionError()))
            }

    override fun getListingShareUrl(listingServerId: String): Single<String> =
            when {
                connectionChecker.isConnected() -> Single.fromCallable { fetchListingId(listingServerId) }
                        .flatMap {
                            // An absent identifier becomes an IllegalArgumentException instead of
                            // a null emission, so subscribers get either a string or an error.
                            return@flatMap when {
                                it.isPresent -> Single.just(it.value)
                                else -> Single.error(IllegalArgumentException("Harmonised listing ID is null."))
                            }
                        }
                else -> Single.error(RequestException(NoConnectionError()))
            }

    override fun countMatchingListings(criteriaModel: SearchCriteriaModel): Single<Int> =
            when {
                connectionChecker.isConnected() -> Single.fromCallable { fetchCount(criteriaModel) }
                else -> Single.error(RequestException(NoConnectionError()))
            }

    /**
     * Only the response's data part reaches the mapper.
     */
    private fun mapSearchResult(response: SearchResponse): SearchResult =
            searchResponseDataMapper.transform(response.data)

    override fun getSearchResults(searchParams: SearchParams): Single<SearchResult> =
            when {
                // The mapping runs right after the blocking fetch, on the same thread that ran the
                // callable.
                connectionChecker.isConnected() -> Single.fromCallable { fetchSearch(searchParams) }
                        .map { mapSearchResult(it) }
                else -> Single.error(RequestException(NoConnectionError()))
            }
}
