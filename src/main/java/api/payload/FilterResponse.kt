/*
 * Ties the generic base response to a nullable FilterData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.FilterData

class FilterResponse : BaseResponse<FilterData?>()
