/*
 * Copies an uploaded file into app storage and maps the copy's path to its server URL.
 */
package attachmentstorage

import android.app.Application
import android.content.Context
import attachmentdomain.AttachmentUpload.UploadMode
import java.io.File
import javax.inject.Inject

/**
 * Keeps the uploaded attachments on the device: a copy of each file under the app's "attachments"
 * folder, one folder per upload mode, and the file's server URL in the "attachments" preferences,
 * under the copy's path.
 */
class AttachmentsLocalRepository @Inject constructor(private val application: Application) {

    /**
     * Any failure, whether in copying or in the preferences write, comes back as a failed Result.
     * Because of overwrite, a second "cv.pdf" saved in CV mode replaces attachments/CV/cv.pdf.
     */
    fun saveAttachment(file: File, url: String, uploadMode: UploadMode, retry: Boolean): Result<Unit> = runCatching {
        val copy = file.copyTo(File(application.filesDir, "attachments/${uploadMode.name}/${file.name}"), overwrite = true)
        // apply writes in the background, so success means only that the edit was queued.
        application.getSharedPreferences("attachments", Context.MODE_PRIVATE).edit().putString(copy.path, url).apply()
    }
}
