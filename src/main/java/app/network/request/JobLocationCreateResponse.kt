package app.network.request

import com.stepstone.base.network.generic.DataResponse

internal class JobLocationCreateResponse : DataResponse<JobLocationCreateResponseData>()
