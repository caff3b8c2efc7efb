/*
 * Ties the generic base response to a nullable ConfigData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.ConfigData

class ConfigResponse : BaseResponse<ConfigData?>()
