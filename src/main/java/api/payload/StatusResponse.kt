/*
 * Ties the generic base response to a nullable StatusData payload.
 */
package api.payload

import com.stepstone.base.api.StatusData
import com.stepstone.base.network.generic.BaseResponse

class StatusResponse : BaseResponse<StatusData?>()
