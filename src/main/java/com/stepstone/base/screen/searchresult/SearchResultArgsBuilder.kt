/*
 * Gathers the launch values for the search result screen through chained setters and writes them
 * into a new Bundle under fixed string keys. SearchResultParentFragment reads the same keys back,
 * so a key renamed here must be renamed there too.
 */
package com.stepstone.base.screen.searchresult

import android.os.Bundle
import com.stepstone.base.common.entrypoint.SCSearchResultsScreenEntryPoint
import notification.NotificationTransferObject
import java.io.Serializable
import routing.SearchType

/**
 * The constructor is private, so instances come only from the companion's create(), and each
 * setter returns the same builder so calls can be chained before build().
 */
class SearchResultArgsBuilder private constructor() {

    companion object BuilderFactory {
        fun create() = SearchResultArgsBuilder()
    }

    private var searchId: Serializable? = null
    private var searchType: SearchType? = null
    /**
     * -1 marks an unset date, and the fragment uses the same -1 default when it reads the key.
     */
    private var sinceDate :Long = -1L
    private var offersCount: Int = 0
    private var notificationTransferObject: NotificationTransferObject? = null
    private var entryPoint: SCSearchResultsScreenEntryPoint? = null

    /**
     * Each call fills a fresh Bundle, so one builder can produce several Bundles. Unset nullable
     * fields are stored as null entries rather than left out.
     */
    fun build(): Bundle {
        val bundle = Bundle()
        bundle.putSerializable("searchId", searchId)
        bundle.putSerializable("searchType", searchType)
        bundle.putLong("sinceDate", sinceDate)
        bundle.putInt("offersCount", offersCount)
        // The fragment passes this value through Objects.requireNonNull, so building without a
        // non-null entry point makes fragment creation throw a NullPointerException.
        bundle.putParcelable("entryPoint", entryPoint)
        bundle.putSerializable("notificationTransferObject", notificationTransferObject)
        return bundle
    }

    fun withSearchId(criteriaId: Serializable?): SearchResultArgsBuilder {
        this.searchId = criteriaId
        return this
    }

    fun withEntryPoint(entryPoint: SCSearchResultsScreenEntryPoint?): SearchResultArgsBuilder {
        this.entryPoint = entryPoint
        return this
    }

    fun withNotificationTransferObject(notificationTransferObject: NotificationTransferObject?): SearchResultArgsBuilder {
        this.notificationTransferObject = notificationTransferObject
        return this
    }

    fun withOffersCount(offersCount: Int): SearchResultArgsBuilder {
        this.offersCount = offersCount
        return this
    }

    fun withSearchType(searchType: SearchType?): SearchResultArgsBuilder {
        this.searchType = searchType
        return this
    }

    fun withSinceDate(sinceDate: Long): SearchResultArgsBuilder {
        this.sinceDate = sinceDate
        return this
    }

}
