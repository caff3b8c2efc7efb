/*
 * Makes one blocking filters request and maps its answer into two sections, categories first and
 * locations second, whose items carry the section's server id.
 */
package com.stepstone.feature.resultlist.domain.interactor

import com.stepstone.base.db.model.SCFilterItem
import com.stepstone.base.db.model.SCFilterSection
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import entity.Filter
import io.reactivex.Observable
import usecase.UseCase

/** The filter sections that searches offer (categories and locations), with how many listings each value holds. */
class GetAvailableFilterSectionsUseCase(
    private val requestManager: SCNetworkRequestManager,
    private val requestFactory: SCRequestFactory
) : UseCase<List<SCFilterSection>, Unit>() {

    override fun buildObservable(params: Unit): Observable<List<SCFilterSection>> = Observable.fromCallable {
        // A null answer body gives two empty sections, not an error.
        val data = requestManager.executeBlocking(requestFactory.createFiltersRequest()).data
        listOf(section("categories", "Categories", data?.categories), section("locations", "Locations", data?.locations))
    }

    /**
     * Filters without an id are dropped, and a missing name falls back to the id.
     */
    private fun section(serverId: String, name: String, filters: List<Filter>?) = SCFilterSection(
        serverId, name, filters.orEmpty().mapNotNull { filter -> filter.id?.let { SCFilterItem(serverId, it, filter.name ?: it, filter.count) } }
    )
}
