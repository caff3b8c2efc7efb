/*
 * Checks that marking a listing as applied stores it through the offer DAO and feeds the apply
 * prompt check. It reads back what `ApplyPromptStore` wrote to the database, and confirms that a
 * listing already stored, or a null listing, changes nothing.
 */
package com.stepstone.base.data.repository

import app.repository.AppPreferences
import app.repository.ApplyPromptStore
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.OfferModel
import di.ServiceLocator
import model.Listing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testutil.Api.blocking
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class SCListingRepositoryImplTest {

    @get:Rule
    val server = StubServer()
    private val repository get() = ServiceLocator.getInstance(ApplyPromptStore::class.java)
    /**
     * The DAO is fetched again on every access, from the same database helper the repository
     * writes to.
     */
    private val offers get() = ServiceLocator.getInstance(SCDatabaseHelper::class.java).offerDao()

    @Test
    fun markingAListingAppliedStoresItsDetailsAndCountsTowardsTheApplyPrompt() {
        // When nothing has been applied yet, the prompt check fails even for 1.
        assertFalse(repository.shouldShowApplyPrompt(1))

        blocking { repository.markAsApplied(Listing("1001")).blockingAwait() }

        val stored = offers.findOffers("1001").single()
        assertTrue(stored.applied)
        // The stored title is the one the stub server returns for this listing, so the details are
        // fetched and not only the id saved.
        assertEquals("Senior Java Developer", stored.title)
        // With one listing applied, the check passes for 1 and fails for 2.
        assertTrue(repository.shouldShowApplyPrompt(1))
        assertFalse(repository.shouldShowApplyPrompt(2))
    }

    @Test
    fun aListingAlreadyStoredOrNoneIsNotMarkedAgain() {
        // The offer is stored beforehand without the applied mark.
        offers.saveOffer(OfferModel("1002", "de"))

        blocking { repository.markAsApplied(Listing("1002", "de")).blockingAwait() }
        blocking { repository.markAsApplied(null).blockingAwait() }

        // An offer that already exists keeps its applied value of false.
        assertFalse(offers.findOffers("1002").single().applied)
        // Neither call counted towards the prompt.
        assertFalse(repository.shouldShowApplyPrompt(1))
    }
}
