/*
 * Submits an authenticated job application to listings/{id}/apply and reads the result as
 * ListingApplyResponse. The cover letter, attachments and screening answers are all optional.
 */
package app.network.request

import api.payload.ListingApplyResponse
import app.network.body.ListingApplyBody
import components.RequestComponentsHolder
import com.stepstone.base.api.Attachment
import com.stepstone.base.api.ScreeningAnswer
import com.stepstone.base.network.generic.ManagedRequest
import com.stepstone.base.network.generic.SCResponseJsonRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder

/**
 * listingServerId is used only to build the path, so 123 gives listings/123/apply. It is not kept
 * as a property.
 */
class ListingApplyRequest(
    requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
    listingServerId: String,
    private val coverLetterContent: String?,
    private val attachments: List<Attachment>?,
    private val screeningAnswerList: List<ScreeningAnswer>?
) : SCResponseJsonRequest<ListingApplyResponse>(
    String.format(
        "listings/%s/apply",
        listingServerId
    ), ManagedRequest.Method.POST, requestComponentsHolder
) {

    override fun configureUri(uriBuilder: UriBuilder) {}

    override fun responseType(): Class<ListingApplyResponse> = ListingApplyResponse::class.java

    override fun requiresAuth(): Boolean = true

    /**
     * Narrows the return type to ListingApplyBody and hands over the three nullable values
     * unchanged, so a null stays null in the body.
     */
    override fun body(): ListingApplyBody =
        ListingApplyBody(coverLetterContent, attachments, screeningAnswerList)
}
