/*
 * Body that Jackson maps to the accountId and jobs JSON fields, both nullable.
 */
package api.payload

import com.fasterxml.jackson.annotation.JsonProperty

data class HarmonisedSavedJobsPayload(
    @JsonProperty("accountId") val accountId: String?,
    @JsonProperty("jobs") val jobs: List<String>?
)
