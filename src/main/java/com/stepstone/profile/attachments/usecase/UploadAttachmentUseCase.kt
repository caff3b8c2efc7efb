/*
 * Uploads a file as an attachment after checking its size, then saves it locally and records a
 * tracking event. execute runs on the IO dispatcher. A null, empty or oversized file fails with
 * AttachmentError.InvalidSize before any network call. Otherwise the networking result is returned
 * unchanged; only on success is the file saved locally, and tracking fires only if that save also
 * succeeds, so a failed local save never alters the returned result.
 */
package com.stepstone.profile.attachments.usecase

import attachmentdomain.AttachmentError
import attachmentdomain.AttachmentUpload.UploadMode
import attachmentstorage.AttachmentsLocalRepository
import attachmenttracking.AttachmentsTrackingRepository
import com.stepstone.profile.attachments.repository.networking.AttachmentsNetworkingRepository
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import profilecore.ProfileConfig

class UploadAttachmentUseCase @Inject constructor(
    private val networkingRepository: AttachmentsNetworkingRepository,
    private val trackingRepository: AttachmentsTrackingRepository,
    private val profileConfig: ProfileConfig,
    private val localRepository: AttachmentsLocalRepository,
) {

    suspend fun execute(
        file: File?,
        uploadMode: UploadMode,
        retry: Boolean,
    ): Result<String> = withContext(Dispatchers.IO) {
        if (!isWithinSizeLimit(file, profileConfig.maxFileSizeMb) || file == null) {
            return@withContext Result.failure(AttachmentError.InvalidSize)
        }
        val uploadResult = networkingRepository.uploadAttachment(file, uploadMode, retry)
        if (uploadResult.isSuccess) {
            val url = uploadResult.getOrThrow()
            localRepository
                .saveAttachment(file, url, uploadMode, retry)
                .onSuccess { trackUploadOutcome(uploadMode) }
        }
        uploadResult
    }

    private fun isWithinSizeLimit(file: File?, maxFileSizeMb: Int?): Boolean {
        val fileSizeBytes = file?.length() ?: 0L
        // A null maxFileSizeMb gives a limit of 0 bytes, so every file fails; 5 gives 5 * 1024 *
        // 1024 = 5242880 bytes.
        val maxFileSizeBytes = (maxFileSizeMb ?: 0) * 1024 * 1024
        return isSizeInRange(fileSizeBytes, maxFileSizeBytes) && file != null
    }

    private fun isSizeInRange(fileSize: Long, supportedUploadFileSizeInBytes: Int): Boolean {
        // Inclusive range: a zero-byte file fails and a file of exactly the limit passes.
        return fileSize in 1..supportedUploadFileSizeInBytes.toLong()
    }

    private fun trackUploadOutcome(uploadMode: UploadMode) {
        // CV uploads get their own event; every other mode records the attachment event.
        when (uploadMode) {
            UploadMode.CV -> trackingRepository.trackCvUpload()
            else -> trackingRepository.trackAttachmentUpload()
        }
    }
}
