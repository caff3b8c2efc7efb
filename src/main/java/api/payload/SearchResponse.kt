/*
 * Ties the generic base response to a nullable SearchData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.SearchData

class SearchResponse : BaseResponse<SearchData?>()
