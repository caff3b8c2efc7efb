package app.network.request

import com.stepstone.base.network.generic.ManagedDataRequest

/**
 * Declares no members of its own. It only fixes the parsed data type to
 * JobTitleCreateResponseData.
 */
internal class JobTitleCreateRequest2 : ManagedDataRequest<JobTitleCreateResponseData>()
