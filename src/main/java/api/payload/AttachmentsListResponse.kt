/*
 * The parsed list of the user's uploaded attachments, each in the shape of an upload answer.
 */
package api.payload

import com.stepstone.base.network.generic.BaseResponse

/** The user's attachments. */
class AttachmentsListResponse : BaseResponse<AttachmentsListResponse.Attachments?>() {

    class Attachments(val attachments: List<UploadAttachmentResponse.AttachmentData>?)
}
