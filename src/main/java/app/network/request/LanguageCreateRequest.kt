/*
 * Posts an authenticated mutation to graphql that adds a language from an SCLanguageItemModel. The
 * outcome is read as MutationResultResponse.
 */
package app.network.request

import app.network.body.LanguageCreateBody
import components.RequestComponentsHolder
import com.stepstone.base.domain.model.SCLanguageItemModel
import payload.MutationResultResponse
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.RequestPayload
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

class LanguageCreateRequest(
    private val languageItemModel: SCLanguageItemModel,
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>
) : SCResponseJsonRequest<MutationResultResponse>(
    "graphql",
    ManagedRequest.Method.POST,
    requestComponentsHolder
) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    /**
     * LanguageCreateBody receives the whole model along with the template. The template takes an
     * integer id as %1$d and a level as %2$s, both without surrounding quotes, so the level lands
     * in the query as a bare token. For example, id 7 and level X would give input:{id: 7, level:
     * X}.
     */
    override fun body(): RequestPayload = LanguageCreateBody(
        languageItemModel,
        "{\"query\":\"mutation{createLanguage(input:{id: %1\$d, level: %2\$s})}\"}"
    )

    override fun responseType(): Class<MutationResultResponse> = MutationResultResponse::class.java

    override fun requiresAuth(): Boolean = true
}
