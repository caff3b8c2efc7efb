/*
 * Ties the generic base response to a nullable JobDetailsData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.JobDetailsData

class JobDetailsResponse : BaseResponse<JobDetailsData?>()
