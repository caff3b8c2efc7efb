/*
 * Wraps the criteria shown on screen, together with the session token, in a search model that can
 * be stored.
 */
package com.stepstone.base.data.mapper

import com.stepstone.base.db.model.SCAbstractSearch
import com.stepstone.base.db.model.SearchModel
import com.stepstone.base.domain.model.SearchCriteriaModel

/** Makes the search the app keeps from the criteria on screen and the session that made it. */
class SCSearchCriteriaMapper {

    /**
     * The id is always 0 here, whatever search the criteria came from.
     */
    fun map(searchCriteriaModel: SearchCriteriaModel, authToken: String): SCAbstractSearch =
        SearchModel(id = 0, searchCriteria = searchCriteriaModel, authToken = authToken)
}
