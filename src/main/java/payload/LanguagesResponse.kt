/*
 * Maps the response to the languages query: Data holds the profile, and its User holds the
 * language list.
 */
package payload

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.network.generic.DataResponse

/** The profile's languages: data.profile.languages. */
class LanguagesResponse : DataResponse<LanguagesResponse.Data>() {

    class Data {
        /**
         * Maps the JSON key profile onto this field.
         */
        @field:JsonProperty("profile")
        private var user: User? = null

        fun user(): User? = user
    }

    class User {
        private var languages: List<Language>? = null

        fun languages(): List<Language>? = languages
    }

    class Language(val id: Int, val name: String?, val level: String?)
}
