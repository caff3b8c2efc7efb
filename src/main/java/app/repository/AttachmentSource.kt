package app.repository

import n10.v_2
import vj.UserAttachmentModel

/**
 * Source for accessing attachments.
 */
interface AttachmentSource {
    /**
     * Gives the whole attachment list in one result.
     */
    fun getAttachments(): v_2<List<UserAttachmentModel>>
}
