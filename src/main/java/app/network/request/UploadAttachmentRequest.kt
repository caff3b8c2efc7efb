/*
 * Authenticated multipart upload of the file at fileUri to "attachments/upload", reporting through
 * the ProgressListener, tagging the upload with a "type" query parameter and parsing
 * UploadAttachmentResponse; like GetAttachmentRequest it sets a 30 * 1000 timeout.
 */
package app.network.request

import android.net.Uri
import api.payload.UploadAttachmentResponse
import com.stepstone.base.network.generic.SCBaseMultipartRequest
import com.stepstone.base.network.request.component.host.SCDefaultHostRequestComponent
import com.stepstone.base.network.request.component.locale.SCCurrentSearchLocaleRequestComponent
import com.stepstone.base.util.UriBuilder
import components.RequestComponentsHolder
import upload.ProgressListener

class UploadAttachmentRequest(requestComponentsHolder: RequestComponentsHolder<SCCurrentSearchLocaleRequestComponent, SCDefaultHostRequestComponent>,
                                       fileUri: Uri,
                                       progressListener: ProgressListener,
                                       private val type: String) : SCBaseMultipartRequest<UploadAttachmentResponse>("attachments/upload", fileUri, progressListener, requestComponentsHolder) {

    init {
        // it's set to 30 seconds
        setTimeout(30 * 1000)
    }

    override fun addQueryParameters(uriBuilder: UriBuilder?) {
        // The same builder is passed to super first, so the type parameter follows whatever the
        // base adds.
        super.addQueryParameters(uriBuilder)
        // With a null builder the safe call skips the type parameter entirely.
        uriBuilder?.appendQueryParameter("type", type)
    }

    override fun getResponseClass(): Class<UploadAttachmentResponse> {
        return UploadAttachmentResponse::class.java
    }

    override fun requiresAuthentication() = true

}
