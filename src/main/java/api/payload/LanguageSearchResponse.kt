/*
 * The parsed answer of a catalogue language search.
 */
package api.payload

import com.fasterxml.jackson.annotation.JsonProperty
import com.stepstone.base.network.generic.DataResponse

/** The catalogue languages matching a keyword: data.languages. */
class LanguageSearchResponse : DataResponse<LanguageSearchResponse.Data>() {

    class Data {
        /**
         * Reads the JSON key "languages" into this field.
         */
        @field:JsonProperty("languages")
        private var suggestions: List<Suggestion>? = null

        /**
         * Null when the answer carried no languages list.
         */
        fun suggestions(): List<Suggestion>? = suggestions
    }

    class Suggestion(val id: Int, val name: String?)
}
