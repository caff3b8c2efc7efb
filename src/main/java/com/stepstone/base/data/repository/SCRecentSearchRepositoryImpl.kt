/*
 * Keeps the recent searches as one JSON list in preferences, mirrored in a BehaviorSubject: every
 * read goes through the subject and every write passes through store. Saving criteria matches a
 * stored search by keywords and location name and reuses its id, auth token and offer count. The
 * entry is then stamped with the current time and put first, and new criteria get the highest id
 * plus one. Because save keeps the newest first, the members that report the last search or
 * session read the first element.
 */
package com.stepstone.base.data.repository

import app.repository.AppPreferences
import app.repository.RecentSearchRepository
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import com.google.gson.reflect.TypeToken
import com.stepstone.base.core.common.os.SCDateProvider
import com.stepstone.base.db.model.RecentSearchItem
import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.db.model.SearchModel
import com.stepstone.base.domain.model.SearchCriteriaModel
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import result.ResultWrapper
import vj.SearchSession

/**
 * The user's recent searches, newest first, kept as JSON in the app's preferences under
 * "recentSearches". Saving criteria that are already there moves that search to the top.
 */
class SCRecentSearchRepositoryImpl(
    private val preferences: AppPreferences,
    private val dateProvider: SCDateProvider,
) : RecentSearchRepository {

    // The additional criteria of a search are the filter values that it selects.
    private val gson = GsonBuilder().registerTypeAdapter(SearchCriteriaModel::class.java, JsonDeserializer { json, _, _ ->
        Gson().fromJson(json, SearchCriteriaModel::class.java).copy(
            otherCriteria = json.asJsonObject.getAsJsonArray("otherCriteria")?.map { Gson().fromJson(it, SCFilterItem::class.java) }.orEmpty()
        )
    }).create()
    /**
     * Preferences are read only here, when the repository is built, and every later read uses the
     * subject; it also replays the last list to new observers of observeAllRecentSearches.
     */
    private val all = BehaviorSubject.createDefault(load())

    /**
     * An absent key reads as "[]", an empty list; the TypeToken keeps the element type, so Gson
     * builds SearchModel objects and uses the registered adapter for their criteria.
     */
    private fun load(): List<SearchModel> =
        gson.fromJson<List<SearchModel>>(preferences.getString(KEY, "[]"), object : TypeToken<List<SearchModel>>() {}.type)

    /**
     * Synchronized so that one store's preference write and emission are not interleaved with
     * another's; preferences are written before observers see the new list.
     */
    @Synchronized
    private fun store(searches: List<SearchModel>) {
        preferences.putString(KEY, gson.toJson(searches))
        all.onNext(searches)
    }

    private fun searches(): List<SearchModel> = all.value.orEmpty()

    /**
     * The newest search, since save always puts the saved entry first; null when there are no
     * searches.
     */
    private fun top(): SearchModel? = searches().firstOrNull()

    /**
     * Only keywords and location name are compared, so "java" in "Hamburg" matches itself with or
     * without added filters.
     */
    private fun SearchModel.sameSearchAs(criteria: SearchCriteriaModel) =
        searchCriteria.keywords == criteria.keywords && searchCriteria.locationName == criteria.locationName

    /**
     * Leaves out the given search itself by its id.
     */
    override fun getSimilarRecentSearches(recentSearch: SearchModel): Single<List<SearchModel>> = Single.fromCallable {
        searches().filter { it.id != recentSearch.id && it.sameSearchAs(recentSearch.searchCriteria) }
    }

    /**
     * Runs at once on the caller's thread, writing and emitting an empty list.
     */
    override fun clearRecentSearches() = store(emptyList())

    override fun deleteRecentSearch(recentSearch: SearchModel): Completable = deleteSearchById(recentSearch.id)

    override fun observeRecentSearches(): Single<ResultWrapper<SearchModel?>> = Single.fromCallable { ResultWrapper(top()) }

    override fun observeLastSearch(): Single<ResultWrapper<SearchCriteriaModel?>> =
        Single.fromCallable { ResultWrapper(top()?.searchCriteria) }

    /**
     * The position is always 0 because the top search is the first element.
     */
    override fun observeSearchPositions(): Single<ResultWrapper<Pair<Int, SearchCriteriaModel?>>> =
        Single.fromCallable { ResultWrapper(top()?.let { 0 to it.searchCriteria }) }

    override fun getRecentSearchById(id: Int): Single<ResultWrapper<SearchModel?>> =
        Single.fromCallable { ResultWrapper(searches().firstOrNull { it.id == id }) }

    /**
     * An unknown id leaves the list unchanged, but it is still written back and emitted.
     */
    override fun deleteSearchById(searchId: Int): Completable = Completable.fromAction {
        store(searches().filter { it.id != searchId })
    }

    override fun removeSearchById(searchId: Int): Completable = deleteSearchById(searchId)

    override fun observeAllRecentSearches(): Observable<List<SearchModel>> = all

    override fun getRecentSearchItems(): Single<Collection<RecentSearchItem>> = Single.fromCallable {
        searches().map { RecentSearchItem(it.id, it.searchCriteria.keywords, it.searchCriteria.locationName, it.offersCount) }
    }

    override fun observeSearchSessions(): Single<ResultWrapper<SearchSession?>> =
        Single.fromCallable { ResultWrapper(top()?.let { SearchSession(it.id, it.searchCriteria) }) }

    override fun getSearchSession(searchData: SearchCriteriaModel): Single<SearchSession> =
        Single.fromCallable { getSearchSessionSync(searchData) }

    /**
     * A matching stored search is reused without changing its position or timestamp; only
     * unmatched criteria are saved, as a new entry at the top.
     */
    override fun getSearchSessionSync(searchData: SearchCriteriaModel): SearchSession {
        val search = searches().firstOrNull { it.sameSearchAs(searchData) } ?: save(searchData)
        return SearchSession(search.id, search.searchCriteria)
    }

    /**
     * Always saves, so a matching search moves to the top under the same id with a fresh timestamp
     * and the new criteria.
     */
    override fun getUpdatedSearchSession(searchData: SearchCriteriaModel): Single<SearchSession> =
        Single.fromCallable { save(searchData).let { SearchSession(it.id, it.searchCriteria) } }

    override fun saveSearchCriteria(criteria: SearchCriteriaModel) {
        save(criteria)
    }

    /**
     * Synchronized on the repository, as store is, so that two saves cannot both read the list and
     * pick the same new id.
     */
    @Synchronized
    private fun save(criteria: SearchCriteriaModel): SearchModel {
        val previous = searches().firstOrNull { it.sameSearchAs(criteria) }
        // With stored ids 3, 7 and 5, new criteria get 8, and with no searches they get 1; after
        // the highest id is deleted, that id can be given out again.
        val saved = SearchModel(
            id = previous?.id ?: ((searches().maxOfOrNull { it.id } ?: 0) + 1),
            searchCriteria = criteria,
            authToken = previous?.authToken.orEmpty(),
            offersCount = previous?.offersCount ?: 0,
            timestamp = dateProvider.getCurrentTimeMillis()
        )
        // The saved entry goes first and its old copy, found by id, is dropped, so ids stay unique
        // and the newest-first order holds.
        store(listOf(saved) + searches().filter { it.id != saved.id })
        return saved
    }

    private companion object {
        const val KEY = "recentSearches"
    }
}
