/*
 * Runs each test after `Api.logIn` against the stub server, covering the work experience and
 * language repositories and the user display name. Work experiences and languages go through a
 * full create, change and delete cycle, each step checked by reading the list back. One test
 * bypasses the server with a request manager that answers every blocking request with an empty
 * response. The last test writes the stored profile and registration through delegated properties
 * and checks which name the provider reports.
 */
package com.stepstone.base.data.repository

import api.payload.LanguageSearchResponse
import app.repository.AppPreferences
import app.repository.LanguageSettingsRepository
import app.repository.WorkExperienceRepository
import com.android.volley.Request
import com.stepstone.base.data.mapper.SCUserMapper
import com.stepstone.base.domain.model.SCLanguageAutosuggestionModel
import com.stepstone.base.domain.model.SCLanguageItemModel
import com.stepstone.base.domain.model.SCUserRegisterModel
import com.stepstone.base.domain.model.WorkExperienceModel
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.manager.SCNetworkRequestManager
import com.stepstone.base.util.RequestMarker
import com.stepstone.base.util.SCUserProvider
import di.ServiceLocator
import entity.ProfileData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import params.LanguageSearchParams
import testutil.Api
import testutil.StubServer

/** The work experience and language repositories over the profile's GraphQL API, and the stored profile's display name. */
@RunWith(RobolectricTestRunner::class)
class UserProfileRepositoriesTest {

    @get:Rule
    val server = StubServer()

    @Before
    fun logIn() {
        Api.logIn()
    }

    @Test
    fun saveCreatesUpdateChangesAndDeleteRemovesAWorkExperience() {
        val repository = ServiceLocator.getInstance(WorkExperienceRepository::class.java)
        // An id of 0 marks a new entry, and the id actually used is taken from what the server
        // returns.
        val job = WorkExperienceModel(0, "Developer", "2020-01", "2022-06", "Northwind Systems", false)

        Api.blocking { repository.saveWorkExperience(job).blockingAwait() }
        val saved = Api.blocking { repository.getWorkExperiences().blockingGet() }.single()
        // Only the id may differ, so every other field must survive the round trip.
        assertEquals(job.copy(id = saved.id), saved)

        Api.blocking { repository.updateWorkExperience(saved.copy(position = "Lead Developer")).blockingAwait() }
        // The update keeps the same id, so the list still holds one entry, now with the new
        // position.
        assertEquals(listOf(saved.copy(position = "Lead Developer")), Api.blocking { repository.getWorkExperiences().blockingGet() })

        Api.blocking { repository.deleteWorkExperience(saved.id).blockingAwait() }
        assertEquals(emptyList<WorkExperienceModel>(), Api.blocking { repository.getWorkExperiences().blockingGet() })
    }

    @Test
    fun addSelectSearchAndDeleteTheProfilesLanguages() {
        val repository = ServiceLocator.getInstance(LanguageSettingsRepository::class.java)

        Api.blocking { repository.addLanguage(SCLanguageItemModel(2, "native")).blockingAwait() }
        // Selecting an id that is already in the list replaces its level and does not add a second
        // entry.
        Api.blocking { repository.selectLanguage(SCLanguageItemModel(2, "fluent")).blockingAwait() }
        assertEquals(listOf(SCLanguageItemModel(2, "fluent")), Api.blocking { repository.getLanguages().blockingGet() })

        val suggestions = Api.blocking { repository.searchLanguages(LanguageSearchParams("an", listOf("2"))).blockingGet() }
        // Sorting the names makes the check independent of the order in which the server returns
        // suggestions.
        assertEquals(listOf("Danish", "Italian", "Japanese", "Russian", "Spanish"), suggestions.map(SCLanguageAutosuggestionModel::name).sorted())

        Api.blocking { repository.deleteLanguage(2).blockingAwait() }
        assertEquals(emptyList<SCLanguageItemModel>(), Api.blocking { repository.getLanguages().blockingGet() })
    }

    @Test
    fun aLanguageSearchAnsweredWithoutSuggestionsGivesNone() {
        // This manager answers every blocking request with an empty `LanguageSearchResponse` and
        // never reaches the stub server. The cast is unchecked because `R` is generic.
        val noData = object : SCNetworkRequestManager() {
            @Suppress("UNCHECKED_CAST")
            override fun <R, V, Q> executeBlocking(request: ManagedRequest<R, V, Q>): R where Q : Request<V>, Q : RequestMarker =
                LanguageSearchResponse() as R
        }
        // The repository is built by hand so that it uses the stub manager above and not the one
        // from `ServiceLocator`.
        val repository = UserLanguagesRepositoryImpl(noData, ServiceLocator.getInstance(SCRequestFactory::class.java), SCUserMapper())
        // A response that holds no suggestions must give an empty list, not an error.
        assertEquals(emptyList<SCLanguageAutosuggestionModel>(), repository.searchLanguages(LanguageSearchParams("xyz", emptyList())).blockingGet())
    }

    @Test
    fun displayNameComesFromTheStoredProfileUnlessTheRegisteredNameDiffers() {
        val provider = ServiceLocator.getInstance(SCUserProvider::class.java)
        // Delegating with `by` turns each assignment to `profile` or `registration` into a write
        // to the data source.
        var profile by ServiceLocator.getInstance(SCUserProfileLocalDataSource::class.java)
        var registration by ServiceLocator.getInstance(SCRegisterUserProfileLocalDataSource::class.java)

        registration = SCUserRegisterModel("Ada", "King")
        // A registration alone, with no stored profile, gives no name.
        assertNull(provider.getUserDisplayName())

        profile = ProfileData("7", "ada@example.com", "Ada", "Lovelace", true, "2024-01-01")
        // When the registered names differ from the profile's, the registered first and last names
        // are shown.
        assertEquals("Ada King", provider.getUserDisplayName())

        registration = SCUserRegisterModel("Ada", "Lovelace")
        // When the registered names match the profile's, no name is returned.
        assertNull(provider.getUserDisplayName())

        registration = null
        // Once the registration is cleared, the profile's own first and last names are used.
        assertEquals("Ada Lovelace", provider.getUserDisplayName())
    }
}
