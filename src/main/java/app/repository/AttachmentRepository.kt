package app.repository

import n10.b_2
import vj.ListingAttachment
import vj.UserAttachmentModel

/**
 * Repository for managing attachment data.
 */
interface AttachmentRepository {
    
    /**
     * Uploads an attachment.
     * 
     * @param attachment The attachment to upload.
     * @return Completable that completes when attachment is uploaded.
     */
    fun uploadAttachment(attachment: ListingAttachment): b_2
    
    /**
     * Merges local and remote attachment data.
     * 
     * @param localAttachment The local attachment.
     * @param remoteAttachment The remote attachment.
     * @return Completable that completes when the attachments are merged.
     */
    fun mergeAttachment(
        localAttachment: ListingAttachment,
        remoteAttachment: UserAttachmentModel
    ): b_2
}
