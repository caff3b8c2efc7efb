/*
 * Posts the user's screening answers as one JSON body, split by kind into id, text and boolean
 * lists, and parses a GenericResponse.
 */
package request

import answers.AnswerWithBoolean
import answers.AnswerWithId
import answers.AnswerWithText
import api.payload.GenericResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import components.RequestComponentsHolder

/** Authenticated POST "listings/answers": keeps the user's answers to screening questions for later applications. */
class ListingAnswersRequest(
    requestComponentsHolder: RequestComponentsHolder<*, *>,
    private val answersWithId: List<AnswerWithId>?,
    private val answersWithText: List<AnswerWithText>?,
    private val answersWithBoolean: List<AnswerWithBoolean>?,
) : SCResponseJsonRequest<GenericResponse>("listings/answers", ManagedRequest.Method.POST, requestComponentsHolder) {

    /**
     * The lists are passed on exactly as given, nulls included; nothing is filtered or merged
     * here.
     */
    override fun body(): RequestPayload = Body(answersWithId, answersWithText, answersWithBoolean)

    override fun responseClass() = GenericResponse::class.java

    override fun requiresAuthentication() = true

    /**
     * The field names become the JSON keys, so renaming them changes the body the server receives.
     */
    private class Body(
        val answersWithId: List<AnswerWithId>?,
        val answersWithText: List<AnswerWithText>?,
        val answersWithBoolean: List<AnswerWithBoolean>?,
    ) : RequestPayload
}
