package com.stepstone.base.data.mapper

import entity.SearchData
import model.Listing
import model.SearchResult

/** Maps a page of search results from the API to the app's listings. */
class SCSearchResponseDataMapper {

    /** No data is an empty page; a listing without an id is left out. */
    fun transform(data: SearchData?): SearchResult = SearchResult(
        data?.listings.orEmpty().mapNotNull { summary -> summary.id?.let { Listing(it, title = summary.title) } },
        data?.total ?: 0
    )
}
