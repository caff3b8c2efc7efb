/*
 * The parsed answer to an attachment upload; its data also shapes each entry of the attachments
 * list.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse

/** The attachment an upload made. */
class UploadAttachmentResponse : BaseResponse<UploadAttachmentResponse.AttachmentData?>() {

    class AttachmentData(val id: String?, val name: String?, val type: String?, val size: Long, val url: String?)
}
