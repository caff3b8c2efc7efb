/*
 * A base request whose typed payload is a nullable HarmonisedSavedJobsPayload.
 */
package api.payload

import com.stepstone.base.network.generic.BaseRequest

class HarmonisedSavedJobsRequest : BaseRequest<HarmonisedSavedJobsPayload?>()
