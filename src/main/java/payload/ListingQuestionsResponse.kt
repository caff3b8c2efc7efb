/*
 * Types the screening-questions payload, which may be null: a listing id and its questions, each
 * with an id, a type and a required flag.
 */
package payload

import com.stepstone.base.network.generic.BaseResponse

/** The screening questions of a listing. */
class ListingQuestionsResponse : BaseResponse<ListingQuestionsResponse.Questions?>() {

    class Questions(val listingId: String?, val questions: List<Question>?)

    class Question(val id: String?, val type: String?, val required: Boolean)
}
