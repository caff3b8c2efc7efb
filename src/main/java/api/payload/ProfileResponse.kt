/*
 * Ties the generic base response to a nullable ProfileData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.ProfileData

class ProfileResponse : BaseResponse<ProfileData?>()
