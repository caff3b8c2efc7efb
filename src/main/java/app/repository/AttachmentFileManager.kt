/*
 * Declares file operations for job document attachments: picking from a Uri, resolving local
 * files, creating text or picked attachments, uploading through an activity-result launcher,
 * deleting, and checking names, sizes and limits. Most operations return an RxJava Single or
 * Completable, while the local lookups and limit checks answer synchronously.
 */
package app.repository

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import io.reactivex.Completable
import io.reactivex.Single
import vj.PickedFile
import vj.UploadResult
import vj.UserAttachmentModel
import java.io.File

/**
 * Manages job document attachments — picking, downloading, uploading, deleting, and resolving files.
 */
interface AttachmentFileManager {

    fun pickAttachment(uri: Uri, type: String): Single<UserAttachmentModel?>
    /**
     * Returns the file synchronously and may give null, whereas downloadAttachment produces the
     * file asynchronously as a Single.
     */
    fun getAttachmentFile(userAttachmentModel: UserAttachmentModel): File?
    fun downloadAttachment(userAttachmentModel: UserAttachmentModel): Single<File?>
    fun deleteAttachmentFile(type: String, fileUuid: String): Completable

    fun createFromPicker(filePickerUri: Uri, fileUuid: String, fileName: String, fileType: String): Single<PickedFile?>
    fun createTextAttachment(
        content: String,
        fileUuid: String?,
        fileName: String,
        fileType: String
    ): Single<UploadResult?>
    /**
     * The file, uri and content are each nullable; only newTitle is required.
     */
    fun createAttachment(file: File?, uri: Uri?, content: String?, newTitle: String): Single<UploadResult?>
    fun createTextFile(text: String, fileUuid: String?, fileName: String, fileType: String): File?
    fun attachFile(
        file: File,
        uri: Uri,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): Completable
    /**
     * Needs an ActivityResultLauncher of IntentSenderRequest, as attachFile does, so it can only
     * be called where such a launcher has been registered.
     */
    fun uploadFileWithLauncher(
        file: File,
        fileUuid: String,
        fileType: String,
        content: String,
        uri: Uri,
        launcher: ActivityResultLauncher<IntentSenderRequest>
    ): Single<UploadResult?>
    fun retryUpload(userAttachmentModel: UserAttachmentModel): Single<UploadResult?>

    fun resolveFilePath(uri: Uri): Single<String?>
    fun getFileSize(uri: Uri): Single<Long?>
    fun getFileNameFromUri(uri: Uri): Single<String?>
    /**
     * Answers directly and may return null, unlike the Single lookups above it.
     */
    fun getMimeType(uri: Uri): String?
    fun getAttachmentTypeId(attachmentType: String): Int

    fun isDuplicateFileName(fileName: String): Boolean
    /**
     * Receives both the total size of earlier attachments and the new file's size, rather than the
     * new file's size alone.
     */
    fun isWithinSizeLimit(totalPreviousAttachmentsSize: Long, fileSize: Long): Boolean
    fun isWithinStorageLimit(sizeInBytes: Long): Boolean
    fun isWithinUploadLimit(sizeInBytes: Long): Boolean
}
