/*
 * Tests the favourites service through Robolectric. The created service is bound for bindService
 * calls, and a counter tracks its local favourites-synced broadcasts. Tests seed local offers
 * through the database DAO and server favourites through the request manager, then start a sync
 * command or call the binder. They then compare the DAO, the stub server and the broadcast count.
 * Work runs off the test thread, so helper sync and many checks idle the screen for a fixed time
 * or until a condition holds.
 */
package com.stepstone.base.service

import android.app.Application
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.repository.AppPreferences
import app.repository.LogoutHandler
import com.stepstone.base.db.SCDatabaseHelper
import com.stepstone.base.db.model.Favourite
import com.stepstone.base.db.model.FavouriteSyncStatus
import com.stepstone.base.db.model.OfferModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.SCSessionUtil
import di.ServiceLocator
import model.Listing
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ow.FeatureConfig
import services.OfferSavingScheduler
import services.SCNewSavedJobsListener
import services.SCUpdatedSavedJobsListener
import testutil.Api.blocking
import testutil.Api.logIn
import testutil.Screen
import testutil.StubServer

@RunWith(RobolectricTestRunner::class)
class SCFavouritesServiceTest {

    @get:Rule
    val server = StubServer()

    private val application: Application get() = RuntimeEnvironment.getApplication()
    private val manager get() = ServiceLocator.getInstance(SCNetworkRequestManager::class.java)
    private val factory get() = ServiceLocator.getInstance(SCRequestFactory::class.java)
    private val offers get() = ServiceLocator.getInstance(SCDatabaseHelper::class.java).offerDao()
    /**
     * One service instance serves both a test's bind calls and its sync commands.
     */
    private val service = Robolectric.buildService(SCFavouritesService::class.java).create()
    private var syncedBroadcasts = 0

