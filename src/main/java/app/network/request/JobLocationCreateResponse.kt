/*
 * Binds the generic DataResponse to JobLocationCreateResponseData for the job location mutation.
 */
package app.network.request

import com.stepstone.base.network.generic.DataResponse

class JobLocationCreateResponse : DataResponse<JobLocationCreateResponseData>()
