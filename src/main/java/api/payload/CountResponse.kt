/*
 * Ties the generic base response to a nullable CountData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.CountData

class CountResponse : BaseResponse<CountData?>()
