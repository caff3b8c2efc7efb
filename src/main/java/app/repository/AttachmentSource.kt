package app.repository

import io.reactivex.Single
import vj.UserAttachmentModel

/**
 * Source for accessing attachments.
 */
interface AttachmentSource {
    /**
     * Gives the whole attachment list in one result.
     */
    fun getAttachments(): Single<List<UserAttachmentModel>>
}
