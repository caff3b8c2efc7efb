/*
 * Maps the JSON field createWorkPreferencesJobTitle onto jobTitleId, defaulting to JobTitleId().
 */
package app.network.request

import com.fasterxml.jackson.annotation.JsonProperty
import jobtitle.JobTitleId

data class JobTitleCreateResponseData(
    @field:JsonProperty("createWorkPreferencesJobTitle") val jobTitleId: JobTitleId = JobTitleId()
)