    @Before
    fun setUp() {
        // Registering this binder makes bindService calls for the SCFavouritesService component in
        // the test receive this instance.
        shadowOf(application).setComponentNameAndServiceForBindService(
            ComponentName(application, SCFavouritesService::class.java), service.get().onBind(Intent())
        )
        LocalBroadcastManager.getInstance(application).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                syncedBroadcasts++
            }
        }, IntentFilter("com.stepstone.base.FAVOURITES_SYNCED_EVENT"))
    }

    @Test
    fun loggedInSyncSendsFetchesMergesRemovesAndBroadcasts() {
        logIn()
        // 1002 exists only on the server, 1001 only locally and unsynced, and 1003 locally as
        // synced with server id 9 but absent from the server.
        blocking { manager.executeBlocking(factory.createFavouritesBatchRequest(Favourite("1002"))) }
        offers.saveOffer(OfferModel("1001", "", "", favourite = Favourite("1001", syncStatus = FavouriteSyncStatus.NOT_SYNCED)))
        offers.saveOffer(OfferModel("1003", "", "", favourite = Favourite("1003", "9", syncStatus = FavouriteSyncStatus.SYNCED)))

        sync()

        assertEquals(1, syncedBroadcasts)
        val stored = offers.findFavourites("", null).associateBy { it.listingId }
        // After the sync only 1001 and 1002 remain: 1003 was dropped because the server lacks it,
        // 1002 was fetched with a date, and 1001 was sent.
        assertEquals(setOf("1001", "1002"), stored.keys)
        stored.values.forEach { assertEquals(FavouriteSyncStatus.SYNCED, it.favourite?.syncStatus) }
        assertNotNull(stored.getValue("1002").favouriteDate)
        assertEquals(setOf("1001", "1002"), serverFavourites().toSet())
    }

    @Test
    fun syncEndsInAuthenticationFailureOn401OrARefusedRefreshAndInErrorOtherwise() {
        // With no login, this in-progress favourite is expected to be reset to NOT_SYNCED, with no
        // broadcast.
        offers.saveOffer(OfferModel("1001", "", "", favourite = Favourite("1001", syncStatus = FavouriteSyncStatus.IN_PROGRESS)))

        sync()
        assertEquals(0, syncedBroadcasts)
        assertEquals(FavouriteSyncStatus.NOT_SYNCED, offers.findOffer("1001", "")?.favourite?.syncStatus)

        logIn()
        // A refresh token the server rejects gives the same outcome as the plain 401 path.
        ServiceLocator.getInstance(SCSessionUtil::class.java).saveLoginIdentifier("no-such-refresh-token")
        server.api.expireTokens()
        sync()
        assertEquals(0, syncedBroadcasts)
        assertEquals(FavouriteSyncStatus.NOT_SYNCED, offers.findOffer("1001", "")?.favourite?.syncStatus)

        // With the server stopped the failure is not an authentication one, and this path does
        // broadcast, bringing the count to 1.
        server.api.stop()
        sync()
        assertEquals(1, syncedBroadcasts)
        assertEquals(FavouriteSyncStatus.NOT_SYNCED, offers.findOffer("1001", "")?.favourite?.syncStatus)
    }

    @Test
    fun savingStoresAndCreatesOnTheServerAndUnsavingAtOnceRemovesBoth() {
        logIn()
        val binder = service.get().onBind(Intent()) as SCFavouritesService.SCFavouritesBinder

        binder.addFavourite(OfferModel("1006", ""))
        binder.addFavourite(OfferModel("1009", ""))
        // Removing 1006 right after adding it must leave neither a local row nor a server
        // favourite.
        binder.removeFavourite(OfferModel("1006", ""))
        Screen.idleUntil { offers.findOffer("1009", "")?.favourite?.syncStatus == FavouriteSyncStatus.SYNCED }
        // The condition never holds, so this idles the full 1,000 limit, letting any delayed
        // server call for 1006 finish before the server list is read.
        Screen.idleUntil(1_000) { false }
        assertEquals(listOf("1009"), serverFavourites())

        // A sync afterwards shows that the removal also holds locally.
        sync()
        assertNull(offers.findOffer("1006", ""))
        assertEquals(listOf("1009"), offers.findFavourites("").map { it.listingId })

        // With harmonized saved jobs enabled, the saved favourite is expected to reach the saved
        // jobs endpoint, whose list then holds only 1005.
        ServiceLocator.getInstance(AppPreferences::class.java).setFeatureEnabled(FeatureConfig.HARMONIZED_SAVED_JOBS, true)
        binder.addFavourite(OfferModel("1005", ""))
        Screen.idleUntil { offers.findOffer("1005", "")?.favourite?.syncStatus == FavouriteSyncStatus.SYNCED }
        assertEquals(listOf("1005"), blocking { manager.executeBlocking(factory.createSavedJobsRequest()).data?.jobs })
    }

    @Test
    fun logoutDeletesTheUsersFavourites() {
        val binder = service.get().onBind(Intent()) as SCFavouritesService.SCFavouritesBinder
        offers.saveOffer(OfferModel("1001", "", "", favourite = Favourite("1001", syncStatus = FavouriteSyncStatus.SYNCED)))
        // 1002 is saved with a different third argument, so clearing the cache keeps it and only
        // the logout removes it.
        offers.saveOffer(OfferModel("1002", "", "someone-else", favourite = Favourite("1002", syncStatus = FavouriteSyncStatus.SYNCED)))

        binder.clearUserFavouritesCache("token")
        Screen.idleUntil { offers.findOffer("1001", "") == null }
        assertNotNull(offers.findOffer("1002", ""))

        ServiceLocator.getInstance(LogoutHandler::class.java).logout(true).subscribe()
        Screen.idleUntil { offers.findOffer("1002", "") == null }
    }

    @Test
    fun offerSavingSchedulerSavesAndUnsavesThroughTheServiceAndTheListenersReportIt() {
        val newSavedJobs = ServiceLocator.getInstance(SCNewSavedJobsListener::class.java).register().test()
        val updatedSavedJobs = ServiceLocator.getInstance(SCUpdatedSavedJobsListener::class.java).register().test()
        val scheduler = ServiceLocator.getInstance(OfferSavingScheduler::class.java)
        // The listing carries country de, so the offer is stored and looked up under ("1006",
        // "de").
        val listing = Listing("1006", countryCode = "de", title = "Data engineer")

        scheduler.saveOffer(listing).test()
        Screen.idleUntil { offers.findOffer("1006", "de") != null }
        assertEquals("Data engineer", offers.findOffer("1006", "de")?.title)
        // Saving through the scheduler must report exactly one new-saved-jobs event, and unsaving
        // one updated-saved-jobs event.
        assertEquals(1, newSavedJobs.valueCount())

        scheduler.unsaveOffer(listing).test()
        Screen.idleUntil { offers.findOffer("1006", "de") == null }
        assertEquals(1, updatedSavedJobs.valueCount())
    }

    private fun sync() {
        // Starts the ACTION_SYNC command with start id 1, then idles up to the 3,000 limit with a
        // condition that never holds so the sync can finish.
        service.withIntent(Intent(application, SCFavouritesService::class.java).setAction(SCFavouritesService.ACTION_SYNC)).startCommand(0, 1)
        Screen.idleUntil(3_000) { false }
    }

    private fun serverFavourites(): List<String> =
        blocking { manager.executeBlocking(factory.createGetFavouritesRequest()).getFavourites().map { it.listingServerId } }
}
