/*
 * Ties the generic base response to a nullable VersionData payload.
 */
package api.payload

import com.stepstone.base.api.VersionData
import com.stepstone.base.network.generic.BaseResponse

class VersionResponse : BaseResponse<VersionData?>()
