/*
 * Reads the createWorkPreferencesJobLocation object into jobLocationId, falling back to a default
 * JobLocationId.
 */
package app.network.request

import app.network.model.JobLocationId
import com.fasterxml.jackson.annotation.JsonProperty

data class JobLocationCreateResponseData(
    @field:JsonProperty("createWorkPreferencesJobLocation")
    val jobLocationId: JobLocationId = JobLocationId()
)
