package app.repository

import io.reactivex.Completable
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
    fun uploadAttachment(attachment: ListingAttachment): Completable
    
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
    ): Completable
}
