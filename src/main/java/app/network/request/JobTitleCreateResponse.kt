/*
 * A DataResponse carrying JobTitleCreateResponseData as its data payload.
 */
package app.network.request

import com.stepstone.base.network.generic.DataResponse

class JobTitleCreateResponse : DataResponse<JobTitleCreateResponseData>()
