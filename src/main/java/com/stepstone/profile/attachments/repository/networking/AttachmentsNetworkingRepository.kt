/*
 * Builds a file upload request from the file's URI and the mode's name, runs it blocking and wraps
 * the outcome in a Result.
 */
package com.stepstone.profile.attachments.repository.networking

import android.net.Uri
import attachmentdomain.AttachmentUpload.UploadMode
import com.stepstone.base.network.factory.SCRequestFactory
import com.stepstone.base.network.manager.SCNetworkRequestManager
import java.io.File
import javax.inject.Inject

/** Uploads attachments to the job board's API, blocking; call it off the main thread. */
class AttachmentsNetworkingRepository @Inject constructor(
    private val requestFactory: SCRequestFactory,
    private val requestManager: SCNetworkRequestManager,
) {

    /** Uploads [file] as the upload mode's type and gives the uploaded file's URL. */
    fun uploadAttachment(file: File, uploadMode: UploadMode, retry: Boolean): Result<String> = runCatching {
        // The progress callback does nothing, so upload progress is not reported.
        val request = requestFactory.createFileUploadRequest(Uri.fromFile(file), uploadMode.name) { _, _ -> }
        // runCatching turns request errors and a missing URL alike into a failed Result.
        checkNotNull(requestManager.executeBlocking(request).data?.url) { "The upload answer has no URL" }
    }
}
