/*
 * Calls `ListingDetailsRepository` against the stub server for listing details, share URL, match
 * count and search results, and checks these answers against each other. A second test turns the
 * network off and checks that a call fails with a `RequestException` wrapping a Volley
 * `NoConnectionError`.
 */
package com.stepstone.base.data.repository

import android.content.Context
import android.net.ConnectivityManager
import app.repository.AppPreferences
import app.repository.ListingDetailsRepository
import com.android.volley.NoConnectionError
import com.stepstone.base.domain.model.SearchCriteriaModel
import di.ServiceLocator
import errors.RequestException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import search.SearchParams
import testutil.Api.blocking
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class SCListingRemoteRepositoryImplTest {

    @get:Rule
    val server = StubServer()
    /**
     * A new lookup is made on every access.
     */
    private val repository get() = ServiceLocator.getInstance(ListingDetailsRepository::class.java)

    @Test
    fun detailsShareUrlCountAndSearchComeFromTheServer() {
        val criteria = SearchCriteriaModel(keywords = "Java")

        assertEquals("Senior Java Developer", blocking { repository.getListingDetails("1001").blockingGet()?.title })
        assertEquals("hx-7a1001", blocking { repository.getListingShareUrl("1001").blockingGet() })
        val count = blocking { repository.countMatchingListings(criteria).blockingGet() }
        val page = blocking { repository.getSearchResults(SearchParams(criteria, 0, "relevance", "desc", false)).blockingGet() }
        assertTrue(count > 0)
        // The count endpoint and the search page must agree on the total for the same criteria.
        assertEquals(count, page.total)
        assertTrue(page.listings.any { it.serverId == "1001" })
    }

    @Test
    fun offlineEveryCallFailsAtOnceWithANoConnectionError() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // No active network makes the device offline before the call is made.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        // `test()` subscribes without waiting, and `assertError` checks only what has already
        // arrived. The error must therefore be emitted during subscription, without a network
        // round trip.
        val error = repository.getListingShareUrl("1001").test().assertError(RequestException::class.java).errors().single()
        assertTrue((error as RequestException).error is NoConnectionError)
    }
}
