/*
 * A callback interface that receives the search criteria model once it has loaded.
 */
package bl

import com.stepstone.base.domain.model.SearchCriteriaModel

/** Told when the search criteria of the results on screen are loaded. */
interface SearchCriteriaCallbacks {
    fun onSearchCriteriaLoaded(searchCriteriaModel: SearchCriteriaModel)
}
