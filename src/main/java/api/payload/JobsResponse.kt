/*
 * Ties the generic base response to a nullable JobsData payload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse
import entity.JobsData

class JobsResponse : BaseResponse<JobsData?>()
