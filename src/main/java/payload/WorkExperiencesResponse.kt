/*
 * Maps the response for the profile's work experiences: Data wraps the profile, and its User holds
 * the list.
 */
package payload

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.network.generic.DataResponse

/** The profile's work experiences: data.profile.workExperiences. */
class WorkExperiencesResponse : DataResponse<WorkExperiencesResponse.Data>() {

    class Data {
        /**
         * Maps the JSON key profile onto this field.
         */
        @field:JsonProperty("profile")
        private var user: User? = null

        fun user(): User? = user
    }

    class User {
        private var workExperiences: List<WorkExperience>? = null

        fun workExperiences(): List<WorkExperience>? = workExperiences
    }

    /**
     * The dates stay unparsed strings, and every text field may be null.
     */
    class WorkExperience(
        val id: Int,
        val position: String?,
        val companyName: String?,
        val startDate: String?,
        val endDate: String?,
        val isCurrent: Boolean,
    )
}
