/*
 * Changes the level of one language with an authenticated POST to the graphql path. createBody
 * pairs the SCLanguageItemModel with an updateLanguage mutation template and passes both,
 * unformatted, to UpdateLanguageBody.
 */
package app.network.request

import com.stepstone.base.domain.model.SCLanguageItemModel
import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import body.UpdateLanguageBody

class UpdateLanguageRequest(
    private val languageItemModel: SCLanguageItemModel,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent,
            SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<MutationResultResponse>(
    requestUri = "graphql",
    method = ManagedRequest.Method.POST,
    requestComponentsHolder = requestComponentsHolder) {

    override fun addQueryParameters(uriBuilder: UriBuilder) {}

    override fun createBody(): RequestPayload {
        // Yields {"query":"mutation{updateLanguage(input:{id: %1$d, level: %2$s})}"}. The slots
        // are positional: %1$d takes an integer, and %2$s takes a string written bare, with no
        // surrounding quotes, unlike the quoted strings in UpdateWorkExperienceRequest.
        val query = StringBuilder()
            .append("{")
            .append("\"query\":")
            .append("\"mutation{")
            .append("updateLanguage(input:{")
            .append("id: %1\$d, ")
            .append("level: %2\$s")
            .append("})")
            .append("}")
            .append("\"")
            .append("}")
            .toString()
        return UpdateLanguageBody(languageItemModel, query)
    }

    override fun requiresAuth() = true

    override fun responseClass() = MutationResultResponse::class.java
}
