/*
 * Ties the generic base response to a nullable AlertData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.AlertData

class AlertResponse : BaseResponse<AlertData?>()
