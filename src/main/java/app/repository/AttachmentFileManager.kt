package app.repository

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import n10.b_2
import n10.v_2
import vj.PickedFile
import vj.UploadResult
import vj.UserAttachmentModel
import java.io.File

/**
 * Manages job document attachments — picking, downloading, uploading, deleting, and resolving files.
 */
interface AttachmentFileManager {

    fun pickAttachment(uri: Uri, type: String): v_2<UserAttachmentModel?>
    /**
     * Returns a local File directly, or null; downloadAttachment gives the file as an asynchronous
     * result instead.
     */
    fun getAttachmentFile(userAttachmentModel: UserAttachmentModel): File?
    fun downloadAttachment(userAttachmentModel: UserAttachmentModel): v_2<File?>
    fun deleteAttachmentFile(type: String, fileUuid: String): b_2

    /**
     * Picked files need a non-null fileUuid here, while createTextAttachment accepts null.
     */
    fun createFromPicker(filePickerUri: Uri, fileUuid: String, fileName: String, fileType: String): v_2<PickedFile?>
    fun createTextAttachment(
        content: String,
        fileUuid: String?,
        fileName: String,
        fileType: String
    ): v_2<UploadResult?>
    fun createAttachment(file: File?, uri: Uri?, content: String?, newTitle: String): v_2<UploadResult?>
    fun createTextFile(text: String, fileUuid: String?, fileName: String, fileType: String): File?
    fun attachFile(
        file: File,
        uri: Uri,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): b_2
    fun uploadFileWithLauncher(
        file: File,
        fileUuid: String,
        fileType: String,
        content: String,
        uri: Uri,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): v_2<UploadResult?>
    fun retryUpload(userAttachmentModel: UserAttachmentModel): v_2<UploadResult?>

    fun resolveFilePath(uri: Uri): v_2<String?>
    fun getFileSize(uri: Uri): v_2<Long?>
    fun getFileNameFromUri(uri: Uri): v_2<String?>
    /**
     * Answers directly and may return null, unlike the v_2 lookups above it.
     */
    fun getMimeType(uri: Uri): String?
    fun getAttachmentTypeId(attachmentType: String): Int

    fun isDuplicateFileName(fileName: String): Boolean
    /**
     * Checks the new fileSize together with totalPreviousAttachmentsSize, so the limit covers all
     * attachments, not one file.
     */
    fun isWithinSizeLimit(totalPreviousAttachmentsSize: Long, fileSize: Long): Boolean
    /**
     * Storage and upload limits are separate checks, each on a byte count.
     */
    fun isWithinStorageLimit(sizeInBytes: Long): Boolean
    fun isWithinUploadLimit(sizeInBytes: Long): Boolean
}
