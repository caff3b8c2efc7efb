/*
 * Contract for getting the top recent search, delivered to a callback wrapped in a ResultWrapper.
 */
package com.stepstone.base.domain.interactor

import com.stepstone.base.db.model.SearchModel
import result.ResultWrapper
import ym.TopRecentSearchCallback

/** Gets the most recent search, absent when there is none. */
interface GetTopRecentSearchUseCase {
    fun execute(callback: TopRecentSearchCallback<ResultWrapper<SearchModel>>, params: Any?)
}
