/*
 * Ties the generic base response to a nullable LocationData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.LocationData

class LocationResponse : BaseResponse<LocationData?>()
